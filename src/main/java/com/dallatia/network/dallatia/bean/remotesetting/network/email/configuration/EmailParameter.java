/*
 * Holds an email notification configuration that Gson maps to and from JSON through the
 * @SerializedName keys: SMTP server and port, credentials, sender, up to three recipients in the
 * nested RecvEmail, an interval and test fields. Every configuration field except testId uses a
 * boxed type, so a key missing from the JSON leaves that field null rather than false or zero.
 * Value equality, hashing and text output all cover the same eleven fields and leave out testId
 * and emailTestFlag, so two objects that differ only in those two still compare equal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.base.BaseEncPassword;

import java.io.Serializable;
import java.util.Objects;

public class EmailParameter implements Serializable {

    /**
     * Boxed, so an absent email_enable key stays null and isEmailEnable hands that null back;
     * unboxing it in a condition would then throw NullPointerException.
     */
    @SerializedName("email_enable")
    private Boolean emailEnable;
    @SerializedName("encryption")
    private String encryption;
    @SerializedName("smtp_port")
    private Integer smtpPort;
    @SerializedName("smtp_server")
    private String smtpServer;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("sender")
    private String sender;
    @SerializedName("recvemail")
    private RecvEmail recvemail;
    @SerializedName("password_empty")
    private Boolean passwordEmpty;
    @SerializedName("interval_time")
    private Integer intervalTime;
    @SerializedName("base_enc_password")
    private BaseEncPassword baseEncPassword;

    /**
     * Primitive, so it reads as 0 when test_id is absent, and it takes no part in equals, hashCode
     * or toString.
     */
    @SerializedName("test_id")
    private int testId;

    @SerializedName("email_test_flag")
    private String emailTestFlag;

    public Boolean isEmailEnable() {
        return emailEnable;
    }

    public void setEmailEnable(Boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public Integer getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(Integer smtpPort) {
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

    public Boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setPasswordEmpty(Boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public BaseEncPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public void setBaseEncPassword(BaseEncPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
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

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an
     * EmailParameter. The nested recvemail and baseEncPassword are compared through their own
     * equals, which for RecvEmail goes field by field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailParameter that = (EmailParameter) o;
        return Objects.equals(emailEnable, that.emailEnable) &&
                Objects.equals(encryption, that.encryption) &&
                Objects.equals(smtpPort, that.smtpPort) &&
                Objects.equals(smtpServer, that.smtpServer) &&
                Objects.equals(username, that.username) &&
                Objects.equals(password, that.password) &&
                Objects.equals(sender, that.sender) &&
                Objects.equals(recvemail, that.recvemail) &&
                Objects.equals(passwordEmpty, that.passwordEmpty) &&
                Objects.equals(intervalTime, that.intervalTime) &&
                Objects.equals(baseEncPassword, that.baseEncPassword);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes, which
     * HashMap and HashSet lookups rely on. Changing any of these fields after the object is stored
     * in such a collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(emailEnable, encryption, smtpPort, smtpServer, username, password, sender, recvemail, passwordEmpty, intervalTime, baseEncPassword);
    }

    /**
     * A null String field prints inside its quotes, so a null encryption shows as
     * encryption='null', which looks the same as the literal text null. Null boxed fields print as
     * plain null.
     */
    @Override
    public String toString() {
        return "EmailParameter{" +
                "emailEnable=" + emailEnable +
                ", encryption='" + encryption + '\'' +
                ", smtpPort=" + smtpPort +
                ", smtpServer='" + smtpServer + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", sender='" + sender + '\'' +
                ", recvemail=" + recvemail +
                ", passwordEmpty=" + passwordEmpty +
                ", intervalTime=" + intervalTime +
                ", baseEncPassword=" + baseEncPassword +
                '}';
    }

    /**
     * Up to three recipient addresses, one per key. Each slot is independent and is null when its
     * key is missing. It is Serializable so that Java serialization of an EmailParameter can write
     * its recvemail field.
     */
    public static class RecvEmail implements Serializable {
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

        /**
         * Compares the three slots position by position, so the same addresses in different slots
         * are not equal; for example, (a, b, null) differs from (b, a, null).
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecvEmail recvEmail = (RecvEmail) o;
            return Objects.equals(recvEmail1, recvEmail.recvEmail1) &&
                    Objects.equals(recvEmail2, recvEmail.recvEmail2) &&
                    Objects.equals(recvEmail3, recvEmail.recvEmail3);
        }

        /**
         * Mirrors equals over the three slots, so equal recipient sets hash alike.
         */
        @Override
        public int hashCode() {
            return Objects.hash(recvEmail1, recvEmail2, recvEmail3);
        }

        @Override
        public String toString() {
            return "RecvEmail{" +
                    "recvEmail1='" + recvEmail1 + '\'' +
                    ", recvEmail2='" + recvEmail2 + '\'' +
                    ", recvEmail3='" + recvEmail3 + '\'' +
                    '}';
        }
    }
}
