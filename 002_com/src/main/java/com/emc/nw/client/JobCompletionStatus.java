/*
 * Job completion outcomes; each constant's XML string equals its name.
 */
package com.emc.nw.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JobCompletionStatus")
@XmlEnum
public enum JobCompletionStatus
{
    @XmlEnumValue("JCS_UNKNOWN") JCS_UNKNOWN("JCS_UNKNOWN"),
    @XmlEnumValue("JCS_SUCCEEDED") JCS_SUCCEEDED("JCS_SUCCEEDED"),
    @XmlEnumValue("JCS_FAILED") JCS_FAILED("JCS_FAILED"),
    @XmlEnumValue("JCS_ABORTED") JCS_ABORTED("JCS_ABORTED");

    private final String value;

    JobCompletionStatus(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares case-sensitively. An unknown string,
     * or null (equals returns false for it), throws IllegalArgumentException with that value as
     * the message.
     */
    public static JobCompletionStatus fromValue(String v)
    {
        for (JobCompletionStatus c : JobCompletionStatus.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
