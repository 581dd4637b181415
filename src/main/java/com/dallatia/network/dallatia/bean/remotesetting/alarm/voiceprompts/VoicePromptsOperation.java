/*
 * Builds one voice-prompt command that Gson writes to JSON; it has setters only, since its values
 * are set here and sent, not read back.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

/**
 * A command on one voice prompt, by its index: "Remove" deletes it, "Transform" plays it.
 */
public class VoicePromptsOperation {
    @SerializedName(value = "command")
    private String command;
    @SerializedName(value = "control_type")
    private String controlType;
    @SerializedName(value = "download_mode")
    private String downloadMode;
    /**
     * A primitive int, so index is always written, as 0 when never set, whereas the String fields
     * left null are omitted under Gson's default settings.
     */
    @SerializedName(value = "index")
    private int index;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setDownloadMode(String downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
