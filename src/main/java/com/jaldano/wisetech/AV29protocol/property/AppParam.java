/*
 * Keeps a 4-byte app id least significant byte first and converts between that and an int;
 * getAppId hands out a copy.
 */
package com.jaldano.wisetech.AV29protocol.property;

/**
 * An app id as the host stores it: 4 bytes, least significant first.
 */
public class AppParam {
    private byte[] appId = new byte[4];

    public void setAppId(int id) {
        for (int i = 0; i < 4; i++) {
            appId[i] = (byte) (id >> (8 * i));
        }
    }

    public void setAppId(byte[] bytes) {
        appId = new byte[4];
        // Short input leaves the missing high bytes zero and long input is cut to 4, so {1, 2}
        // reads back as 0x0201.
        System.arraycopy(bytes, 0, appId, 0, Math.min(4, bytes.length));
    }

    public byte[] getAppId() {
        return appId.clone();
    }

    public int getAppIdInInt() {
        int id = 0;
        for (int i = 0; i < 4; i++) {
            id |= (appId[i] & 0xFF) << (8 * i);
        }
        return id;
    }
}
