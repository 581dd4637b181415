/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lower-case hex characters,
 * using ByteUitls.bytes2hex01.
 */
package com.jaldano.wisetech.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5 {

    public String getMD5ofStr(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            return ByteUitls.bytes2hex01(digest).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The Java platform requires both MD5 and UTF-8, so these checked exceptions are
            // rethrown as unchecked ones.
            throw new IllegalStateException(e);
        }
    }
}
