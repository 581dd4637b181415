/*
 * Carries a feedback message: app type, content, version and model, all as Strings.
 */
package com.jaldano.wisetech.entry.post;

public class FeedBack {
    private String appType;
    /**
     * content accepts any String, including an empty one or null; no length is checked here.
     */
    private String content;
    private String version;
    private String model;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
