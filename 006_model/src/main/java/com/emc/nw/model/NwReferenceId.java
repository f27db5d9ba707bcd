package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Reference to an object of the backup server by name.
 */
@XmlRootElement
public class NwReferenceId
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
