/*
 * Device states, each with the exact string used for it in XML and JSON.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "deviceStatus")
@XmlEnum
public enum DeviceStatus
{
    @XmlEnumValue("Enabled") ENABLED("Enabled"),
    @XmlEnumValue("Disabled") DISABLED("Disabled"),
    @XmlEnumValue("Service") SERVICE("Service");

    private final String value;

    DeviceStatus(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. fromValue("Service") gives SERVICE,
     * but "service", an unknown string or null throws IllegalArgumentException carrying that
     * input.
     */
    public static DeviceStatus fromValue(String v)
    {
        for (DeviceStatus c : DeviceStatus.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
