package com.emc.nw.model.storage;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Descriptor of the appliance's storage system, identified by its hash.
 */
@XmlRootElement
public class SystemDescriptor
{
    private String hash;

    public String getHash()
    {
        return hash;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }
}
