/*
 * Carries the same email settings under the same JSON keys as EmailParameter, plus test_id and
 * email_test_flag, as a separate Gson-mapped type. Its fields are primitives where EmailParameter
 * uses wrappers, so absent booleans read as false and absent numbers as 0 rather than null. It
 * defines no equals, hashCode or toString, so instances compare by identity and print in the
 * default Object form.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.base.BaseEncPassword;

public class EmailTest {

    /**
     * Primitive, so JSON without email_enable yields false. Gson always writes this field on
     * output, because a primitive can never be null and so is never skipped.
     */
    @SerializedName("email_enable")
    private boolean emailEnable;
    @SerializedName("encryption")
    private String encryption;
    /**
     * Defaults to 0 when smtp_port is absent, so a value of 0 cannot be told apart from a missing
     * port.
     */
    @SerializedName("smtp_port")
    private int smtpPort;
    @SerializedName("smtp_server")
    private String smtpServer;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("sender")
    private String sender;
    /**
     * Typed as this file's own RecvEmail, not EmailParameter.RecvEmail, so values must be copied
     * slot by slot between the two classes even though their JSON keys match.
     */
    @SerializedName("recvemail")
    private RecvEmail recvemail;
    @SerializedName("password_empty")
    private boolean passwordEmpty;
    @SerializedName("interval_time")
    private int intervalTime;

    @SerializedName("test_id")
    private int testId;

    @SerializedName("email_test_flag")
    private String emailTestFlag;

    /**
     * Gson writes this as a nested object under base_enc_password. It stays null when the key is
     * absent, and Gson's default settings then omit it from output.
     */
    @SerializedName("base_enc_password")
    private BaseEncPassword baseEncPassword;

    public boolean isEmailEnable() {
        return emailEnable;
    }

    public void setEmailEnable(boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public String getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public RecvEmail getRecvemail() {
        return recvemail;
    }

    public void setRecvemail(RecvEmail recvemail) {
        this.recvemail = recvemail;
    }

    public boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setPasswordEmpty(boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getEmailTestFlag() {
        return emailTestFlag;
    }

    public void setEmailTestFlag(String emailTestFlag) {
        this.emailTestFlag = emailTestFlag;
    }

    public BaseEncPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public void setBaseEncPassword(BaseEncPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    /**
     * Three independent recipient slots under recvemail_1 to recvemail_3. Unlike the nested class
     * in EmailParameter, it is not Serializable and has no value equality.
     */
    public static class RecvEmail {
        @SerializedName("recvemail_1")
        private String recvEmail1;
        @SerializedName("recvemail_2")
        private String recvEmail2;
        @SerializedName("recvemail_3")
        private String recvEmail3;

        public String getRecvEmail1() {
            return recvEmail1;
        }

        public void setRecvEmail1(String recvEmail1) {
            this.recvEmail1 = recvEmail1;
        }

        public String getRecvEmail2() {
            return recvEmail2;
        }

        public void setRecvEmail2(String recvEmail2) {
            this.recvEmail2 = recvEmail2;
        }

        public String getRecvEmail3() {
            return recvEmail3;
        }

        public void setRecvEmail3(String recvEmail3) {
            this.recvEmail3 = recvEmail3;
        }
    }
}
