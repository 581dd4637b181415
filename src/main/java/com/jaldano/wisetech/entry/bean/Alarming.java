/*
 * Holds one alarm with its source id srcId, a numeric type, its text typeDes and the group number
 * iGroup.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class Alarming implements Serializable {
    private String srcId;
    private int type;
    private String typeDes;
    private int iGroup;

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    /**
     * Named getiGroup to match the field iGroup, so callers must use that exact spelling.
     */
    public int getiGroup() {
        return iGroup;
    }

    public void setiGroup(int iGroup) {
        this.iGroup = iGroup;
    }
}
