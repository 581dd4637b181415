package com.jaldano.wisetech.entry.bean;

public class MultiGetControl {
    private String paraID;
    /** "0" (not paired) until the host's answer: the pairing lists draw their slots before it comes. */
    private String paraValue = "0";
    private int isLoading;

    public String getParaID() {
        return paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public int getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(int isLoading) {
        this.isLoading = isLoading;
    }
}
