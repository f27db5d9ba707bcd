/*
 * Reports a single registered flag, false until set, and is listed in NwOutput's @XmlSeeAlso so it
 * can be that wrapper's output.
 */
package com.emc.nw.model.parameters.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class VCenterRegisterPluginOutput extends NwBase
{
    private boolean registered;

    public boolean isRegistered()
    {
        return registered;
    }

    public void setRegistered(boolean registered)
    {
        this.registered = registered;
    }
}
