/*
 * Runs the playback functions against the recorder for channels CH1 and CH2 in May 2024 and checks
 * the shape of what comes back. Record search returns one list per channel, month search returns a
 * per-day map, and the picture list holds entries whose pic_info is an opaque key for fetching one
 * picture. The picture test chains two calls: it passes the pic_info from the list straight into
 * the single-picture request and checks that it is echoed.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.bean.MonthSearchRequest;
import com.dallatia.network.dallatia.bean.MonthSearchResponse;
import com.dallatia.network.dallatia.bean.PlayBackPicRequest;
import com.dallatia.network.dallatia.bean.PlayBackPicResponse;
import com.dallatia.network.dallatia.bean.RecordPicInfoRequest;
import com.dallatia.network.dallatia.bean.RecordPicInfoResponse;
import com.dallatia.network.dallatia.bean.RecordSearchRequest;
import com.dallatia.network.dallatia.bean.RecordSearchResponse;
import com.dallatia.network.dallatia.function.PlayBackFunction;

import org.junit.Test;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Record search, month search and the two picture calls, over the stand-in's recordings. */
public class PlayBackFunctionTest extends RecorderTest {
    /**
     * Fills any RecordSearchRequest subtype with the given channels and the whole of May 2024. It
     * returns the request as its own type, so a PlayBackPicRequest can go straight to the picture
     * call.
     */
    private static <T extends RecordSearchRequest> T may(T request, String... channels) {
        request.setChannel(Arrays.asList(channels));
        request.setStartDate("2024-05-01");
        request.setEndDate("2024-05-31");
        return request;
    }

    @Test
    public void recordSearchAnswersPerChannelWithTheAskedTypes() throws Exception {
        RecordSearchRequest request = may(new RecordSearchRequest(), "CH1", "CH2");
        request.setRecordType(3);
        List<List<RecordSearchResponse.Record>> records = await(PlayBackFunction.searchRecord(context, request, info())).getData().getRecords();
        // The record type is sent as a bare number in the body.
        assertTrue(recorder.lastRequest().body.contains("\"record_type\":3"));
        // There is one inner list per requested channel, in request order: CH1 has two recordings
        // and CH2 has none.
        assertEquals(2, records.size());
        assertEquals(2, records.get(0).size());
        assertEquals("CH1", records.get(0).get(1).getChannel());
        assertEquals(2, records.get(0).get(1).getRecordType());
        assertEquals("12:10:00", records.get(0).get(1).getStartTime());
        assertEquals(0, records.get(1).size());
    }

    @Test
    public void monthSearchMarksTheDaysWithRecordings() throws Exception {
        MonthSearchRequest request = new MonthSearchRequest();
        request.setChannel(Arrays.asList("CH1", "CH2"));
        request.setYear(2024);
        request.setMonth(5);
        MonthSearchResponse month = await(PlayBackFunction.searchMonth(context, request, info())).getData();
        // Thirty-one entries, one per day of May, indexed from zero, so index 2 is 3 May and index
        // 16 is 17 May.
        assertEquals(31, month.getIsHasRec().size());
        assertEquals(Integer.valueOf(1), month.getIsHasRec().get(2));
        assertEquals(Integer.valueOf(0), month.getIsHasRec().get(3));
        assertEquals(Integer.valueOf(3), month.getRecordType().get(2));
        assertEquals(Integer.valueOf(4), month.getRecordType().get(16));
    }

    @Test
    public void pictureListGivesTheInfoThatFetchesOnePicture() throws Exception {
        PlayBackPicResponse all = await(PlayBackFunction.getRecPictureAllInfo(context, may(new PlayBackPicRequest(), "CH2"), info())).getData();
        assertFalse(all.isOverload());
        assertEquals(1, all.getAllPicNum());
        // The pic_info string is not parsed here; it is only handed back to fetch that picture.
        String picInfo = all.getAllPicInfo().get(0).getPicInfo();

        RecordPicInfoRequest request = new RecordPicInfoRequest();
        request.setPicInfo(picInfo);
        RecordPicInfoResponse picture = await(PlayBackFunction.getRecPictureByInfo(context, request, info())).getData();
        assertEquals("{\"data\":{\"pic_info\":\"" + picInfo + "\"}}", recorder.lastRequest().body);
        assertEquals(picInfo, picture.getPicInfo());
        // The picture comes Base64-encoded, and bytes 1 to 3 of a PNG file are the ASCII letters
        // of its signature.
        byte[] png = Base64.getDecoder().decode(picture.getPicData());
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
