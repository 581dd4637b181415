/*
 * Holds one alarm record with its alarm time, a numeric category and the text member eve, each
 * with a plain getter and setter.
 */
package com.jaldano.wisetech.entry;

public class AlarmRecord {
    private String alarmTime;
    private int category;
    private String eve;

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getEve() {
        return eve;
    }

    public void setEve(String eve) {
        this.eve = eve;
    }
}
