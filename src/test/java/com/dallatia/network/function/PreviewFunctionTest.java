/*
 * Exercises the preview functions for PTZ ranges, parameters and control, for floodlight with
 * audio alarm, and for manual alarm outputs. State is read back after each change, so the tests
 * check the effect and not only the result string. The PTZ control test is ordered: zoom and
 * cruise come first, then presets are added in both the new and old bean formats and then cleared,
 * and each later read depends on the earlier commands on CH1. Most requests are wrapped with the
 * request helper from AiFunctionSetupTest. The floodlight and manual alarm calls instead take a
 * bare channel bean, a bare NoAttributeBean or raw JSON text.
 */
package com.dallatia.network.function;

import static com.dallatia.network.function.AiFunctionSetupTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.api.PtzConstants.PtzInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.dallatia.bean.PtzControlRequestBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraSetPresetRequestBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraSetPresetRequestBean;
import com.dallatia.network.dallatia.function.PreviewFunction;

import org.junit.Test;

import java.util.Arrays;

public class PreviewFunctionTest extends RecorderTest {

    private static ChannelRequestBean channel(String name) {
        ChannelRequestBean channel = new ChannelRequestBean();
        channel.setChannel(name);
        return channel;
    }

    /**
     * Every PTZ read in this class targets CH1 through this wrapper.
     */
    private static BaseRequestBean<ChannelRequestBean> ch1() {
        return request(channel("CH1"));
    }

    /**
     * Accepts any command bean, so the control bean and both preset formats go through one path,
     * and returns only the result string.
     */
    private String control(Object command) throws Exception {
        return await(PreviewFunction.controlPtz(context, request(command), info())).getResult();
    }

    @Test
    public void ptzRangesAndParametersOfAChannel() throws Exception {
        assertEquals(Integer.valueOf(100), await(PreviewFunction.getPtzDfRange(context, ch1(), info())).getData().getZoomSlider().getMax());
        assertEquals(Integer.valueOf(255), await(PreviewFunction.getPtzBallHeadCameraRange(context, ch1(), info()))
                .getData().getPresetPoint().getMax());
        // getPtzRange and getPtzParameter resolve to raw JSON text, so these checks look for
        // fields as substrings.
        assertTrue(await(PreviewFunction.getPtzRange(context, ch1(), info())).contains("\"focus_slider\""));
        assertEquals(Integer.valueOf(50), await(PreviewFunction.getPtzDfParameter(context, ch1(), info())).getData().getZoomSlider());
        assertTrue(await(PreviewFunction.getPtzParameter(context, ch1(), info())).contains("\"cruise_state\":false"));
    }

    @Test
    public void ptzControlChangesWhatTheParametersReport() throws Exception {
        PtzControlRequestBean zoom = new PtzControlRequestBean();
        zoom.setChannel("CH1");
        zoom.setCmd(PtzInfo.ZOOM_ADD);
        zoom.setZoomStep(60);
        assertEquals("success", control(zoom));
        // Reuses the zoom bean, so the cruise command still carries the zoom step of 60; its
        // result is not checked.
        zoom.setCmd(PtzInfo.CRUISE);
        zoom.setState(PtzInfo.START);
        control(zoom);
        // The zoom started at 50 and rose by a step of 60, yet the reported value is 100, the zoom
        // slider's range maximum, not 110.
        assertEquals(Integer.valueOf(100), await(PreviewFunction.getPtzDfParameter(context, ch1(), info())).getData().getZoomSlider());

        PtzNewBallHeadCameraSetPresetRequestBean preset = new PtzNewBallHeadCameraSetPresetRequestBean();
        preset.setChannel("CH1");
        preset.setCmd(PtzInfo.ADD_PRESET);
        preset.setPresetPointNo(7);
        preset.setPresetPointName("Gate");
        control(preset);
        PtzOldBallHeadCameraSetPresetRequestBean old = new PtzOldBallHeadCameraSetPresetRequestBean();
        old.setChannel("CH1");
        old.setCmd(PtzInfo.ADD_PRESET);
        old.setPresetPointIndex(3);
        control(old);
        // Preset 7 was added before index 3, yet the list comes back as 3 then 7. Presets from
        // both formats therefore share one list ordered by number.
        assertEquals(Arrays.asList(3, 7), await(PreviewFunction.getPtzOldBallHeadCameraParameter(context, ch1(), info()))
                .getData().getPresetList());
        PtzNewBallHeadCameraGetParameterResponseBean ball = await(PreviewFunction.getPtzNewBallHeadCameraParameter(context, ch1(), info())).getData();
        // The cruise started earlier on the same channel is still reported.
        assertEquals(true, ball.isCruiseState());
        // Index 1 of that shared list is preset 7, which carries the name given by the new-format
        // bean.
        assertEquals("Gate", ball.getPresetPointObj().get(1).getName());

        old.setCmd(PtzInfo.CLEAR_PRESET);
        control(old);
        // The first clear of index 3 succeeds unchecked, and clearing it again fails because it is
        // gone. The unknown command that follows also fails, leaving only preset 7.
        assertEquals("failed", control(old));
        old.setCmd("Ptz_Cmd_Unknown");
        assertEquals("failed", control(old));
        assertEquals(Arrays.asList(7), await(PreviewFunction.getPtzOldBallHeadCameraParameter(context, ch1(), info()))
                .getData().getPresetList());
    }

    @Test
    public void floodlightAndAudioAlarmAreSavedPerChannel() throws Exception {
        Floodlight2AudioAlarmResponseBean before = await(PreviewFunction.getFloodlight2AudioAlarm(context, channel("CH2"), info())).getData();
        assertEquals(Integer.valueOf(10), before.getAudioAlarmValueRange().getMax());
        Floodlight2AudioAlarmRequestBean set = new Floodlight2AudioAlarmRequestBean();
        set.setChannel("CH2");
        set.setFloodLightSwitch(true);
        // The audio alarm value 8 lies inside the reported range, whose maximum is 10.
        set.setAudioAlarmValue(8);
        assertEquals("success", await(PreviewFunction.setFloodlight2AudioAlarm(context, set, info())).getResult());
        Floodlight2AudioAlarmResponseBean after = await(PreviewFunction.getFloodlight2AudioAlarm(context, channel("CH2"), info())).getData();
        assertEquals(true, after.isFloodLightSwitch());
        assertEquals(Integer.valueOf(8), after.getAudioAlarmValue());
        // Only the switch and the audio value were sent, so the floodlight value stays as it was,
        // and CH1 keeps its own switch off.
        assertEquals(before.getFloodLightValue(), after.getFloodLightValue());
        assertEquals(false, await(PreviewFunction.getFloodlight2AudioAlarm(context, channel("CH1"), info())).getData().isFloodLightSwitch());
    }

    @Test
    public void manualAlarmOutputsAreSwitched() throws Exception {
        assertEquals(false, await(PreviewFunction.getManualAlarmDataMap(context, new NoAttributeBean(), info())).getData().get("Local->1"));
        // The request is raw JSON keyed by output name. An output the device does not list, such
        // as Local->9, fails.
        assertEquals("success", await(PreviewFunction.setManualAlarmData(context, "{\"data\":{\"Local->1\":true}}", info())).getResult());
        assertEquals("failed", await(PreviewFunction.setManualAlarmData(context, "{\"data\":{\"Local->9\":true}}", info())).getResult());
        assertEquals(true, await(PreviewFunction.getManualAlarmDataMap(context, new NoAttributeBean(), info())).getData().get("Local->1"));
        // Switching Local->1 on leaves Local->2 off.
        assertEquals(false, await(PreviewFunction.getManualAlarmDataMap(context, new NoAttributeBean(), info())).getData().get("Local->2"));
    }
}
