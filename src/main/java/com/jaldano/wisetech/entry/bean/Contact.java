/*
 * Holds a camera's id, password and the user it is stored under, as DataK10 reads and writes them.
 */
package com.jaldano.wisetech.entry.bean;

public class Contact {
    private String contactId;
    private String contactPassword;
    private String activeUser;

    /**
     * A public field with no accessors; DataK10 stores it as 1 or 0 in is_av29 and reads any
     * non-zero value back as true.
     */
    public boolean isAV29Device;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactPassword() {
        return contactPassword;
    }

    public void setContactPassword(String contactPassword) {
        this.contactPassword = contactPassword;
    }

    public String getActiveUser() {
        return activeUser;
    }

    public void setActiveUser(String activeUser) {
        this.activeUser = activeUser;
    }
}
