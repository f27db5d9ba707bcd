package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One value of the vCenter info configuration file.
 */
@XmlRootElement
public class ConfigValue
{
    private String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
