/*
 * Holds an old and a new password as strings; nothing here compares them or checks that either is
 * non-empty.
 */
package com.jaldano.wisetech.entry.post;

public class UpdatePassWord {
    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
