package com.jaldano.wisetech.utils;

public class ByteUitls {

    /** Two upper-case hex digits per byte, without separators: {0x0A, 0x03} gives "0A03". */
    public static String bytes2hex01(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
