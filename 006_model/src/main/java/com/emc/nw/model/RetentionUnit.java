package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One retention period: a duration in a unit (days, weeks, months, years).
 */
@XmlRootElement
public class RetentionUnit
{
    private int duration;
    private String unit;

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }
}
