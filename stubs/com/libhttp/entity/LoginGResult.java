/*
 * Stand-in for the camera cloud SDK's login result (com.libhttp.entity.LoginGResult), which no
 * registry serves: the user id that the app reads back from its saved JSON (fastjson fills it
 * through the setter).
 */
package com.libhttp.entity;

public class LoginGResult {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
