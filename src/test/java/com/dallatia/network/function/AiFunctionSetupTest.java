/*
 * Checks that the AI setup pages of AiFunction keep what is saved to them: a value written through
 * a set call must come back on the next get. Each test reads a setup, edits its bean and sends it
 * back through request(). It then reads again and asserts on the stored state. The face detection,
 * SOD and cross count tests share roundTrip, which also proves that a partial save leaves unsent
 * channels alone. The heat map and cross count statistics tests first load detection events with
 * detections(). They then assert the exact counts that the query returns for those events.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsResultBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;
import com.dallatia.network.dallatia.function.AiFunction;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;
import standin.recorder.AiRoutes;
import standin.recorder.RecorderServer;

public class AiFunctionSetupTest extends RecorderTest {

    /**
     * Wraps a payload in a BaseRequestBean, so a bean just read from a get and then edited can be
     * sent straight back through a setter.
     */
    static <T> BaseRequestBean<T> request(T data) {
        BaseRequestBean<T> request = new BaseRequestBean<>();
        request.setData(data);
        return request;
    }

    /**
     * Builds the channel list that every get here sends, always tagged CHANNEL_CONFIG; with no
     * names it sends an empty list, as the LCD range read does.
     */
    private static BaseRequestBean<ChannelListRequestBean> channels(String... channels) {
        ChannelListRequestBean list = new ChannelListRequestBean();
        list.setPageType(AiFunction.PageType.CHANNEL_CONFIG);
        list.setChannel(Arrays.asList(channels));
        return request(list);
    }

    /** Reads CH1 and CH2, sets CH1's switch and sensitivity, and reads both again. */
    private <B extends LcdResponseBean<String>> B roundTrip(Observable<BaseResponseBean<B>> get,
            Function<B, Observable<BaseResponseBean<NoAttributeBean>>> set,
            Observable<BaseResponseBean<B>> getAgain) throws Exception {
        // Both channels must start at sensitivity 50, because the final assertion reads CH2 at 50
        // again.
        B setup = await(get).getData();
        assertEquals(AiFunction.PageType.CHANNEL_CONFIG, setup.getPageType());
        assertEquals(Integer.valueOf(50), setup.getChannelInfo().get("CH1").getSensitivity());
        setup.getChannelInfo().get("CH1").setSwitchX(true);
        setup.getChannelInfo().get("CH1").setSensitivity(80);
        // Dropping CH2 means only CH1 is sent, so the CH2 check below proves that a save leaves
        // channels it does not carry as they were.
        setup.getChannelInfo().remove("CH2");
        // The save answers with a result string and no data; anything but success fails here,
        // before the reread.
        assertEquals("success", await(set.apply(setup)).getResult());
        // This is a separate Observable awaited only after the save, so its reply shows the stored
        // state rather than the first read.
        B after = await(getAgain).getData();
        assertEquals(true, after.getChannelInfo().get("CH1").isSwitchX());
        assertEquals(Integer.valueOf(80), after.getChannelInfo().get("CH1").getSensitivity());
        assertEquals(Integer.valueOf(50), after.getChannelInfo().get("CH2").getSensitivity());
        return after;
    }

    @Test
    public void faceDetectionSetupIsReadAndSavedPerChannel() throws Exception {
        // Each setup test passes two get Observables built from the same arguments: one for the
        // first read and one for the read after saving.
        roundTrip(AiFunction.getFaceDetection(context, channels("CH1", "CH2"), info()),
                b -> AiFunction.setFaceDetection(context, request(b), info()),
                AiFunction.getFaceDetection(context, channels("CH1", "CH2"), info()));
    }

    @Test
    public void sodSetupIsReadAndSaved() throws Exception {
        roundTrip(AiFunction.getSod(context, channels("CH1", "CH2"), info()),
                b -> AiFunction.setSod(context, request(b), info()),
                AiFunction.getSod(context, channels("CH1", "CH2"), info()));
    }

    @Test
    public void crossCountSetupIsReadAndSaved() throws Exception {
        roundTrip(AiFunction.getCrossCount(context, channels("CH1", "CH2"), info()),
                b -> AiFunction.setCrossCount(context, request(b), info()),
                AiFunction.getCrossCount(context, channels("CH1", "CH2"), info()));
    }

    @Test
    public void pvdTargetTypesComeBackAsTheListOrTheStringThatWasSet() throws Exception {
        // The range lists the allowed target types, and asList checks both the values and their
        // order.
        assertEquals(Arrays.asList("Human", "Vehicle"), await(AiFunction.getPvdRange(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").get("target_type").getItems());
        // The PVD setup can be typed with a list or a string for target_type; here the list form
        // is read, edited and saved.
        PvdResponseBean<List<String>> setup = await(AiFunction.getPvdTypeArray(context, channels("CH1"), info())).getData();
        setup.getChannelInfo().get("CH1").setTargetType(Arrays.asList("Human", "Vehicle"));
        await(AiFunction.setPvd(context, request(setup), info()));
        assertEquals(Arrays.asList("Human", "Vehicle"), await(AiFunction.getPvdTypeArray(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").getTargetType());
        // The string form of a list fails to parse: the caller gets an empty reply.
        assertNull(await(AiFunction.getPvdTypeString(context, channels("CH1"), info())).getData());

        // A bean built from scratch carries only CH1 with one string target type; after this save
        // the string-typed read parses again.
        PvdResponseBean<String> single = new PvdResponseBean<>();
        PvdResponseBean.ChannelDetail<String> detail = new PvdResponseBean.ChannelDetail<>();
        detail.setTargetType("Vehicle");
        single.setChannelInfo(Collections.singletonMap("CH1", detail));
        await(AiFunction.setPvd(context, request(single), info()));
        assertEquals("Vehicle", await(AiFunction.getPvdTypeString(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").getTargetType());
    }

    @Test
    public void pidSetupKeepsItsTargetTypes() throws Exception {
        // The range is read for CH2 alone, and its sensitivity maximum is 100.
        assertEquals(Integer.valueOf(100), await(AiFunction.getPidRange(context, channels("CH2"), info()))
                .getData().getChannelInfo().get("CH2").get("sensitivity").getMax());
        PidResponseBean<List<String>> setup = await(AiFunction.getPidTypeArray(context, channels("CH2"), info())).getData();
        // A one-item list is saved and must come back as that same one-item list.
        setup.getChannelInfo().get("CH2").setTargetType(Collections.singletonList("Human"));
        await(AiFunction.setPid(context, request(setup), info()));
        assertEquals(Collections.singletonList("Human"), await(AiFunction.getPidTypeArray(context, channels("CH2"), info()))
                .getData().getChannelInfo().get("CH2").getTargetType());
    }

    @Test
    public void lcdRuleLinesAreSaved() throws Exception {
        // With no channel named, the LCD range still reports a channel maximum of 2.
        assertEquals(Integer.valueOf(2), await(AiFunction.getLcdRange(context, channels(), info())).getData().getChannelMax());
        LcdResponseBean<String> setup = await(AiFunction.getLcdTypeString(context, channels("CH1"), info())).getData();
        // Only X1 and Y2 are set on the line, and the check reads back only Y2 and the rule type.
        LcdResponseBean.RuleLine line = new LcdResponseBean.RuleLine();
        line.setX1(10);
        line.setY2(90);
        LcdResponseBean.RuleNumber rule = new LcdResponseBean.RuleNumber();
        rule.setRuleLine(line);
        rule.setRuleType("A->B");
        setup.getChannelInfo().get("CH1").setRuleInfo(Collections.singletonMap("rule_1", rule));
        await(AiFunction.setLcd(context, request(setup), info()));
        // The setup was saved through the string-typed bean but is reread through the array-typed
        // one, so rule_info must survive either typing.
        LcdResponseBean.RuleNumber back = await(AiFunction.getLcdTypeArray(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").getRuleInfo().get("rule_1");
        assertEquals("A->B", back.getRuleType());
        assertEquals(Integer.valueOf(90), back.getRuleLine().getY2());
    }

    /**
     * Loads the events that the statistics queries count; Arrays.toString joins the objects
     * between brackets with commas, so the text parses as one JSON array.
     */
    private void detections(String... events) {
        recorder.put(AiRoutes.EVENTS, RecorderServer.GSON.fromJson(Arrays.toString(events), JsonArray.class));
    }

    @Test
    public void heatMapSetupAndItsStatisticsCountTheDetections() throws Exception {
        HeatMapResponse setup = await(AiFunction.getHeatMap(context, channels("CH1"), info())).getData();
        setup.getChannelInfo().get("CH1").setSwitchX(true);
        await(AiFunction.setHeatMap(context, request(setup), info()));
        assertEquals(true, await(AiFunction.getHeatMap(context, channels("CH1"), info())).getData()
                .getChannelInfo().get("CH1").isSwitchX());

        // Only CH1 Human detections inside hours 8 to 18 should count: the two at 10:15 and 10:45.
        // The 20:00 one is outside the window, the Vehicle one is the wrong type and the last is
        // on CH2.
        detections("{channel:'CH1',time:'2024-05-01 10:15:00',detection_type:'Human',x:0.0,y:0.0}",
                "{channel:'CH1',time:'2024-05-01 10:45:00',detection_type:'Human',x:0.99,y:0.99}",
                "{channel:'CH1',time:'2024-05-01 20:00:00',detection_type:'Human',x:0.0,y:0.0}",
                "{channel:'CH1',time:'2024-05-01 10:30:00',detection_type:'Vehicle',x:0.0,y:0.0}",
                "{channel:'CH2',time:'2024-05-01 10:30:00',detection_type:'Human',x:0.0,y:0.0}");
        // The query is read first so that its CH1 detail exists; the date and hour window are
        // filled in on that bean, and the set call returns the counts.
        HmStatisticsRequest query = await(AiFunction.getHmStatistics(context, channels("CH1"), info())).getData();
        HmStatisticsRequest.ChannelDetail ch1 = query.getChannelInfo().get("CH1");
        ch1.setDate("2024-05-01");
        ch1.setStartHour(8);
        ch1.setEndHour(18);
        HmStatisticsResponse.ChannelDetail stats = await(AiFunction.setHmStatistics(context, request(query), info()))
                .getData().getChannelInfo().get("CH1");
        // The space map holds width times height cells; the detection at x,y 0.0 lands in the
        // first cell and the one at 0.99 in the last.
        int width = stats.getHeatMapWidth();
        assertEquals(width * stats.getHeatMapHeight(), stats.getSpaceHeatMap().size());
        // Each end cell is 1: the Vehicle detection at 0.0 and the 20:00 one do not add to the
        // first cell.
        assertEquals(Integer.valueOf(1), stats.getSpaceHeatMap().get(0));
        assertEquals(Integer.valueOf(1), stats.getSpaceHeatMap().get(width * stats.getHeatMapHeight() - 1));
        // The time map is indexed by hour, so hour 10 holds both counted detections and hour 20,
        // outside the window, holds 0.
        assertEquals(Integer.valueOf(2), stats.getTimeHeatMap().get(10));
        assertEquals(Integer.valueOf(0), stats.getTimeHeatMap().get(20));
        // The sent query is kept, so a fresh read still reports start hour 8.
        assertEquals(Integer.valueOf(8), await(AiFunction.getHmStatistics(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").getStartHour());
    }

    @Test
    public void ccStatisticsCountTheCrossingsOfTheReportAskedFor() throws Exception {
        // This range is read with an empty NoAttributeBean instead of a channel list.
        assertEquals(Arrays.asList("Daily", "Weekly", "Monthly", "Yearly"), await(AiFunction.getCcStatisticsRange(context,
                request(new NoAttributeBean()), info())).getData().getChannelInfo().get("CH1").get("report_type").getItems());
        // There are three Enter crossings and one Leave on CH1: on the search day, on the third
        // day (with the Leave) and on the ninth day.
        detections("{channel:'CH1',time:'2024-05-01 09:00:00',detection_type:'Human',cross_type:'Enter'}",
                "{channel:'CH1',time:'2024-05-03 09:00:00',detection_type:'Human',cross_type:'Enter'}",
                "{channel:'CH1',time:'2024-05-03 11:00:00',detection_type:'Human',cross_type:'Leave'}",
                "{channel:'CH1',time:'2024-05-09 09:00:00',detection_type:'Human',cross_type:'Enter'}");
        CcStatisticsBean query = await(AiFunction.getCcStatistics(context, channels("CH1"), info())).getData();
        CcStatisticsBean.ChannelDetail ch1 = query.getChannelInfo().get("CH1");
        ch1.setSearchDate("2024-05-01");
        ch1.setReportType("Weekly");
        CcStatisticsResultBean.ChannelDetail result = await(AiFunction.setCcStatistics(context, request(query), info()))
                .getData().getChannelInfo().get("CH1");
        // A weekly report has seven daily counts from the search day: 1 on day one and 1 on day
        // three, where the Leave is not counted under the initial cross type. The ninth day falls
        // outside the week.
        assertEquals(Arrays.asList(1, 0, 1, 0, 0, 0, 0), result.getCount());
        // With All, the Leave is counted too; the monthly report has 31 days, and the third day,
        // at index 2, holds Enter plus Leave, which is 2.
        ch1.setCrossType("All");
        ch1.setReportType("Monthly");
        result = await(AiFunction.setCcStatistics(context, request(query), info())).getData().getChannelInfo().get("CH1");
        assertEquals(31, result.getCount().size());
        assertEquals(Integer.valueOf(2), result.getCount().get(2));
        // The report type sent with the last query is kept for the next read.
        assertEquals("Monthly", await(AiFunction.getCcStatistics(context, channels("CH1"), info()))
                .getData().getChannelInfo().get("CH1").getReportType());
    }
}
