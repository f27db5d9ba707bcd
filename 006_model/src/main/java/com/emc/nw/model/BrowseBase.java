/*
 * JAXB base for browse entries, holding a name, path, parent path, date and optional size;
 * @XmlSeeAlso lets JAXB bind the directory, file and disk subclasses through this type.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * An entry of a browse tree: a disk, directory or file of a backup or datastore.
 */
@XmlRootElement
@XmlSeeAlso({BrowseDirectory.class, BrowseFile.class, BrowseDisk.class})
public class BrowseBase
{
    private String name;
    private String path;
    private String parentPath;
    // A primitive long that is 0 when unset; BrowseDisk fills it from Date.getTime, so there it
    // holds epoch milliseconds.
    private long date;
    // A nullable Long, so a missing size stays null rather than reading as 0.
    private Long size;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getParentPath()
    {
        return parentPath;
    }

    public void setParentPath(String parentPath)
    {
        this.parentPath = parentPath;
    }

    public long getDate()
    {
        return date;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public Long getSize()
    {
        return size;
    }

    public void setSize(Long size)
    {
        this.size = size;
    }

    // JAXB needs this no-argument constructor to unmarshal entries.
    public BrowseBase()
    {
    }

    public BrowseBase(String name, String path, String parentPath)
    {
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
    }
}
