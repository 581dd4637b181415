/*
 * Declares an empty public class with no fields or methods at all.
 */
package com.jaldano.wisetech;

public class MyHttpResponseHandler {
}
