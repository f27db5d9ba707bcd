/*
 * Returns a configuration key and value with a boolean status, and can travel as NwOutput's output
 * since it is listed there in @XmlSeeAlso.
 */
package com.emc.nw.model.parameters.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class VCenterInfoConfigOutput extends NwBase
{
    private String configKey;
    private String configValue;
    /**
     * Primitive, so it is false until set; it is separate from the Status enum of the NwOutput
     * that carries it.
     */
    private boolean status;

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

    public boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }
}
