package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

/**
 * The reply to a removal: the voice prompts left on the device.
 */
public class VoicePromptsRemoveResponse extends VoicePromptsBean {
}
