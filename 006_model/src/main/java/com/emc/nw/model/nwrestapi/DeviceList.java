/*
 * Pairs a count with a list of Device entries; JAXB binds the fields directly, and Jackson ignores
 * unknown JSON properties.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A page of devices.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceList
{
    /**
     * A primitive int, so an absent count becomes 0. Nothing ties it to devices.size(), and
     * devices stays null when the payload has none.
     */
    protected int count;
    protected List<Device> devices;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Device> getDevices()
    {
        return devices;
    }

    public void setDevices(List<Device> devices)
    {
        this.devices = devices;
    }
}
