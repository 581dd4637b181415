/*
 * Maps one group record between JSON and Java through Gson, each field bound to the capitalised
 * key in its @SerializedName. Scalar settings are boxed, so a key missing from the JSON leaves the
 * field null rather than zero. The two type parameters let the caller decide what each
 * PolicyConfigs entry and the AlarmOut object become. Accessors hand out and store list references
 * directly, so a list read from one bean and changed elsewhere changes the bean as well.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PolicyConfig and AlarmOut are type variables, not classes, even though they read like class
 * names. Gson learns their concrete types only from a full parameterized type, such as one
 * captured with a TypeToken; given the raw class, it builds its own generic map objects for the
 * config entries and the alarm object.
 */
public class GroupBean<PolicyConfig,AlarmOut> {
    /**
     * Id : 255
     * Name : 陌生人
     * DetectType : 1
     * Policy : 1
     * Enabled : 1
     * CanDel : 0
     * Similarity : 75
     * PolicyConfigs : [{"Disabled":true,"Days":255,"TimeSchedule":255,"TimeDuration":{"Start":"5:31","End":"13:51"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}},{"Disabled":false,"Days":0,"TimeSchedule":0,"TimeDuration":{"Start":"00:00","End":"00:00"}}]
     * ChnPolicy : [-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1]
     * AlarmOut : {"Type":"None","Index":0,"AutoCleanup":false,"CleanupDelay":5}
     * EnableChnAlarm : [0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]
     */

    @SerializedName("Id")
    private Long id;
    @SerializedName("Name")
    private String               name;
    @SerializedName("DetectType")
    private Integer              detectType;
    @SerializedName("Policy")
    private Integer              policy;
    @SerializedName("Enabled")
    private Integer              enabled;
    @SerializedName("CanDel")
    private Integer              canDel;
    /**
     * Similarity is an Integer with no range check here; the example 75 passes through reading and
     * writing unchanged.
     */
    @SerializedName("Similarity")
    private Integer              similarity;
    /**
     * The list length and entry order come straight from the JSON; in the example the first entry
     * has Disabled true and the rest false, and nothing here enforces a count.
     */
    @SerializedName("PolicyConfigs")
    private List<PolicyConfig> policyConfigs;
    /**
     * ChnPolicy and EnableChnAlarm are separate integer lists kept exactly as received; nothing
     * here ties their lengths to each other or to any channel count.
     */
    @SerializedName("ChnPolicy")
    private List<Integer>        chnPolicy;
    @SerializedName("AlarmOut")
    private AlarmOut alarmOut;
    @SerializedName("EnableChnAlarm")
    private List<Integer>        enableChnAlarm;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDetectType() {
        return detectType;
    }

    public void setDetectType(Integer detectType) {
        this.detectType = detectType;
    }

    public Integer getPolicy() {
        return policy;
    }

    public void setPolicy(Integer policy) {
        this.policy = policy;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getCanDel() {
        return canDel;
    }

    public void setCanDel(Integer canDel) {
        this.canDel = canDel;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public List<PolicyConfig> getPolicyConfigs() {
        return policyConfigs;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * bean and in what Gson writes.
     */
    public void setPolicyConfigs(List<PolicyConfig> policyConfigs) {
        this.policyConfigs = policyConfigs;
    }

    public List<Integer> getChnPolicy() {
        return chnPolicy;
    }

    public void setChnPolicy(List<Integer> chnPolicy) {
        this.chnPolicy = chnPolicy;
    }

    public AlarmOut getAlarmOut() {
        return alarmOut;
    }

    public void setAlarmOut(AlarmOut alarmOut) {
        this.alarmOut = alarmOut;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
        this.enableChnAlarm = enableChnAlarm;
    }
}
