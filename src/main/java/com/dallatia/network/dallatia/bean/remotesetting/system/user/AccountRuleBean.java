/*
 * Holds account naming rules that Gson parses from JSON. The top-level object has a username
 * section and a password section, and each maps to a nested static class through its
 * @SerializedName keys. Every field is a boxed type, so a key missing from the payload leaves the
 * field null rather than zero or false, and callers must null-check lengths and flags before
 * unboxing them. The bean only carries these limits; nothing here checks a username or password
 * against them.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountRuleBean {
    @SerializedName("username")
    private Username username;
    @SerializedName("password")
    private Password password;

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

    /**
     * Username rules; the character combinations list and the special string are kept exactly as
     * received, with no parsing of their contents.
     */
    public static class Username {
        @SerializedName("character_combinations")
        private List<String> characterCombinations;
        @SerializedName("max_length")
        private Integer maxLength;
        @SerializedName("min_length")
        private Integer minLength;
        @SerializedName("special")
        private String special;

        /**
         * getInLength and setInLength read and write minLength, the value under the min_length
         * key; nothing checks it against maxLength, so a payload with min 12 and max 8 is stored
         * as is.
         */
        public Integer getInLength() {
            return minLength;
        }

        public void setInLength(Integer minLength) {
            this.minLength = minLength;
        }

        /**
         * getAxLength and setAxLength read and write maxLength, the value under the max_length
         * key.
         */
        public Integer getAxLength() {
            return maxLength;
        }

        public void setAxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        public List<String> getCharacterCombinations() {
            return characterCombinations;
        }

        public void setCharacterCombinations(List<String> characterCombinations) {
            this.characterCombinations = characterCombinations;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }
    }

    /**
     * Password rules repeat the length limits and add not_same_username and
     * character_combinations_num; the count is held beside the character_combinations list and is
     * never compared with the list's size.
     */
    public static class Password {
        @SerializedName("max_length")
        private Integer maxLength;
        @SerializedName("min_length")
        private Integer minLength;
        @SerializedName("not_same_username")
        private Boolean notSameUsername;
        @SerializedName("character_combinations_num")
        private Integer characterCombinationsNum;
        @SerializedName("character_combinations")
        private List<String> characterCombinations;
        @SerializedName("special")
        private String special;

        /**
         * As in Username, getInLength and setInLength work on minLength and getAxLength and
         * setAxLength on maxLength.
         */
        public Integer getInLength() {
            return minLength;
        }

        public void setInLength(Integer minLength) {
            this.minLength = minLength;
        }

        public Integer getAxLength() {
            return maxLength;
        }

        public void setAxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Returns a Boolean, so a payload without not_same_username gives null, and unboxing that
         * straight into a boolean throws NullPointerException.
         */
        public Boolean getNotSameUsername() {
            return notSameUsername;
        }

        public void setNotSameUsername(Boolean notSameUsername) {
            this.notSameUsername = notSameUsername;
        }

        public Integer getCharacterCombinationsNum() {
            return characterCombinationsNum;
        }

        public void setCharacterCombinationsNum(Integer characterCombinationsNum) {
            this.characterCombinationsNum = characterCombinationsNum;
        }

        public List<String> getCharacterCombinations() {
            return characterCombinations;
        }

        public void setCharacterCombinations(List<String> characterCombinations) {
            this.characterCombinations = characterCombinations;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }
    }
}
