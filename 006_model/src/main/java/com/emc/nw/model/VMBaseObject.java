package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An object of the vCenter inventory the appliance shows or protects.
 */
@XmlRootElement
public class VMBaseObject extends ClientBaseObject
{
    private String lastKnownPath;

    public String getLastKnownPath()
    {
        return lastKnownPath;
    }

    public void setLastKnownPath(String lastKnownPath)
    {
        this.lastKnownPath = lastKnownPath;
    }

}
