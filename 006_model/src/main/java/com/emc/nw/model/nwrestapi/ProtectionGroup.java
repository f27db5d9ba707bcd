/*
 * Names a protection group, states the type of its work items and lists those items as plain
 * strings. It is exchanged with the backup server as JSON or XML, with fields bound directly.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A protection group with its work items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "protectionGroup")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtectionGroup extends LinkList
{
    protected String name;
    protected String workItemType;
    /**
     * Each entry is a string whose form is not checked here, and workItemType is kept separately
     * with nothing tying the two together.
     */
    protected List<String> workItems;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getWorkItemType()
    {
        return workItemType;
    }

    public void setWorkItemType(String workItemType)
    {
        this.workItemType = workItemType;
    }

    public List<String> getWorkItems()
    {
        return workItems;
    }

    public void setWorkItems(List<String> workItems)
    {
        this.workItems = workItems;
    }
}
