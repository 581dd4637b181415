/*
 * Callback receiving string data and an integer ID, on success or failure.
 */
package com.jaldano.wisetech.inter;

public interface NetWorkDataListener {

    void netSuccess(String data, int ID);

    void netFail(String data, int ID);

}
