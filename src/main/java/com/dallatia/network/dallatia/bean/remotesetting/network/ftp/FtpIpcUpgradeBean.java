package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;

/**
 * The cameras to upgrade from FTP, as a list of the channel keys of FtpResponseBean's
 * channel_info (the key "channel", as in the per-channel Get requests).
 */
public class FtpIpcUpgradeBean extends RecordSettingRequestBean {
}
