/*
 * Job lifecycle states; each constant carries the XML string JAXB reads and writes, here the same
 * as its name.
 */
package com.emc.nw.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JobState")
@XmlEnum
public enum JobState
{
    @XmlEnumValue("JS_UNKNOWN") JS_UNKNOWN("JS_UNKNOWN"),
    @XmlEnumValue("JS_QUEUED") JS_QUEUED("JS_QUEUED"),
    @XmlEnumValue("JS_ACTIVE") JS_ACTIVE("JS_ACTIVE"),
    @XmlEnumValue("JS_COMPLETED") JS_COMPLETED("JS_COMPLETED");

    private final String value;

    JobState(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Looks up each constant's string in order; "js_queued" fails because equals is
     * case-sensitive, and any miss throws IllegalArgumentException.
     */
    public static JobState fromValue(String v)
    {
        for (JobState c : JobState.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
