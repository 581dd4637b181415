/*
 * Formats msg with params through String.format and always throws IllegalArgumentException, so it
 * never returns.
 */
package com.dallatia.network.retrofit.cookie.exception;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
