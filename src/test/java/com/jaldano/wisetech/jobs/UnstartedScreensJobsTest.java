/*
 * Robolectric tests that drive screens no other screen opens, each starting from data seeded in
 * the test cloud and ending in assertions on views, toasts and the screen in front. The tests set
 * up in a fixed order: create the account, save its login, add devices and records, and only then
 * launch, because the screens read that state as they start. The guide test checks the pager and
 * its dot row, then drags past the last page. The calendar test puts the event fragment into the
 * current main screen and filters it by day. The other two tests switch the older main screen's
 * tabs and check both a failed and a successful login on the second login screen.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.MainActivity2;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.GuideActivity;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.EventFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.EventNewFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.PersonalFragement;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.MyCodeUitls;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.cloud.CloudServer;

/** Screens nothing in the app starts: the guide, the calendar event list, the older main and login screens. */
public class UnstartedScreensJobsTest extends AppTest {

    @Test
    public void theGuideShowsItsSevenPagesAndSwipingOnPastTheLastOpensTheLogin() {
        Activity guide = screens.launch(GuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp);
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.indication);
        assertEquals(7, pages.getAdapter().getCount());
        assertEquals(7, dots.getChildCount());
        // Jumps to the last page without animation; settle lets the page listener run, after which
        // the seventh dot (index 6) must be drawn from indication_sel.
        pages.setCurrentItem(6, false);
        screens.settle();
        assertEquals(R.drawable.indication_sel, shadowOf(((ImageView) dots.getChildAt(6)).getDrawable()).getCreatedFromResId());
        // Each pass drags the pager leftwards and settles. The cap of 10 stops the loop if the
        // guide never leaves. The check below then demands more than one drag, so a single drag
        // from the last page must not open the login.
        int swipes = 0;
        while (screens.current() == guide && swipes < 10) {
            pages.beginFakeDrag();
            pages.fakeDragBy(-100);
            pages.endFakeDrag();
            screens.settle();
            swipes++;
        }
        assertTrue(swipes > 1);
        assertTrue(screens.current() instanceof LoginActivity);
    }

    @Test
    public void theCalendarEventListShowsAllEventsThenThoseOfThePickedDayAndOpensOne() {
        CloudServer.Account owner = account("13800000173", "secret17");
        saveLogin(owner, "secret17");
        CloudServer.Device host = cloud.addDevice(owner, "H1703", "Office", "0", "9");
        cloud.addRecord(host, "Armed away", "1", "");
        cloud.addRecord(host, "Disarmed", "1", "");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The second stored record is moved to yesterday, so only the other record ("Armed away",
        // checked below) falls on today. The time is written with CloudServer.TIME_FORMAT and
        // Locale.US so the cloud reads it in its own format.
        JSONObject old = cloud.records().get(1);
        old.put("time", new SimpleDateFormat(CloudServer.TIME_FORMAT, Locale.US).format(yesterday.getTime()));

        FragmentActivity main = (FragmentActivity) screens.launch(MainActivity.class);
        // commitNow swaps the fragment in synchronously, so the list exists before the settle and
        // the lookups that follow.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new EventFragment()).commitNow();
        screens.settle();
        ListView list = (ListView) main.findViewById(R.id.lv);
        // Header and footer rows are subtracted so the count is data rows only: both records show
        // before a day is picked.
        int rows = list.getHeaderViewsCount() + list.getFooterViewsCount();
        assertEquals(2, list.getAdapter().getCount() - rows);

        // Picking today's cell keeps one record, and position 1 holds it, after the header row at
        // 0.
        today((ViewGroup) main.findViewById(R.id.calendarView)).performClick();
        screens.settle();
        assertEquals(1, list.getAdapter().getCount() - rows);
        assertEquals("Armed away", ((RecordMessage) list.getAdapter().getItem(1)).getContent());
        // Clicking that row must open the host message detail screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(screens.settle() instanceof DeviceMsgDetailHostActivity);
    }

    /** The day cell of today in the calendar (not a grey day of a neighbour month). */
    private View today(ViewGroup calendar) {
        // Cells are matched by their day number as text. A number can appear twice when grey days
        // of a neighbour month fill the grid, so cells in that text colour are skipped.
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (day.equals(cell.getText().toString()) && cell.getCurrentTextColor() != 0xFF9E9E9E) {
                    return cell;
                }
            }
        }
        // Fails the test rather than returning null, so a calendar that lacks today's cell shows
        // up here.
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void theOlderMainScreenListsTheDevicesAndSwitchesItsThreeTabs() {
        CloudServer.Account owner = account("13800000174", "secret17");
        saveLogin(owner, "secret17");
        cloud.addDevice(owner, "H1704", "Store", "0", "9");
        MainActivity2 main = (MainActivity2) screens.launch(MainActivity2.class);
        Class<?>[] tabs = {DeviceFragment.class, EventNewFragment.class, PersonalFragement.class};
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab);
        assertEquals(tabs.length, bar.getChildCount());
        // The single device added above must give exactly one row in the device list.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.lv)).getAdapter().getItemCount());
        // Tabs are clicked from last to first, so even the first tab, already shown at launch, is
        // reached by a real switch; each click must put that tab's fragment class into the
        // container.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            screens.settle();
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(tabs[i], page.getClass());
        }
        // After the screen starts and the tabs switch, the account's language on the cloud reads
        // "1".
        assertEquals("1", owner.language);
    }

    @Test
    public void theSecondLoginScreenLogsInAndTellsAWrongPassword() {
        account("13800000175", "secret17");
        // Fully qualified because the other LoginActivity, in a different package, is imported.
        Activity login = screens.launch(com.jaldano.wisetech.activity.wisetech_ui.LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_user)).setText("13800000175");
        ((EditText) login.findViewById(R.id.et_pass)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password keeps the same screen in front, and the toast text is what
        // MyCodeUitls.getToastStr gives for the cloud's WRONG_PASSWORD code.
        assertSame(login, screens.settle());
        assertEquals(MyCodeUitls.getToastStr(app, String.valueOf(CloudServer.WRONG_PASSWORD)), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_pass)).setText("secret17");
        login.findViewById(R.id.btn_login).performClick();
        // Retrying with the right password on the same screen must land on MainActivity.
        assertTrue(screens.settle() instanceof MainActivity);
    }
}
