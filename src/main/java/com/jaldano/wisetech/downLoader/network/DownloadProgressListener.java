package com.jaldano.wisetech.downLoader.network;

public interface DownloadProgressListener {

    /** The number of bytes downloaded so far. */
    void onDownloadSize(int size);
}
