/*
 * Holds a single reply value String with a plain getter and setter.
 */
package com.jaldano.wisetech.entry.bean;

public class Study {
    private String replyValue;

    public String getReplyValue() {
        return replyValue;
    }

    public void setReplyValue(String replyValue) {
        this.replyValue = replyValue;
    }
}
