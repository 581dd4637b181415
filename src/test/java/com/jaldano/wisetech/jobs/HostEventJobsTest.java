/*
 * Checks the event screens end to end. Each test seeds event records on the test CloudServer,
 * opens the app from WelcomeActivity, and then reads two things: what the lists show, and which
 * getRecord requests the app sent. event() backdates a record right after adding it, and
 * contents() and row() read the lists. recordRequests() pulls the getRecord parameters out of the
 * server's request log in the order they arrived. The first test walks one host's history with its
 * calendar filter and detail page; the others cover the main screen's events tab: paging, an empty
 * history and pull-to-refresh.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechEventActivity;
import com.jaldano.wisetech.entry.bean.RecordMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.cloud.CloudServer;
import standin.host.Screens;

/**
 * One host's event history by day and all devices' events (paged), each with the event
 * detail screen. The events are those the hosts reported to the stand-in.
 */
@Config(qualifiers = "w360dp-h800dp")
public class HostEventJobsTest extends AppTest {
    /**
     * Both hosts belong to the same login, so the all-devices tab mixes their events, while the
     * per-host screen must show only this host's events.
     */
    private CloudServer.Device host;
    private CloudServer.Device office;

    @Before
    public void hosts() {
        // Each test starts logged in as this account with both hosts bound to it, before any
        // screen is launched.
        CloudServer.Account me = account("13800000030", "secret30");
        saveLogin(me, "secret30");
        host = cloud.addDevice(me, "H3000", "Villa", "0", "9");
        office = cloud.addDevice(me, "H3001", "Office", "0", "9");
    }

    private static String day(int daysAgo, String format) {
        // Counts back from the current clock, so expected dates match what the app computes for
        // today; Calendar handles stepping back across a month end.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Locale.US keeps digits and names in the formatted date independent of the machine's
        // locale.
        return new SimpleDateFormat(format, Locale.US).format(c.getTime());
    }

    /** An event the host reported daysAgo days ago. */
    private void event(CloudServer.Device d, String content, String type, String zone, int daysAgo) {
        // addRecord stamps its own time. The new record is then found as the last one in the list,
        // which relies on addRecord appending, and its time is overwritten to backdate it.
        cloud.addRecord(d, content, type, zone);
        List<JSONObject> all = cloud.records();
        all.get(all.size() - 1).put("time", day(daysAgo, CloudServer.TIME_FORMAT));
    }

    private Activity open(Activity from, int button) {
        from.findViewById(button).performClick();
        return screens.settle();
    }

    private Activity openRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return screens.settle();
    }

    /** The events the list shows, between its header and footer rows. */
    private static String contents(ListView list) {
        List<String> out = new ArrayList<>();
        // Index 0 is the list's header row and the last index is its footer, so a list whose count
        // is 4 yields the events at positions 1 and 2.
        for (int i = 1; i < list.getCount() - 1; i++) {
            out.add(((RecordMessage) list.getItemAtPosition(i)).getContent());
        }
        return out.toString();
    }

    private static TextView todayCell(View v) {
        // A calendar cell counts as today when it is a clickable bold TextView whose text is
        // today's day of month, for example "7" on the 7th.
        if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getTypeface() == Typeface.DEFAULT_BOLD
                && ((TextView) v).getText().toString().equals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))) {
            return (TextView) v;
        }
        // Otherwise the children are searched depth first; the first match in child order wins,
        // and null means that no cell under v matched.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = todayCell(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<JSONObject> recordRequests() {
        List<JSONObject> out = new ArrayList<>();
        // Keeps the request order, so the last entry is the newest getRecord call.
        for (JSONObject r : cloud.requests()) {
            if ("getRecord".equals(r.getString("method"))) {
                out.add(r.getJSONObject("params"));
            }
        }
        return out;
    }

    @Test
    public void theHostsEventsByDayAndAnEventsDetail() {
        // Two host events two days apart plus one office event that the host's screen must leave
        // out; the newest host event comes first in the list.
        event(host, "Disarmed", "1", "", 2);
        event(host, "Zone alarm", "2", "3", 0);
        // Index 1 is the Zone alarm just added; it is marked with category 1 before any screen
        // loads the records.
        cloud.records().get(1).put("category", 1);
        event(office, "Armed away", "1", "", 0);
        Activity main = screens.launch(WelcomeActivity.class);
        // The per-host event screen is reached through a popup and then a second screen; each
        // open() waits for the next activity to come to the front.
        main.findViewById(R.id.btn_6).performClick();
        Hosts.popup().findViewById(R.id.btn_jx).performClick();
        Activity events = open(open(screens.settle(), R.id.btn_sys), R.id.btn_event_msg);
        assertTrue(events instanceof WisetechEventActivity);
        ListView list = events.findViewById(R.id.lv);
        assertEquals("[Zone alarm, Disarmed]", contents(list));

        // Tapping today's calendar cell fetches again with a date filter: the newest getRecord
        // request must start at today's midnight and name this host, and the two-day-old event
        // drops out.
        todayCell(events.findViewById(R.id.calendarView)).performClick();
        screens.settle();
        List<JSONObject> asked = recordRequests();
        assertEquals(day(0, "yyyy-MM-dd") + " 00:00:00", asked.get(asked.size() - 1).getString("startTime"));
        assertEquals(host.deviceId, asked.get(asked.size() - 1).getString("deviceId"));
        assertEquals("[Zone alarm]", contents(list));

        // Row 1 is the first event after the header, which is the Zone alarm.
        Activity detail = openRow(list, 1);
        assertTrue(detail instanceof DeviceMsgDetailHostActivity);
        List<String> shown = Screens.texts(detail);
        assertTrue(shown.contains("Device ID: H3000"));
        assertTrue(shown.contains("Device: Villa"));
        // The record's zone 3 is shown as Zone3, and the content line is built from the app's
        // string resources.
        assertTrue(shown.contains("Zone3"));
        assertTrue(shown.contains(app.getString(R.string.nei_rong) + ":" + app.getString(R.string.jian_kong_qu_yu_fa_sheng_bian_hua)));

        // btn_go opens a new event screen for the event's day, holding just that day's Zone alarm.
        Activity dayOfEvent = tap(screens, detail, R.id.btn_go);
        assertTrue(dayOfEvent instanceof WisetechEventActivity && dayOfEvent != events);
        assertEquals("[Zone alarm]", contents(dayOfEvent.findViewById(R.id.lv)));
    }

    private ListView eventsTab(MainActivity main) {
        // Child 2 of the tab bar is the events tab; its rows live in the inner ListView of a
        // PullToRefreshListView.
        main.getTab().getChildAt(2).performClick();
        screens.settle();
        return ((PullToRefreshListView) main.findViewById(R.id.lv)).getListView();
    }

    private void scrollToEnd(ListView list) {
        // count - 2 is the last event row, just above the footer.
        list.setSelection(list.getCount() - 2);
        screens.settle();
        // The registered scroll listener is called directly with SCROLL_STATE_IDLE, so its
        // end-of-list check runs and can ask for the next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        screens.settle();
    }

    private static String row(ListView list, int child, int id) {
        return text(list.getChildAt(child), id);
    }

    @Test
    public void theEventsTabPagesAllDevicesEventsAndOpensOne() {
        // There are 41 office events from three days ago and 40 host events from today. The first
        // page holds the 40 new ones, newest first; after the second page, 80 of the 81 events
        // show, which fits pages of 40.
        for (int i = 0; i < 41; i++) {
            event(office, "Old " + i, "1", "", 3);
        }
        for (int i = 0; i < 40; i++) {
            event(host, "New " + i, "1", "", 0);
        }
        MainActivity main = (MainActivity) screens.launch(WelcomeActivity.class);
        ListView list = eventsTab(main);
        assertEquals("New 39", row(list, 1, R.id.tv_event));
        // The date title appears on the first row of a day and is blank on the later rows of the
        // same day.
        assertEquals(day(0, "yyyy-MM-dd"), row(list, 1, R.id.tv_title_date));
        assertEquals("", row(list, 2, R.id.tv_title_date));

        // Row 2 is the second newest event.
        Activity detail = openRow(list, 2);
        assertTrue(Screens.texts(detail).contains("Event: New 38"));
        // The detail screen is closed so the events tab is in front again before scrolling.
        detail.finish();
        screens.settle();

        scrollToEnd(list);
        JSONObject more = recordRequests().get(recordRequests().size() - 1);
        // The next-page request carries pageOrder 2 and an empty end time.
        assertEquals("2", more.getString("pageOrder"));
        assertEquals("", more.getString("endTime"));
        // The count is the header, 80 events and the footer; position 41 is the last row of the
        // second page, the newest of the old events.
        assertEquals(1 + 80 + 1, list.getCount());
        assertEquals("Old 40", ((RecordMessage) list.getItemAtPosition(41)).getContent());
    }

    @Test
    public void anEmptyHistoryAsksForNoMorePages() {
        ListView list = eventsTab((MainActivity) screens.launch(WelcomeActivity.class));
        // The request count before scrolling: scrolling to the end of an empty list must add no
        // getRecord call.
        int asked = recordRequests().size();
        scrollToEnd(list);
        assertEquals(asked, recordRequests().size());
        // With no events, the list has no adapter.
        assertTrue(list.getAdapter() == null);
    }

    @Test
    public void aPullAfterAnEmptyHistoryListsTheNewEvent() {
        MainActivity main = (MainActivity) screens.launch(WelcomeActivity.class);
        ListView list = eventsTab(main);
        // The event is added after the tab has loaded its empty history, so only the refresh can
        // bring it in.
        event(host, "Zone alarm", "2", "3", 0);
        PullToRefreshListView refresh = main.findViewById(R.id.lv);
        // A drag from y 10 down to 400 in 20-pixel steps, then a release, pulls the list down far
        // enough to start a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 400, 0));
        screens.settle();
        assertEquals("[Zone alarm]", contents(list));
    }
}
