/*
 * JAXB-bound bean for an application host client, adding an identifier, display and fully
 * qualified names, an instance UUID and an activation flag to VMBaseObject. Each accessor reads or
 * writes its field directly, with no checks.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An application host client.
 */
@XmlRootElement
public class AppClient extends VMBaseObject
{
    private String cid;
    private String displayName;
    private String fqName;
    private String instanceUuid;
    /**
     * Defaults to false until set, including when unmarshalled without the element.
     */
    private boolean activated;

    public String getCid()
    {
        return cid;
    }

    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getFqName()
    {
        return fqName;
    }

    public void setFqName(String fqName)
    {
        this.fqName = fqName;
    }

    public String getInstanceUuid()
    {
        return instanceUuid;
    }

    public void setInstanceUuid(String instanceUuid)
    {
        this.instanceUuid = instanceUuid;
    }

    public boolean isActivated()
    {
        return activated;
    }

    public void setActivated(boolean activated)
    {
        this.activated = activated;
    }
}
