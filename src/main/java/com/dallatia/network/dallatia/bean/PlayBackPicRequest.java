package com.dallatia.network.dallatia.bean;

/**
 * Asks for the pictures of the recordings a record search with the same criteria finds; the
 * reply (PlayBackPicResponse) lists each picture's pic_info.
 */
public class PlayBackPicRequest extends RecordSearchRequest {
}
