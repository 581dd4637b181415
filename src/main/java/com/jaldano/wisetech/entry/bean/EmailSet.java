/*
 * EmailSet declares no fields or methods, so instances carry no data.
 */
package com.jaldano.wisetech.entry.bean;

public class EmailSet {
}
