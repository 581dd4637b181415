/*
 * Carries the login request: user name, password, app type, push type, registration id, language
 * and time zone, all as Strings.
 */
package com.jaldano.wisetech.entry.post;

public class Login {
    private String userName;
    /**
     * The password is stored and returned exactly as set; nothing here encodes it.
     */
    private String password;
    private String appType;
    private String pushType;
    /**
     * registrationId and pushType are set independently, and nothing here ties one to the other.
     */
    private String registrationId;
    private String language;
    /**
     * timeZone is text, so no zone format is checked here.
     */
    private String timeZone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
