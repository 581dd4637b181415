/*
 * Carries a cipher string, a sequence number and a peer key that Gson maps to the JSON keys
 * cipher, seq and peer_key, and compares them by value across all three.
 */
package com.dallatia.network.dallatia.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class BaseEncPassword implements Serializable {
    @SerializedName("cipher")
    public String cipher;

    @SerializedName("seq")
    public int seq;

    @SerializedName("peer_key")
    public String peerKey;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a plain BaseEncPassword,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        BaseEncPassword bean = (BaseEncPassword) o;
        return seq == bean.seq && Objects.equals(cipher, bean.cipher) && Objects.equals(peerKey, bean.peerKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cipher, seq, peerKey);
    }
}
