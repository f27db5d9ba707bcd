/*
 * A save set record bound by JAXB field access in the propOrder shown. The scalar fields have
 * getters and setters, while clones and attrs are lists created on first access and filled in
 * place.
 */
package com.emc.nw.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import quariren.SaveSetClone;

/**
 * One completed save set of a client with its clones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaveSet", propOrder = {"saveSetId", "name", "clientName", "saveTime", "size", "level", "clones", "attrs"})
public class SaveSet
{
    protected String saveSetId;
    protected String name;
    protected String clientName;
    // Primitives, so saveTime and size read 0 when never set or when their element is missing.
    protected long saveTime;
    protected long size;
    protected String level;
    // The element type is quariren.SaveSetClone, whose accessHost and errorMsg elements are
    // declared in the quariren factory.
    protected List<SaveSetClone> clones;
    // This package's Attr, not quariren.Attr of the same name.
    protected List<Attr> attrs;

    public String getSaveSetId()
    {
        return saveSetId;
    }

    public void setSaveSetId(String saveSetId)
    {
        this.saveSetId = saveSetId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public long getSaveTime()
    {
        return saveTime;
    }

    public void setSaveTime(long saveTime)
    {
        this.saveTime = saveTime;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public List<SaveSetClone> getClones()
    {
        // Created lazily, so getClones never returns null; with no setter, clones are added
        // through the returned list.
        if (clones == null)
        {
            clones = new ArrayList<SaveSetClone>();
        }
        return this.clones;
    }

    public List<Attr> getAttrs()
    {
        if (attrs == null)
        {
            attrs = new ArrayList<Attr>();
        }
        return this.attrs;
    }
}
