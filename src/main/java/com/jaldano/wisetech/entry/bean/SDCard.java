/*
 * Holds an SD card id together with its total and remaining space, all as Strings.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class SDCard implements Serializable {
    private String SDcardID;
    /**
     * The space values are text, so they must be parsed before they can be compared or summed;
     * nothing here checks lastSpace against allSpace.
     */
    private String allSpace;
    private String lastSpace;

    public String getSDcardID() {
        return SDcardID;
    }

    public void setSDcardID(String SDcardID) {
        this.SDcardID = SDcardID;
    }

    public String getAllSpace() {
        return allSpace;
    }

    public void setAllSpace(String allSpace) {
        this.allSpace = allSpace;
    }

    public String getLastSpace() {
        return lastSpace;
    }

    public void setLastSpace(String lastSpace) {
        this.lastSpace = lastSpace;
    }
}
