/*
 * Describes one disk inside a VM recover request: its key, its name and the datastore reference it
 * goes to. Fields are bound directly for JSON or XML.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One disk of a VM recover request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vMwareVmdkRecoverInfo")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VMwareVmdkRecoverInfo
{
    /**
     * Kept as a string and not parsed.
     */
    protected String key;
    protected String name;
    /**
     * Per-disk datastore, held separately from the request-level datastoreMoref in
     * VMwareVmOpRecover.
     */
    protected String datastoreMoref;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDatastoreMoref()
    {
        return datastoreMoref;
    }

    public void setDatastoreMoref(String datastoreMoref)
    {
        this.datastoreMoref = datastoreMoref;
    }
}
