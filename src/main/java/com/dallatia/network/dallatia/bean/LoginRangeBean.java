/*
 * Maps a JSON object whose keys describe username and password rules, language options and a set
 * of device and page flags. Gson fills each field from the key named in its @SerializedName
 * annotation and turns the nested objects under username, password and lang_strs into instances of
 * the private classes at the end. Gson writes fields directly by reflection, so the setters are
 * not used when parsing; they serve code that builds or edits a bean by hand. Every field is a
 * reference type, so a key the JSON leaves out or sends as null reads back as null rather than
 * false or zero, and callers must check before unboxing.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class LoginRangeBean {
    /**
     * device_type, cur_lang and default_lang hold text exactly as sent. Gson matches keys
     * case-sensitively, so each annotation must equal the JSON key letter for letter.
     */
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("cur_lang")
    private String cur_lang;
    /**
     * The username value is a nested JSON object with max_len, type and min_len, parsed into the
     * Username class below. If the key is absent or null, this field stays null.
     */
    @SerializedName("username")
    private Username username;
    /**
     * password has the same three-key shape as username but is read into its own Password class,
     * so the rules for the two are kept apart.
     */
    @SerializedName("password")
    private Password password;
    /**
     * pwd_tip and password_tips are two separate keys, each stored in its own field. Neither is
     * derived from the other here.
     */
    @SerializedName("pwd_tip")
    private Boolean pwd_tip;
    @SerializedName("password_tips")
    private Boolean password_tips;
    /**
     * lang_strs is an object keyed by codes such as CHS or ENU. Each code present fills the
     * LanguageStrs field of the same name, and codes not sent stay null.
     */
    @SerializedName("lang_strs")
    private LanguageStrs lang_strs;
    @SerializedName("default_lang")
    private String default_lang;
    /**
     * custom_name and custom_logo are read into Integer. A value that is not a whole number, such
     * as 1.5, makes Gson fail the whole parse with JsonSyntaxException.
     */
    @SerializedName("custom_name")
    private Integer custom_name;
    @SerializedName("custom_logo")
    private Integer custom_logo;
    /**
     * For Boolean flags such as first_login_flag, an absent key gives null. Code like if
     * (bean.getFirst_login_flag()) then throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("first_login_flag")
    private Boolean first_login_flag;
    @SerializedName("support_app")
    private Boolean support_app;
    /**
     * wifi_ip is kept as plain text. No address parsing or validation happens in this class.
     */
    @SerializedName("wifi_ip")
    private String wifi_ip;
    @SerializedName("web_title")
    private String web_title;
    @SerializedName("site_version")
    private String site_version;
    @SerializedName("support_recover_password")
    private Boolean support_recover_password;
    @SerializedName("use_recover_password")
    private Boolean use_recover_password;
    @SerializedName("default_username")
    private String default_username;
    @SerializedName("password_enc")
    private Boolean password_enc;
    /**
     * The key no_pixelCount mixes underscore and camel case and must stay in exactly that form for
     * Gson to match it.
     */
    @SerializedName("no_pixelCount")
    private Boolean no_pixelCount;

    /**
     * Each getter returns the stored reference and each setter stores the one it is given. Nothing
     * is copied or checked, so a null or a shared object passes straight through.
     */
    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getCur_lang() {
        return cur_lang;
    }

    public void setCur_lang(String cur_lang) {
        this.cur_lang = cur_lang;
    }

    public Username getUsername() {
        return username;
    }

    public void setUsername(Username username) {
        this.username = username;
    }

    public Password getPassword() {
        return password;
    }

    public void setPassword(Password password) {
        this.password = password;
    }

    public Boolean getPwd_tip() {
        return pwd_tip;
    }

    public void setPwd_tip(Boolean pwd_tip) {
        this.pwd_tip = pwd_tip;
    }

    public Boolean getPassword_tips() {
        return password_tips;
    }

    public void setPassword_tips(Boolean password_tips) {
        this.password_tips = password_tips;
    }

    public LanguageStrs getLang_strs() {
        return lang_strs;
    }

    public void setLang_strs(LanguageStrs lang_strs) {
        this.lang_strs = lang_strs;
    }

    public String getDefault_lang() {
        return default_lang;
    }

    public void setDefault_lang(String default_lang) {
        this.default_lang = default_lang;
    }

    public Integer getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(Integer custom_name) {
        this.custom_name = custom_name;
    }

    public Integer getCustom_logo() {
        return custom_logo;
    }

    public void setCustom_logo(Integer custom_logo) {
        this.custom_logo = custom_logo;
    }

    public Boolean getFirst_login_flag() {
        return first_login_flag;
    }

    public void setFirst_login_flag(Boolean first_login_flag) {
        this.first_login_flag = first_login_flag;
    }

    public Boolean getSupport_app() {
        return support_app;
    }

    public void setSupport_app(Boolean support_app) {
        this.support_app = support_app;
    }

    public String getWifi_ip() {
        return wifi_ip;
    }

    public void setWifi_ip(String wifi_ip) {
        this.wifi_ip = wifi_ip;
    }

    public String getWeb_title() {
        return web_title;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }

    public String getSite_version() {
        return site_version;
    }

    public void setSite_version(String site_version) {
        this.site_version = site_version;
    }

    public Boolean getSupport_recover_password() {
        return support_recover_password;
    }

    public void setSupport_recover_password(Boolean support_recover_password) {
        this.support_recover_password = support_recover_password;
    }

    public Boolean getUse_recover_password() {
        return use_recover_password;
    }

    public void setUse_recover_password(Boolean use_recover_password) {
        this.use_recover_password = use_recover_password;
    }

    public String getDefault_username() {
        return default_username;
    }

    public void setDefault_username(String default_username) {
        this.default_username = default_username;
    }

    public Boolean getPassword_enc() {
        return password_enc;
    }

    public void setPassword_enc(Boolean password_enc) {
        this.password_enc = password_enc;
    }

    public Boolean getNo_pixelCount() {
        return no_pixelCount;
    }

    public void setNo_pixelCount(Boolean no_pixelCount) {
        this.no_pixelCount = no_pixelCount;
    }

    /**
     * Builds a debug string: String fields and password_tips are wrapped in single quotes, and
     * nulls print as null. username, password and lang_strs print through Object's default
     * toString (class name and hash code) because their classes do not override it.
     */
    @Override
    public String toString() {
        return "LoginRangeBean{" +
                "device_type='" + device_type + '\'' +
                ", cur_lang='" + cur_lang + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", pwd_tip=" + pwd_tip +
                ", password_tips='" + password_tips + '\'' +
                ", lang_strs=" + lang_strs +
                ", default_lang='" + default_lang + '\'' +
                ", custom_name=" + custom_name +
                ", custom_logo=" + custom_logo +
                ", first_login_flag=" + first_login_flag +
                ", support_app=" + support_app +
                ", wifi_ip='" + wifi_ip + '\'' +
                ", web_title='" + web_title + '\'' +
                ", site_version='" + site_version + '\'' +
                ", support_recover_password=" + support_recover_password +
                ", use_recover_password=" + use_recover_password +
                ", default_username='" + default_username + '\'' +
                ", password_enc=" + password_enc +
                '}';
    }

    /**
     * Static nested type for the lang_strs object. It needs no outer LoginRangeBean instance to be
     * created. Each getter returns the text for one code, or null when that code was not sent.
     */
    private static class LanguageStrs{
        public String getCHS() {
            return CHS;
        }

        public String getCHT() {
            return CHT;
        }

        public String getCSY() {
            return CSY;
        }

        public String getDAN() {
            return DAN;
        }

        public String getENU() {
            return ENU;
        }

        public String getFIN() {
            return FIN;
        }

        public String getFRA() {
            return FRA;
        }

        public String getDEU() {
            return DEU;
        }

        public String getELL() {
            return ELL;
        }

        public String getHEB() {
            return HEB;
        }

        public String getHUN() {
            return HUN;
        }

        public String getITA() {
            return ITA;
        }

        public String getJPN() {
            return JPN;
        }

        public String getPLK() {
            return PLK;
        }

        public String getPTG() {
            return PTG;
        }

        public String getRUS() {
            return RUS;
        }

        public String getESN() {
            return ESN;
        }

        public String getTHA() {
            return THA;
        }

        public String getSLV() {
            return SLV;
        }

        public String getROM() {
            return ROM;
        }

        public String getBRG() {
            return BRG;
        }

        public String getARA() {
            return ARA;
        }

        public String getHIN() {
            return HIN;
        }

        public String getVIE() {
            return VIE;
        }

        public String getHOL() {
            return HOL;
        }

        public String getTUR() {
            return TUR;
        }

        public String getPOS() {
            return POS;
        }

        public String getSVE() {
            return SVE;
        }

        public String getKOR() {
            return KOR;
        }

        public String getIND() {
            return IND;
        }

        public String getPTB() {
            return PTB;
        }

        public String getFLM() {
            return FLM;
        }

        public String getUKA() {
            return UKA;
        }

        public String getSLK() {
            return SLK;
        }

        @SerializedName("CHS")
        private String CHS;

        @SerializedName("CHT")
        private String CHT;

        @SerializedName("CSY")
        private String CSY;

        @SerializedName("DAN")
        private String DAN;

        @SerializedName("ENU")
        private String ENU;

        @SerializedName("FIN")
        private String FIN;

        @SerializedName("FRA")
        private String FRA;

        @SerializedName("DEU")
        private String DEU;

        @SerializedName("ELL")
        private String ELL;

        @SerializedName("HEB")
        private String HEB;

        @SerializedName("HUN")
        private String HUN;

        @SerializedName("ITA")
        private String ITA;

        @SerializedName("JPN")
        private String JPN;

        @SerializedName("PLK")
        private String PLK;

        @SerializedName("PTG")
        private String PTG;

        @SerializedName("RUS")
        private String RUS;

        @SerializedName("ESN")
        private String ESN;

        @SerializedName("THA")
        private String THA;

        @SerializedName("SLV")
        private String SLV;

        @SerializedName("ROM")
        private String ROM;

        @SerializedName("BRG")
        private String BRG;

        @SerializedName("ARA")
        private String ARA;

        @SerializedName("HIN")
        private String HIN;

        @SerializedName("VIE")
        private String VIE;

        @SerializedName("HOL")
        private String HOL;

        @SerializedName("TUR")
        private String TUR;

        @SerializedName("POS")
        private String POS;

        @SerializedName("SVE")
        private String SVE;

        @SerializedName("KOR")
        private String KOR;

        @SerializedName("IND")
        private String IND;

        @SerializedName("PTB")
        private String PTB;

        @SerializedName("FLM")
        private String FLM;

        @SerializedName("UKA")
        private String UKA;

        @SerializedName("SLK")
        private String SLK;
    }

    /**
     * Inner type for the username rules. max_len and min_len are held as String; Gson stores a
     * JSON number here as its digits, so any length check must parse them first.
     */
    private class Username{
        @SerializedName("max_len")
        private String max_len;

        @SerializedName("type")
        private String type;

        @SerializedName("min_len")
        private String min_len;
    }

    /**
     * Has the same three keys as Username but is a separate type, filled from the password object.
     */
    private class Password{
        @SerializedName("max_len")
        private String max_len;

        @SerializedName("type")
        private String type;

        @SerializedName("min_len")
        private String min_len;
    }
}
