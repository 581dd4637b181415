/*
 * Reads the device's list of voice prompts through Gson. Both classes have getters only, so values
 * come solely from the deserialized JSON, and VoicePromptsRemoveResponse reuses this shape.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The voice prompts the device holds, each under the index the commands name.
 */
public class VoicePromptsBean implements Serializable {

    @SerializedName(value = "audio_info")
    private List<AudioInfo> audioInfo;

    public List<AudioInfo> getAudioInfo() {
        return audioInfo;
    }

    public static class AudioInfo implements Serializable {
        /**
         * Boxed, so a prompt without an index reads as null rather than 0.
         */
        @SerializedName(value = "index")
        private Integer index;
        @SerializedName(value = "name")
        private String name;

        public Integer getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
