/*
 * Declares no fields or methods and extends no Android component class.
 */
package com.jaldano.wisetech.receiver;

public class PushMessageReceiver {
}
