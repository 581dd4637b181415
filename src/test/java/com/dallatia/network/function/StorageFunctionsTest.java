/*
 * Round-trips storage, network, stream, schedule and record settings through their functions
 * against the recorder. A typical test reads a range and the current parameters, changes a field
 * on the bean it got back, saves that same bean and reads again to see the change. Disk formatting
 * and firmware upgrade run over several progress calls, so their tests start the job and then poll
 * a bounded number of times before checking the final result. Requests that need a data envelope
 * are built with the wrap helper from SystemFunctionsTest, while several calls take the bean
 * directly. The Wi-Fi station test also reads what the recorder stored under the API path to
 * confirm the write landed.
 */
package com.dallatia.network.function;

import static com.dallatia.network.function.SystemFunctionsTest.wrap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;
import com.dallatia.network.dallatia.function.CloudFunction;
import com.dallatia.network.dallatia.function.DiskFunction;
import com.dallatia.network.dallatia.function.EmailScheduleFunction;
import com.dallatia.network.dallatia.function.FtpFunction;
import com.dallatia.network.dallatia.function.NetWorkFunction;
import com.dallatia.network.dallatia.function.RecordScheduleFunction;
import com.dallatia.network.dallatia.function.RecordSettingFunction;
import com.dallatia.network.dallatia.function.StreamConfigFunction;
import com.dallatia.network.dallatia.util.GsonUtil;

import org.junit.Test;

import java.util.Collections;

public class StorageFunctionsTest extends RecorderTest {

    @Test
    public void diskInfoAndFormatWithProgress() throws Exception {
        assertTrue(await(DiskFunction.getDiskRangeInfo(context, info())).getData().getOverWrite().getItems().contains("7Days"));
        DiskResponseBean disk = await(DiskFunction.getDiskParam(context, info())).getData();
        disk.setOverWrite("7Days");
        BaseResponseBean<DiskResponseBean> diskSet = await(DiskFunction.setDiskParam(context, info(), disk));
        assertEquals("success", diskSet.getResult());
        // Generic type arguments are erased at runtime, so this check confirms the returned data
        // was really built as a DiskResponseBean.
        assertTrue(diskSet.getData() instanceof DiskResponseBean);
        disk = await(DiskFunction.getDiskParam(context, info())).getData();
        assertEquals("7Days", disk.getOverWrite());
        DiskResponseBean.HddInfo hdd = disk.getHddInfo().get(0);
        // The disk holds data before formatting, so free space is below total; after the format
        // the two match.
        assertTrue(hdd.getFreeSize() < hdd.getTotalSize());

        TransKeyResponseBean.KeyLists key = await(DiskFunction.getTransKey(context, info())).getData().getKeyLists().get(0);
        DiskFormatRequestBean.BaseSecondaryAuthentication auth = new DiskFormatRequestBean.BaseSecondaryAuthentication();
        auth.setSeq(key.getSeq());
        // The cipher is built from the key returned by getTransKey and is sent together with that
        // key's sequence number.
        auth.setCipher("cipher-from-" + key.getKey());
        DiskFormatRequestBean format = new DiskFormatRequestBean();
        format.setHddId(new Integer[]{hdd.getHddId()});
        format.setBaseSecondaryAuthentication(auth);
        assertEquals("Formatting", await(DiskFunction.diskFormat(context, info(), format)).getData().getHddFormatState());
        DiskFormatResponseBean progress = await(DiskFunction.diskFormatProgress(context, info())).getData();
        // Polls at most five more times, six progress calls in all, and stops as soon as the
        // percentage reaches 100. If it never does, the result assertion below fails.
        for (int i = 0; i < 5 && progress.getHddFormatPercent() < 100; i++) {
            progress = await(DiskFunction.diskFormatProgress(context, info())).getData();
        }
        assertEquals("Success", progress.getHddFormatInfo().get(0).getHddFormatResult());
        hdd = await(DiskFunction.getDiskParam(context, info())).getData().getHddInfo().get(0);
        assertEquals(hdd.getTotalSize(), hdd.getFreeSize());
    }

    @Test
    public void cloudStorageSetActivatedByToken() throws Exception {
        assertTrue(await(CloudFunction.getCloudRangeInfo(context, info())).getData().getCloudType().getItems().contains("Dropbox"));
        CloudResponseBean cloud = await(CloudFunction.getCloudParam(context, info())).getData();
        cloud.setCloudOverWrite("ON");
        assertEquals("success", await(CloudFunction.setCloudParam(context, info(), cloud)).getResult());
        // Activation first reports Activating, and the Dropbox token set next moves the status to
        // Activated.
        assertEquals("Activating", await(CloudFunction.activateCloud(context, info(), cloud)).getData().getCloudStatus());
        CloudTokenBean token = new CloudTokenBean();
        token.setAccessToken("token-1");
        assertEquals("success", await(CloudFunction.setDropboxToken(context, info(), token)).getResult());
        // This body is the bare token object, not wrapped under data like the page and picture
        // requests.
        assertEquals("{\"access_token\":\"token-1\"}", recorder.lastRequest().body);
        cloud = await(CloudFunction.getCloudParam(context, info())).getData();
        assertEquals("Activated", cloud.getCloudStatus());
        // The overwrite setting saved before activation survives it.
        assertEquals("ON", cloud.getCloudOverWrite());
    }

    @Test
    public void ftpUpgradeRunsToTheNewFirmware() throws Exception {
        FtpCheckUpgradeBean check = await(FtpFunction.checkUpgrade(context, info())).getData();
        assertTrue(check.isHasNewFirmware());
        assertEquals("success", await(FtpFunction.ftpUpgrade(context, info())).getResult());
        FtpProgressBean progress = await(FtpFunction.ftpProgress(context, info())).getData();
        // Uses the same bounded polling as the disk format: at most six progress reads.
        for (int i = 0; i < 5 && progress.getUpgradePercent() < 100; i++) {
            progress = await(FtpFunction.ftpProgress(context, info())).getData();
        }
        assertEquals("Success", progress.getUpgradeResult());
        FtpCheckUpgradeBean after = await(FtpFunction.checkUpgrade(context, info())).getData();
        assertFalse(after.isHasNewFirmware());
        // After the upgrade no newer firmware is offered, and the current version equals the new
        // version announced before it.
        assertEquals(check.getNewVersion(), after.getCurrentVer());
    }

    @Test
    public void ipcUpgradeSettingsAndUpgrade() throws Exception {
        // The maximum of two channels matches the CH1 and CH2 used throughout.
        assertEquals(Integer.valueOf(2), await(FtpFunction.getFtpRange(context, info())).getData().getChannelMax());
        FtpResponseBean ftp = await(FtpFunction.getFtpParam(context, info())).getData();
        assertTrue(ftp.getChannelInfo().get("CH1").isFtpIpcNewVersion());
        ftp.setFtpAutoUpgrade(true);
        assertEquals("success", await(FtpFunction.saveFtpParam(context, info(), ftp)).getResult());
        FtpIpcUpgradeBean upgrade = new FtpIpcUpgradeBean();
        upgrade.setChannel(Collections.singletonList("CH1"));
        assertEquals("success", await(FtpFunction.ftpIpcUpgrade(context, info(), upgrade)).getResult());
        ftp = await(FtpFunction.getFtpParam(context, info())).getData();
        assertTrue(ftp.getFtpAutoUpgrade());
        // Upgrading CH1 clears its new-version flag, and the auto-upgrade choice saved just before
        // is kept.
        assertFalse(ftp.getChannelInfo().get("CH1").isFtpIpcNewVersion());
    }

    @Test
    public void networkBaseSetComesBack() throws Exception {
        // A maximum length of 15 fits the longest dotted IPv4 address, 255.255.255.255.
        assertEquals(Integer.valueOf(15), await(NetWorkFunction.getNetworkBaseRange(context, info())).getData().getWan().getItems().get("ip_address").getMaxLen());
        NetWorkBaseInfo base = await(NetWorkFunction.getNetworkBase(context, info())).getData();
        // Reading the base settings sends an empty body.
        assertEquals("", recorder.lastRequest().body);
        // DHCP is turned off and a fixed address is set, and the next read returns both.
        base.getWan().setDhcpSwitch(false);
        base.getWan().setIpAddress("10.0.0.5");
        BaseResponseBean<NetWorkBaseInfo> baseSet = await(NetWorkFunction.setNetworkBase(context, wrap(base), info()));
        assertEquals("success", baseSet.getResult());
        assertTrue(baseSet.getData() instanceof NetWorkBaseInfo);
        NetWorkBaseInfo.Wan wan = await(NetWorkFunction.getNetworkBase(context, info())).getData().getWan();
        assertFalse(wan.getDhcpSwitch());
        assertEquals("10.0.0.5", wan.getIpAddress());
    }

    @Test
    public void emailSettingsTestAndComeBack() throws Exception {
        String range = await(NetWorkFunction.getEmailRange(context, info()));
        // getEmailRange resolves to raw JSON text, which is parsed here with the shared Gson
        // instance. The SMTP port maximum of 65535 is the largest TCP port number.
        assertEquals(Integer.valueOf(65535), GsonUtil.getGson().fromJson(range, EmailRange.class).getData().get("smtp_port").getMax());
        EmailParameter mail = await(NetWorkFunction.getEmailParameter(context, info())).getData();
        // The bean reports whether a password is stored: true at first, and false once the set
        // below saves one.
        assertTrue(mail.isPasswordEmpty());
        mail.setSmtpServer("smtp.example.org");
        mail.setSender("nvr@example.org");
        mail.setPassword("secret");
        EmailParameter.RecvEmail to = new EmailParameter.RecvEmail();
        to.setRecvEmail1("me@example.org");
        mail.setRecvemail(to);
        // The test result is a data field spelled "Success", separate from the lowercase "success"
        // envelope result of the set.
        assertEquals("Success", await(NetWorkFunction.testEmailParameter(context, wrap(mail), info())).getData().getTestResult());
        assertEquals("success", await(NetWorkFunction.setEmailParameter(context, wrap(mail), info())).getResult());
        EmailParameter back = await(NetWorkFunction.getEmailParameter(context, info())).getData();
        assertEquals("smtp.example.org", back.getSmtpServer());
        assertEquals("me@example.org", back.getRecvemail().getRecvEmail1());
        assertFalse(back.isPasswordEmpty());
    }

    @Test
    public void wifiStationGoesWithoutSession() throws Exception {
        StaParameterBean station = new StaParameterBean();
        station.setSsid("home");
        station.setEncryptionType("WPA2");
        assertEquals("success", await(NetWorkFunction.setWIFINetwork(context, wrap(station), info())).getResult());
        // This call sends no Cookie header at all, where the first-password calls send an empty
        // one, and it still goes out as JSON.
        assertNull(recorder.lastRequest().header("Cookie"));
        assertEquals("application/json", recorder.lastRequest().header("Content-Type"));
        // Reads what the recorder saved under the Wi-Fi station path to confirm the write landed.
        assertEquals("home", recorder.stored("/API/APNetworkCfg/WifiStaParam").getAsJsonObject().get("ssid").getAsString());
    }

    @Test
    public void streamsSetComeBack() throws Exception {
        // Each stream range is keyed by channel and then by field name.
        assertTrue(await(StreamConfigFunction.getMainStreamRange(context, info())).getData().getChannelInfo().get("CH1").get("resolution").getItems().contains("1280x720"));
        assertEquals(Integer.valueOf(25), await(StreamConfigFunction.getSubStreamRange(context, info())).getData().getChannelInfo().get("CH2").get("fps").getMax());
        assertEquals(Integer.valueOf(15), await(StreamConfigFunction.getMobileStreamRange(context, info())).getData().getChannelInfo().get("CH1").get("fps").getMax());
        StreamResponseBean main = await(StreamConfigFunction.getMainStreamParam(context, info())).getData();
        main.getChannelInfo().get("CH1").setResolution("1280x720");
        assertEquals("success", await(StreamConfigFunction.saveMainStreamParam(context, info(), main)).getResult());
        StreamResponseBean sub = await(StreamConfigFunction.getSubStreamParam(context, info())).getData();
        sub.getChannelInfo().get("CH2").setFps(10);
        assertEquals("success", await(StreamConfigFunction.saveSubStreamParam(context, info(), sub)).getResult());
        StreamResponseBean mobile = await(StreamConfigFunction.getMobileStreamParam(context, info())).getData();
        mobile.getChannelInfo().get("CH1").setBitrate(128);
        assertEquals("success", await(StreamConfigFunction.saveMobileStreamParam(context, info(), mobile)).getResult());
        // Each stream bean saved above is compared as a whole with what a fresh read returns.
        assertEquals(main, await(StreamConfigFunction.getMainStreamParam(context, info())).getData());
        assertEquals(sub, await(StreamConfigFunction.getSubStreamParam(context, info())).getData());
        assertEquals(mobile, await(StreamConfigFunction.getMobileStreamParam(context, info())).getData());
    }

    /** Record and e-mail schedules: Get answers the channels asked for, Set changes them. */
    @Test
    public void schedulesSetComeBack() throws Exception {
        // Schedule ranges are keyed by channel and field, like the stream ranges.
        assertTrue(await(RecordScheduleFunction.getRecordSchedulePageRange(context, info())).getData().getChannelInfo().get("CH1").get("schedule_type").getItems().contains("Motion"));
        RecordScheduleRequestBean ch1 = new RecordScheduleRequestBean();
        ch1.setChannel(Collections.singletonList("CH1"));
        RecordScheduleResponseBean record = await(RecordScheduleFunction.getRecordScheduleData(context, wrap(ch1), info())).getData();
        // Get answers only the channels named in the request, here just CH1.
        assertEquals(Collections.singleton("CH1"), record.getChannelInfo().keySet());
        workdays(record, "CH1", "Motion");
        assertEquals("success", await(RecordScheduleFunction.setRecordScheduleData(context, wrap(record), info())).getResult());
        record = await(RecordScheduleFunction.getRecordScheduleData(context, wrap(ch1), info())).getData();
        assertEquals("Motion", record.getChannelInfo().get("CH1").getScheduleInfo().get(0).getScheduleType());
        // The time list prints with List's bracketed toString, so one range shows as
        // [08:00-18:00].
        assertEquals("[08:00-18:00]", record.getChannelInfo().get("CH1").getScheduleInfo().get(0).getWeek().get(1).getTime().toString());

        assertEquals(Integer.valueOf(2), await(EmailScheduleFunction.getEmailSchedulePageRange(context, info())).getData().getChannelMax());
        EmailScheduleRequestBean ch2 = new EmailScheduleRequestBean();
        ch2.setChannel(Collections.singletonList("CH2"));
        EmailScheduleResponseBean email = await(EmailScheduleFunction.getEmailScheduleData(context, wrap(ch2), info())).getData();
        // The e-mail schedule goes through the same workdays helper, which compiles only because
        // its response bean is a RecordScheduleResponseBean.
        workdays(email, "CH2", "IO");
        assertEquals("success", await(EmailScheduleFunction.setEmailScheduleData(context, wrap(email), info())).getResult());
        email = await(EmailScheduleFunction.getEmailScheduleData(context, wrap(ch2), info())).getData();
        assertEquals("IO", email.getChannelInfo().get("CH2").getScheduleInfo().get(0).getScheduleType());
        assertEquals("[08:00-18:00]", email.getChannelInfo().get("CH2").getScheduleInfo().get(0).getWeek().get(1).getTime().toString());
    }

    /**
     * Edits the first schedule entry of one channel in place: it sets the entry's type and
     * replaces the time list of week entry 1 with one 08:00-18:00 range. It needs the channel, one
     * schedule entry and at least two week entries to exist; otherwise the calls fail with an
     * exception.
     */
    private static void workdays(RecordScheduleResponseBean schedule, String channel, String type) {
        RecordScheduleResponseBean.ScheduleInfo info = schedule.getChannelInfo().get(channel).getScheduleInfo().get(0);
        info.setScheduleType(type);
        info.getWeek().get(1).setTime(Collections.singletonList("08:00-18:00"));
    }

    @Test
    public void recordSettingsSetComeBack() throws Exception {
        assertTrue(await(RecordSettingFunction.getRecordSettingPageRange(context, info())).getData().getChannelInfo().get("CH2").get("stream_mode").getItems().contains("SubStream"));
        RecordSettingRequestBean ch2 = new RecordSettingRequestBean();
        ch2.setChannel(Collections.singletonList("CH2"));
        RecordSettingResponseBean record = await(RecordSettingFunction.getRecordSettingParamData(context, wrap(ch2), info())).getData();
        // Changes the stream mode and the record switch of CH2, then expects the read after saving
        // to equal the edited bean as a whole.
        record.getChannelInfo().get("CH2").setStreamMode("SubStream");
        record.getChannelInfo().get("CH2").setRecordSwitch(false);
        assertEquals("success", await(RecordSettingFunction.setRecordSettingParamData(context, wrap(record), info())).getResult());
        assertEquals(record, await(RecordSettingFunction.getRecordSettingParamData(context, wrap(ch2), info())).getData());
    }
}
