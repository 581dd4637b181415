package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the voice prompts; the Range call sends it with nothing set.
 */
public class VoicePromptsRequest {
    @SerializedName(value = "download_mode")
    private String downloadMode;

    public void setDownloadMode(String downloadMode) {
        this.downloadMode = downloadMode;
    }
}
