package com.emc.nw.model.vcenter;

/**
 * An object of the vCenter inventory tree: its name, inventory path, type (Datacenter,
 * ResourcePool, ...) and managed object id. A plain bean with no JAXB annotations, like UuidInfo.
 */
public class BaseInfo
{
    private String name;
    private String path;
    private String type;
    private String morefId;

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

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getMorefId()
    {
        return morefId;
    }

    public void setMorefId(String morefId)
    {
        this.morefId = morefId;
    }
}
