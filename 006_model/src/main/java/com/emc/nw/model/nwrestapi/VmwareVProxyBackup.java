/*
 * Carries only the destination pool of a VMware backup through a vProxy. Any other settings in the
 * input are dropped because unknown JSON properties are ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Settings of a VMware backup through a vProxy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vmwareVProxyBackup")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmwareVProxyBackup
{
    /**
     * The pool is held by name as plain text.
     */
    protected String destinationPool;

    public String getDestinationPool()
    {
        return destinationPool;
    }

    public void setDestinationPool(String destinationPool)
    {
        this.destinationPool = destinationPool;
    }
}
