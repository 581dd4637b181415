/*
 * Checks the channel and alarm settings functions by saving a bean and asserting that the next
 * read returns it. Beans are built from JSON text with the library's own Gson in bean(). Results
 * are compared either with equals or by serializing both sides with json(). Each test also reads
 * the matching range and asserts its channel maximum or which settings it limits. The motion and
 * PIR tests show that the alarm and channel pages of one feature are stored apart. The voice
 * prompt test shows that removal is addressed by the number passed in.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRemoveResponse;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;
import com.dallatia.network.dallatia.function.AlarmIoFunction;
import com.dallatia.network.dallatia.function.AlarmScheduleFunction;
import com.dallatia.network.dallatia.function.ChannelMotionFunction;
import com.dallatia.network.dallatia.function.DeterrenceFunction;
import com.dallatia.network.dallatia.function.LiveSettingFunction;
import com.dallatia.network.dallatia.function.MotionFunction;
import com.dallatia.network.dallatia.function.PirFunction;
import com.dallatia.network.dallatia.function.VideoCoverFunction;
import com.dallatia.network.dallatia.function.VoicePromptsFunction;
import com.dallatia.network.dallatia.util.GsonUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ChannelAndAlarmConfigTest extends RecorderTest {

    /**
     * Parses with the same Gson the library uses, so the field names in the JSON text must match
     * that Gson's mapping.
     */
    private static <T> T bean(String json, Class<T> type) {
        return GsonUtil.getGson().fromJson(json, type);
    }

    /**
     * Comparing serialized text checks every field that Gson writes, for beans whose equals the
     * test does not rely on.
     */
    private static String json(Object bean) {
        return GsonUtil.getGson().toJson(bean);
    }

    /**
     * Same wrapping as request() in the AI test: the payload goes into the data of a
     * BaseRequestBean.
     */
    private static <T> BaseRequestBean<T> envelope(T data) {
        BaseRequestBean<T> request = new BaseRequestBean<>();
        request.setData(data);
        return request;
    }

    /** The settings a range gives limits for. */
    private static Set<String> limited(VideoCoverChannelsRangeBean range) {
        // IoAlarmRange and PirChannelConfigRange are passed here too, so both must be
        // VideoCoverChannelsRangeBean subtypes; the returned keys are the setting names.
        return range.getChannelInfo().getVideoCoverChannelInfoItemRangeBeanMap().keySet();
    }

    @Test
    public void ioAlarmComesBackAsSet() throws Exception {
        // the device's own alarm inputs, before any Set
        assertEquals(new HashSet<>(Arrays.asList("Local<-1", "Local<-2")),
                await(AlarmIoFunction.getAlarmIoConfig(context, info())).getData().getChannelInfo().keySet());
        // latch_time is sent as a string, and the record and alarm-out targets as lists.
        IoAlarmBean io = bean("{\"channel_info\":{\"Local<-1\":{\"switch\":true,\"alarm_type\":\"NC\",\"latch_time\":\"10\","
                + "\"record_channel\":[\"CH1\"],\"alarm_out\":[\"Local->1\"]}}}", IoAlarmBean.class);
        assertEquals("success", await(AlarmIoFunction.setAlarmIoConfig(context, info(), io)).getResult());
        // The whole bean must serialize the same after the round trip; any field dropped or
        // reformatted on save fails here.
        assertEquals(json(io), json(await(AlarmIoFunction.getAlarmIoConfig(context, info())).getData()));
        IoAlarmRange range = await(AlarmIoFunction.getAlarmIoRange(context, info())).getData();
        assertEquals(2, (int) range.getChannelMax());
        assertTrue(limited(range).contains("alarm_type"));
    }

    @Test
    public void alarmScheduleComesBackForTheChannelsAskedFor() throws Exception {
        AlarmScheduleResponseBean schedules = bean("{\"channel_info\":{"
                + "\"CH1\":{\"schedule_info\":[{\"schedule_type\":\"Motion\",\"week\":{\"Sun\":[1,0]}}]},"
                + "\"CH2\":{\"schedule_info\":[{\"schedule_type\":\"IO\",\"week\":{\"Mon\":[0,1]}}]}}}", AlarmScheduleResponseBean.class);
        // Two channels are saved in one call.
        await(AlarmScheduleFunction.setAlarmScheduleData(context, envelope(schedules), info()));
        AlarmScheduleRequestBean ask = new AlarmScheduleRequestBean();
        ask.setChannel(Collections.singletonList("CH2"));
        // Asking for CH2 alone must return only CH2, with its schedule unchanged.
        AlarmScheduleResponseBean got = await(AlarmScheduleFunction.getAlarmScheduleData(context, envelope(ask), info())).getData();
        assertEquals(Collections.singleton("CH2"), got.getChannelInfo().keySet());
        assertEquals(json(schedules.getChannelInfo().get("CH2")), json(got.getChannelInfo().get("CH2")));
        assertEquals(2, (int) await(AlarmScheduleFunction.getAlarmSchedulePageRange(context, info())).getData().getChannelMax());
    }

    @Test
    public void channelMotionPageComesBackAsSet() throws Exception {
        ChannelMotionRequestBean ask = new ChannelMotionRequestBean();
        // The ask carries only the page type, and the same ask is reused for the range read.
        ask.setPageType(ChannelMotionFunction.REQUEST_PAGE_TYPE);
        ChannelMotionResponseBean page = bean("{\"page_type\":\"ChannelConfig\",\"channel_info\":{\"CH1\":{\"switch\":true,"
                + "\"sensitivity\":5,\"region_setting\":[1,2]}}}", ChannelMotionResponseBean.class);
        await(ChannelMotionFunction.setChannelMotionParamData(context, envelope(page), info()));
        // This compares with equals, unlike the JSON comparisons in the other tests.
        assertEquals(page, await(ChannelMotionFunction.getChannelMotionParamData(context, envelope(ask), info())).getData());
        assertEquals(2, (int) await(ChannelMotionFunction.getChannelMotionPageRange(context, envelope(ask), info())).getData().getChannelMax());
    }

    @Test
    public void motionAlarmPageIsAskedForByItsPageType() throws Exception {
        ChannelMotionResponseBean page = bean("{\"page_type\":\"AlarmConfig\",\"channel_info\":{\"CH1\":{\"switch\":false,"
                + "\"sensitivity\":2}}}", ChannelMotionResponseBean.class);
        // The alarm page is saved as an AlarmConfig page and read back with its page type intact.
        await(MotionFunction.setMotionAlarmConfig(context, info(), page));
        ChannelMotionResponseBean got = await(MotionFunction.getMotionAlarmConfig(context, info())).getData();
        assertEquals(page, got);
        assertEquals("AlarmConfig", got.getPageType());
        assertEquals(2, (int) await(MotionFunction.getMotionAlarmConfigRange(context, info())).getData().getChannelMax());
        ChannelMotionRequestBean ask = new ChannelMotionRequestBean();
        ask.setPageType(ChannelMotionFunction.REQUEST_PAGE_TYPE);
        // The channel page has no channel_info here, so saving the alarm page must not fill it.
        assertNull(await(ChannelMotionFunction.getChannelMotionParamData(context, envelope(ask), info())).getData().getChannelInfo());
    }

    @Test
    public void pirChannelAndAlarmPagesStayApart() throws Exception {
        PirChannelConfig alarm = bean("{\"page_type\":\"AlarmConfig\",\"channel_info\":{\"CH1\":{\"switch\":true}}}", PirChannelConfig.class);
        PirChannelConfig channel = bean("{\"channel_info\":{\"CH1\":{\"switch\":false,\"sensitivity\":3}}}", PirChannelConfig.class);
        // Both PIR pages are saved in turn; each get must return only its own page, so the second
        // save cannot overwrite the first.
        await(PirFunction.setPirAlarmConfig(context, info(), alarm));
        await(PirFunction.setPirChannelConfig(context, info(), channel));
        assertEquals(alarm, await(PirFunction.getPirAlarmConfig(context, info())).getData());
        assertEquals(channel, await(PirFunction.getPirChannelConfig(context, info())).getData());
        PirChannelConfigRange alarmLimits = await(PirFunction.getPirAlarmConfigRange(context, info())).getData();
        assertEquals(2, (int) alarmLimits.getChannelMax());
        // The alarm page range limits light_linkage, and the channel page range limits
        // sensitivity.
        assertTrue(limited(alarmLimits).contains("light_linkage"));
        assertTrue(limited(await(PirFunction.getPirChannelConfigRange(context, info())).getData()).contains("sensitivity"));
    }

    @Test
    public void deterrenceComesBackAsSet() throws Exception {
        DeterrenceResponseBean deterrence = bean("{\"channel_info\":{\"CH1\":{\"switch\":true,\"light_mode\":\"Strobe\","
                + "\"siren_switch\":false}}}", DeterrenceResponseBean.class);
        await(DeterrenceFunction.setDeterrenceScheduleData(context, envelope(deterrence), info()));
        DeterrenceRequestBean ask = new DeterrenceRequestBean();
        ask.setChannel(Collections.singletonList("CH1"));
        // The ask names only CH1, the one channel saved, so the whole bean must match.
        assertEquals(json(deterrence), json(await(DeterrenceFunction.getDeterrenceParamData(context, envelope(ask), info())).getData()));
        assertEquals(2, (int) await(DeterrenceFunction.getDeterrencePageRange(context, info())).getData().getChannelMax());
    }

    @Test
    public void voicePromptsAreListedPlayedAndRemoved() throws Exception {
        // Up to 8 prompts are allowed, and the Normal list starts with two.
        assertEquals(8, (int) await(VoicePromptsFunction.getVoicePromptsRange(context, info())).getData().getAudioMax());
        assertEquals(2, await(VoicePromptsFunction.getVoicePromptsData(context, info(), "Normal")).getData().getAudioInfo().size());
        assertEquals("success", await(VoicePromptsFunction.playAudio(context, info(), 1, "Normal")).getResult());
        // The number given to play and remove names a prompt, not a list position. After removing
        // 0, the remaining prompt sits first in the list, yet playing 0 then fails.
        VoicePromptsRemoveResponse left = await(VoicePromptsFunction.removeAudio(context, info(), 0, "Normal")).getData();
        assertEquals(1, left.getAudioInfo().size());
        assertEquals("Leave the area", left.getAudioInfo().get(0).getName());
        assertEquals("failed", await(VoicePromptsFunction.playAudio(context, info(), 0, "Normal")).getResult());
        // The removal is kept: a fresh read of the Normal list also holds one prompt.
        assertEquals(1, await(VoicePromptsFunction.getVoicePromptsData(context, info(), "Normal")).getData().getAudioInfo().size());
    }

    @Test
    public void liveSettingComesBackAsSet() throws Exception {
        LiveSettingBean osd = bean("{\"channel_info\":{\"CH1\":{\"channel_name\":\"Gate\",\"show_name\":true,\"show_time\":false,"
                + "\"date_format\":\"YYYY/MM/DD\"}}}", LiveSettingBean.class);
        await(LiveSettingFunction.setPageData(context, info(), osd));
        // The date format string and both show flags must come back exactly as sent.
        assertEquals(json(osd), json(await(LiveSettingFunction.getPageData(context, info())).getData()));
        assertEquals(2, (int) await(LiveSettingFunction.getPageRange(context, info())).getData().getChannelMax());
    }

    @Test
    public void videoCoverComesBackAsSet() throws Exception {
        // One privacy zone is saved, with its rectangle in left, top, width and height.
        VideoCoverChannelsBean cover = bean("{\"channel_info\":{\"CH1\":{\"privacy_zone_enable\":true,\"zone_info\":[{\"zone_no\":1,"
                + "\"zone_enable\":true,\"rect\":{\"left\":10,\"top\":20,\"width\":30,\"height\":40}}]}}}", VideoCoverChannelsBean.class);
        await(VideoCoverFunction.setVideoCoverData(context, cover, info()));
        assertEquals(cover, await(VideoCoverFunction.getVideoCoverData(context, info())).getData());
        // The range reports zone_no up to 4.
        assertEquals(4, (int) await(VideoCoverFunction.getVideoCoverRange(context, info())).getData().getChannelInfo()
                .getVideoCoverChannelInfoItemRangeBeanMap().get("zone_no").getMax());
    }
}
