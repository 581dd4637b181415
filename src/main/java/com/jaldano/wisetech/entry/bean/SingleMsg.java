/*
 * Holds an event String, an int category and a long time.
 */
package com.jaldano.wisetech.entry.bean;

public class SingleMsg {
    private String eve;
    private int category;
    /**
     * time is a long, unlike the String times in the other beans, and it reads 0 until set.
     */
    private long time;

    public String getEve() {
        return eve;
    }

    public void setEve(String eve) {
        this.eve = eve;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
