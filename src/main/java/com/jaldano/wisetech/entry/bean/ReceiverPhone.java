/*
 * Holds a receiver's phone number and a type.
 */
package com.jaldano.wisetech.entry.bean;

public class ReceiverPhone {
    private String phoneNumber;
    private String type;

    /**
     * type arrives as an Integer but is stored as text through String.valueOf, so 2 becomes "2"
     * and a null argument becomes the String "null".
     */
    public ReceiverPhone(String phoneNumber, Integer type) {
        this.phoneNumber = phoneNumber;
        this.type = String.valueOf(type);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
