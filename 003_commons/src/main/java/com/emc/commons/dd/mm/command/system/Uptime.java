package com.emc.commons.dd.mm.command.system;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * The Class Uptime defines a POJO that defines all the parameters needed to monitor a Data Domain System Uptime.
 * 
 */
public class Uptime {

    final boolean filesystem;
    final long    fsBootTime;
    final long    bootTime;
    final int     users;
    final double  load[];

    /**
     * Instantiates a new uptime.
     *
     * @param filesystem the filesystem
     * @param fsBootTime the filesystem boot time
     * @param bootTime the boot time
     * @param users the users
     * @param load the load
     */
    public Uptime(boolean filesystem, long fsBootTime, long bootTime, int users, double[] load) {
        this.filesystem = filesystem;
        this.fsBootTime = fsBootTime;
        this.bootTime = bootTime;
        this.users = users;
        // The copy keeps later changes to the caller's array out of this object. A null load
        // throws NullPointerException here.
        this.load = load.clone();
    }

    /**
     * is filesystem enabled
     *
     * @return true, if is filesystem enabled
     */
    public boolean isFilesystem() {
        return this.filesystem;
    }

    /**
     * Gets the filesystem boot up time
     *
     * @return the filesystem boot up time
     */
    public long getFsBootTime() {
        return this.fsBootTime;
    }

    /**
     * Gets a copy of the load averages.
     *
     * @return the load averages
     */
    public double[] getLoad() {
        // Returns a copy, so callers cannot change the stored load averages.
        return this.load.clone();
    }

    /**
     * Gets the boot up time
     *
     * @return the boot up time
     */
    public long getBootTime() {
        return this.bootTime;
    }

    /**
     * Gets the number of users
     *
     * @return the number of users
     */
    public int getUsers() {
        return this.users;
    }

    @Override
    public String toString() {
        // Times are treated as epoch milliseconds and shown in the default time zone. A new
        // formatter is made on each call, so none is shared between threads.
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        ((SimpleDateFormat) formatter).set2DigitYearStart(new Date());

        StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("bootTime=").append(formatter.format(new Date(getBootTime())));
        sb.append(", filesystem=").append(isFilesystem());
        // The filesystem boot time is printed only when the filesystem flag is true.
        if (isFilesystem())
            sb.append(" ( ").append(formatter.format(new Date(getFsBootTime()))).append(" )");
        sb.append(", users=").append(getUsers());
        sb.append(", load=").append(Arrays.toString(getLoad()));
        sb.append(" ] ");
        return sb.toString();
    }
}
