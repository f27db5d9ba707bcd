/*
 * Three int settings for the appliance's daily windows, each 0 until set, passed through
 * getter/setter pairs with no range or consistency check.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Daily backup and blackout windows of the appliance.
 */
@XmlRootElement
public class MaintenanceWindow
{
    /**
     * Its unit and encoding are not fixed here, unlike the two durations, whose names give
     * minutes.
     */
    private int backupStartTime;
    private int backupDurationInMinutes;
    /**
     * Nothing checks that the blackout and backup durations fit together within a day.
     */
    private int blackoutDurationInMinutes;

    public int getBackupStartTime()
    {
        return backupStartTime;
    }

    public void setBackupStartTime(int backupStartTime)
    {
        this.backupStartTime = backupStartTime;
    }

    public int getBackupDurationInMinutes()
    {
        return backupDurationInMinutes;
    }

    public void setBackupDurationInMinutes(int backupDurationInMinutes)
    {
        this.backupDurationInMinutes = backupDurationInMinutes;
    }

    public int getBlackoutDurationInMinutes()
    {
        return blackoutDurationInMinutes;
    }

    public void setBlackoutDurationInMinutes(int blackoutDurationInMinutes)
    {
        this.blackoutDurationInMinutes = blackoutDurationInMinutes;
    }
}
