/*
 * Same fields and order as the client package's PolicyInfo, but this package's package-info places
 * the type and its elements in urn:rallaro, so the two produce different XML.
 */
package com.emc.nw.clientV2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A backup policy: its name, description, backup type and next start time in seconds since the
 * epoch (0 when unscheduled).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyInfo", propOrder = {"name", "desc", "backupType", "nextStartTime"})
public class PolicyInfo
{
    protected String name;
    protected String desc;
    // Plain string; binding does not check it against any enum.
    protected String backupType;
    // A primitive, so 0 stands both for never set and for unscheduled.
    protected long nextStartTime;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getBackupType()
    {
        return backupType;
    }

    public void setBackupType(String backupType)
    {
        this.backupType = backupType;
    }

    public long getNextStartTime()
    {
        return nextStartTime;
    }

    public void setNextStartTime(long nextStartTime)
    {
        this.nextStartTime = nextStartTime;
    }
}
