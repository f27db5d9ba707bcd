package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An application target of a backup job on a client.
 */
@XmlRootElement
public class BackupTarget
{
    private String cid;
    private String target;

    public String getCid()
    {
        return cid;
    }

    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public String getTarget()
    {
        return target;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }
}
