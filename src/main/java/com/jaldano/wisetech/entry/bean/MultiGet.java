/*
 * Holds one parameter entry by id, order and value, all as Strings.
 */
package com.jaldano.wisetech.entry.bean;

public class MultiGet {
    private String paraID;
    /**
     * paraOrder is text, so ordering by it compares characters unless it is parsed first; as
     * Strings, "10" sorts before "2".
     */
    private String paraOrder;
    private String paraValue;

    public String getParaID() {
        return paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }

    public String getParaOrder() {
        return paraOrder;
    }

    public void setParaOrder(String paraOrder) {
        this.paraOrder = paraOrder;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }
}
