/*
 * Mirrors one captured-face record as JSON, with identifiers, channel, match result, time span,
 * image and feature payloads, and a block of face attributes. Every field is a boxed type, so a
 * key absent from the JSON leaves the field null. With Gson's default settings, null fields are
 * left out when the object is written. The class does no validation or conversion.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ApiSnapedFaceInfoBean {
    /**
     * The key is "UUId" with exactly this casing. Gson matches keys case-sensitively, so this
     * annotation, not the field name, decides the match.
     */
    @SerializedName("UUId")
    private String uuid;
    @SerializedName("SnapId")
    private Long snapId;
    /**
     * Stays null when the record has no "MatchedFaceId" key. Test it for null before unboxing it
     * to a long.
     */
    @SerializedName("MatchedFaceId")
    private Long matchedFaceId;
    @SerializedName("Chn")
    private Integer chn;
    /**
     * Similarity keeps a fractional value as a Double, while Score is read as a whole number into
     * an Integer.
     */
    @SerializedName("Similarity")
    private Double similarity;
    @SerializedName("Score")
    private Integer score;

    /**
     * Start and end times are Longs, which hold a full 64-bit timestamp. No unit is fixed here,
     * and nothing checks that the start comes before the end.
     */
    @SerializedName("StartTime")
    private Long startTime;
    @SerializedName("EndTime")
    private Long endTime;
    /**
     * The face, body and background images are kept as Strings exactly as received. Nothing in
     * this class decodes or checks them.
     */
    @SerializedName("FaceImage")
    private String faceImage;
    @SerializedName("BodyImage")
    private String bodyImage;
    @SerializedName("Background")
    private String background;
    @SerializedName("Feature")
    private String feature;

    //face attr
    @SerializedName("FtVersion")
    private Integer ftVersion;
    /**
     * "Gender" and "Sex" are separate keys mapped to separate fields. Each is filled only from its
     * own key, so one can be null while the other is set.
     */
    @SerializedName("Gender")
    private Integer gender;
    /**
     * The key "fAttrAge" starts with a lowercase f, unlike the other keys, and it is distinct from
     * "Age". Neither field is ever filled from the other.
     */
    @SerializedName("fAttrAge")
    private Integer fAttrAge;
    @SerializedName("Beauty")
    private Integer beauty;
    @SerializedName("GlassesType")
    private Integer glassesType;
    @SerializedName("Expression")
    private Integer expression;
    @SerializedName("MouthMask")
    private Integer mouthMask;
    @SerializedName("Age")
    private Integer age;
    @SerializedName("Race")
    private Integer race;
    @SerializedName("Sex")
    private Integer sex;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getMatchedFaceId() {
        return matchedFaceId;
    }

    public void setMatchedFaceId(Long matchedFaceId) {
        this.matchedFaceId = matchedFaceId;
    }

    public Integer getChn() {
        return chn;
    }

    public void setChn(Integer chn) {
        this.chn = chn;
    }

    public Double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Double similarity) {
        this.similarity = similarity;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getBodyImage() {
        return bodyImage;
    }

    public void setBodyImage(String bodyImage) {
        this.bodyImage = bodyImage;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public Long getSnapId() {
        return snapId;
    }

    public void setSnapId(Long snapId) {
        this.snapId = snapId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getFtVersion() {
        return ftVersion;
    }

    public void setFtVersion(Integer ftVersion) {
        this.ftVersion = ftVersion;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getfAttrAge() {
        return fAttrAge;
    }

    public void setfAttrAge(Integer fAttrAge) {
        this.fAttrAge = fAttrAge;
    }

    public Integer getBeauty() {
        return beauty;
    }

    public void setBeauty(Integer beauty) {
        this.beauty = beauty;
    }

    public Integer getGlassesType() {
        return glassesType;
    }

    public void setGlassesType(Integer glassesType) {
        this.glassesType = glassesType;
    }

    public Integer getExpression() {
        return expression;
    }

    public void setExpression(Integer expression) {
        this.expression = expression;
    }

    public Integer getMouthMask() {
        return mouthMask;
    }

    public void setMouthMask(Integer mouthMask) {
        this.mouthMask = mouthMask;
    }

    public Integer getRace() {
        return race;
    }

    public void setRace(Integer race) {
        this.race = race;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

}
