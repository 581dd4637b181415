package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Limits of the voice prompts: how many the device holds at most, and the download modes it
 * offers.
 */
public class VoicePromptsRange implements Serializable {

    @SerializedName(value = "audio_max")
    private Integer audioMax;
    @SerializedName(value = "download_mode")
    private List<String> downloadMode;

    public Integer getAudioMax() {
        return audioMax;
    }

    public List<String> getDownloadMode() {
        return downloadMode;
    }
}
