/*
 * Enumerates the recover modes, each bound to the same text in XML.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "recoverMode")
@XmlEnum
public enum RecoverMode
{
    @XmlEnumValue("New") New("New"),
    @XmlEnumValue("Revert") Revert("Revert"),
    @XmlEnumValue("Instant") Instant("Instant"),
    @XmlEnumValue("Disk") Disk("Disk");

    /**
     * Same text as the constant name and its XML value.
     */
    private final String value;

    RecoverMode(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matches by exact, case-sensitive text: "Instant" gives Instant, while "instant" or null
     * throws IllegalArgumentException with the input as its message.
     */
    public static RecoverMode fromValue(String v)
    {
        for (RecoverMode c : RecoverMode.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
