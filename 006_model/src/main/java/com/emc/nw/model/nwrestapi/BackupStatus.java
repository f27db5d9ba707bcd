/*
 * Lists the statuses a backup instance can have, each tied to the exact string used for it in XML
 * and JSON.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "backupStatus")
@XmlEnum
public enum BackupStatus
{
    @XmlEnumValue("Recoverable") RECOVERABLE("Recoverable"),
    @XmlEnumValue("Browsable") BROWSABLE("Browsable"),
    @XmlEnumValue("Recyclable") RECYCLABLE("Recyclable"),
    @XmlEnumValue("Aborted") ABORTED("Aborted"),
    @XmlEnumValue("InProgress") IN_PROGRESS("InProgress"),
    @XmlEnumValue("Suspect") SUSPECT("Suspect");

    /**
     * The string used on the wire, which differs from name(): IN_PROGRESS carries InProgress.
     */
    private final String value;

    BackupStatus(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matches the input case-sensitively against each wire string in declaration order.
     * fromValue("InProgress") returns IN_PROGRESS, while "inprogress" or null throws
     * IllegalArgumentException.
     */
    public static BackupStatus fromValue(String v)
    {
        for (BackupStatus c : BackupStatus.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
