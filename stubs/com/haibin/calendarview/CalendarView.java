/*
 * Stand-in for the month calendar library's view (com.haibin.calendarview.CalendarView), which
 * no registry serves. A small working replacement built in code: a month grid with the previous
 * and next month arrows; tapping a day selects it (a day of a neighbour month shows that month)
 * and reports it. Today is bold, the selected day white on blue, other months' days grey.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2099;
    private static final int SELECTED = 0xFF1E88E5, OTHER_MONTH = 0xFF9E9E9E, TEXT = 0xFF212121;
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final Calendar[] days = new Calendar[42];
    private int year, month, selYear, selMonth, selDay;
    private OnCalendarSelectListener listener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // In this stub, attrs goes only to LinearLayout, so XML attributes such as the year range
        // or colours have no effect, unlike the library's CalendarView, which reads its own
        // attributes from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = selYear = today.get(java.util.Calendar.YEAR);
        month = selMonth = today.get(java.util.Calendar.MONTH) + 1;
        selDay = today.get(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout header = row();
        header.addView(cell("\u2039",
                v -> show(month == 1 ? year - 1 : year, (month + 10) % 12 + 1)));
        title = cell("", null);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title);
        header.addView(cell("\u203A", v -> show(month == 12 ? year + 1 : year, month % 12 + 1)));
        addView(header);

        LinearLayout week = row();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // In this stub the week always starts on Sunday, whereas the library's CalendarView
            // can be set to start it on Monday or Saturday.
            week.addView(cell(names[java.util.Calendar.SUNDAY + i], null));
        }
        addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                cells[index] = cell("", v -> pick(days[index], index));
                line.addView(cells[index]);
            }
            addView(line);
        }
        show(year, month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) {
            view.setOnClickListener(click);
        }
        return view;
    }

    private void pick(Calendar day, int index) {
        int[] ymd = ymd(index);
        if (ymd[0] < MIN_YEAR || ymd[0] > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(day);
            }
            return;
        }
        selYear = ymd[0];
        selMonth = ymd[1];
        selDay = ymd[2];
        show(selYear, selMonth);
        if (listener != null) {
            listener.onCalendarSelect(day, true);
        }
    }

    /** Year, month (1 to 12) and day of the grid cell at index for the month shown. */
    private int[] ymd(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH,
                index - (c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return new int[]{c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH)};
    }

    private void show(int showYear, int showMonth) {
        if (showYear < MIN_YEAR || showYear > MAX_YEAR) {
            return;
        }
        year = showYear;
        month = showMonth;
        title.setText(String.format(Locale.US, "%04d-%02d", year, month));
        java.util.Calendar now = java.util.Calendar.getInstance();
        for (int i = 0; i < cells.length; i++) {
            int[] ymd = ymd(i);
            days[i] = new Calendar(ymd[0], ymd[1], ymd[2]);
            TextView cell = cells[i];
            cell.setText(String.valueOf(ymd[2]));
            boolean selected = ymd[0] == selYear && ymd[1] == selMonth && ymd[2] == selDay;
            cell.setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : ymd[1] == month ? TEXT : OTHER_MONTH);
            boolean today = ymd[0] == now.get(java.util.Calendar.YEAR)
                    && ymd[1] == now.get(java.util.Calendar.MONTH) + 1
                    && ymd[2] == now.get(java.util.Calendar.DAY_OF_MONTH);
            cell.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
