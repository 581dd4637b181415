/*
 * Stand-in for the month calendar library's day (com.haibin.calendarview.Calendar), which no
 * registry serves: one day of the calendar, read by the app as its local midnight.
 */
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    /** month is 1 to 12. */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }
}
