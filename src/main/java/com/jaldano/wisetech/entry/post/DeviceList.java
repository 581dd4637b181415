/*
 * DeviceList declares no fields or methods, so instances carry no data.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceList {
}
