package com.emc.commons.utils;

import java.util.Calendar;

/**
 * A calendar day in the default time zone: year, month and day of month, no time of day.
 */
public class Day {

    private final Calendar calendar = Calendar.getInstance();

    /**
     * The day the given instant falls on.
     */
    public Day(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void subtractDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, -days);
    }

    /**
     * A copy of the day, at midnight.
     */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }
}
