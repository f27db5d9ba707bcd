/*
 * Holds one configuration key and its value as two strings, both null until set; nothing here
 * checks that the key is present or the value well formed.
 */
package com.emc.nw.model.parameters.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class VCenterInfoConfigInput extends NwBase
{
    private String configKey;
    private String configValue;

    public String getConfigKey()
    {
        return configKey;
    }

    public void setConfigKey(String configKey)
    {
        this.configKey = configKey;
    }

    public String getConfigValue()
    {
        return configValue;
    }

    public void setConfigValue(String configValue)
    {
        this.configValue = configValue;
    }
}
