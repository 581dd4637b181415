/*
 * Collects user profile fields (real name, email, phone, nickname, address, sex, birth date and
 * image path) as Strings with unchecked setters.
 */
package com.jaldano.wisetech.entry.bean;

public class ModifyUserInfo {
    private String realName;
    private String email;
    /**
     * The capital NO in phoneNO carries into the accessor names getPhoneNO and setPhoneNO.
     */
    private String phoneNO;
    private String nickName;
    private String address;
    /**
     * sex and bornDate are plain text; no format or allowed set of values is checked here.
     */
    private String sex;
    private String bornDate;
    /**
     * imagePath holds only a path String; this class never reads or checks the file it names.
     */
    private String imagePath;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNO() {
        return phoneNO;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
