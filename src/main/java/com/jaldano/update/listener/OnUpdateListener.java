package com.jaldano.update.listener;

import com.jaldano.wisetech.entry.bean.UpdateInfo;

public interface OnUpdateListener {

    void onStartCheck();

    /** The server's answer, or null when the check failed. */
    void onFinishCheck(UpdateInfo updateInfo);

    /** A newer version is enabled on the server; its download follows. */
    void isNeedUpdate();

    void onStartDownload();

    /** Percent downloaded. */
    void onDownloading(int progress);

    void onFinshDownload();
}
