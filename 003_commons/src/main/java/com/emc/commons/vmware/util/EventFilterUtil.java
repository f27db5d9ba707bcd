package com.emc.commons.vmware.util;

import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.EventFilterSpecByEntity;
import com.vmware.vim25.EventFilterSpecByTime;
import com.vmware.vim25.EventFilterSpecByUsername;
import com.vmware.vim25.EventFilterSpecRecursionOption;
import com.vmware.vim25.ManagedObjectReference;

import java.util.Calendar;

/**
 * Utilities to help working with event filters.
 */
public class EventFilterUtil {

    /**
     * Hides the constructor.
     */
    private EventFilterUtil() {
        // Not used.
    }

    /**
     * Creates a new event filter.
     *
     * @return filter for event log history collector.
     */
    public static EventFilterSpec createEventFilterSpec() {
        // The spec has no criteria set, so callers fill in the parts they need.
        return new EventFilterSpec();
    }

    /**
     * Creates a new event filter.
     *
     * @param testTime
     *            milliseconds since January 1, 1970 GMT
     * @param field
     *            {@link java.util.Calendar} field to be modified--Year, Month, Day etc
     * @param up
     *            Work forward or backwards in time
     * @return filter for event log history collector.
     */
    public static EventFilterSpecByTime createFilterSpecByTime(long testTime, int field, boolean up) {
        EventFilterSpecByTime filter = new EventFilterSpecByTime();
        // The calendar uses the default time zone, which decides where field boundaries such as
        // day or month fall.
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(testTime);
        // roll adds or subtracts one unit of the field without carrying into larger fields. For
        // example, rolling MONTH up from December gives January of the same year, not of the next
        // year.
        startTime.roll(field, up);
        filter.setBeginTime(startTime);
        return filter;
    }

    /***
     * Creates a new event filter.
     *
     * @param entity
     * @param rec
     * @return filter for event log history collector.
     */
    public static EventFilterSpecByEntity createFilterSpecByEntity(ManagedObjectReference entity,
            EventFilterSpecRecursionOption rec) {
        EventFilterSpecByEntity filter = new EventFilterSpecByEntity();
        filter.setEntity(entity);
        // The recursion option is passed through unchanged and decides how far below the entity
        // events are collected.
        filter.setRecursion(rec);
        return filter;
    }

    /**
     * Creates a new event filter.
     *
     * @param systemUser
     *            true to look up system user.
     * @param users
     *            Names of users to look up. Null for all users.
     * @return filter for event log history collector.
     */
    public static EventFilterSpecByUsername createFilterSpecByUsername(boolean systemUser, String[] users) {
        EventFilterSpecByUsername filter = new EventFilterSpecByUsername();
        filter.setSystemUser(systemUser);
        // A null user list is passed through as is. Per the parameter doc, null means all users.
        filter.setUserList(users);
        return filter;
    }

}
