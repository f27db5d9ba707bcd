package com.emc.commons.utils;

import java.util.Calendar;

/**
 * A time of day on a given {@link Day}, in the default time zone. Fields can be set and moved;
 * adding runs over into the neighbouring days.
 */
public class Time {

    private final Calendar calendar;

    /**
     * The current time.
     */
    public Time() {
        calendar = Calendar.getInstance();
    }

    public Time(Day day, int hours, int minutes, int seconds) {
        calendar = day.getCalendar();
        setHours(hours);
        setMinutes(minutes);
        setSeconds(seconds);
    }

    /**
     * Moves to the given day, keeping the time of day.
     */
    public void setDay(Day day) {
        final Calendar c = day.getCalendar();
        calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public void setHours(int hours) {
        calendar.set(Calendar.HOUR_OF_DAY, hours);
    }

    public void setMinutes(int minutes) {
        calendar.set(Calendar.MINUTE, minutes);
    }

    public void setSeconds(int seconds) {
        calendar.set(Calendar.SECOND, seconds);
    }

    public void setMilliSeconds(int milliSeconds) {
        calendar.set(Calendar.MILLISECOND, milliSeconds);
    }

    public void addHours(int hours) {
        calendar.add(Calendar.HOUR_OF_DAY, hours);
    }

    public void addMinutes(int minutes) {
        calendar.add(Calendar.MINUTE, minutes);
    }

    public void subtractDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, -days);
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
