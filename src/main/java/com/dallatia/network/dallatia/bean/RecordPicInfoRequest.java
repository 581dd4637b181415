package com.dallatia.network.dallatia.bean;

/**
 * Asks for one picture by an entry that PlayBackPicResponse listed: the same pic_info.
 */
public class RecordPicInfoRequest extends PlayBackPicResponse.AllPicInfo {
}
