/*
 * Describes one volume of the backup server by id, name, family and location. All four are plain
 * strings bound field by field for JSON or XML, with unknown JSON properties ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A volume of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "volume")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Volume extends LinkList
{
    /**
     * The id is held as text separate from name, and nothing here keeps either unique.
     */
    protected String id;
    protected String name;
    protected String family;
    /**
     * Free text as reported.
     */
    protected String location;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getFamily()
    {
        return family;
    }

    public void setFamily(String family)
    {
        this.family = family;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }
}
