/*
 * A VMBaseObject that adds one clientName string, stored and returned through its getter and
 * setter.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VMDisk extends VMBaseObject
{
    private String clientName;

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }
}
