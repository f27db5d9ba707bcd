/*
 * Describes a folder node in the same JAXB-bound inventory tree: identity strings plus repeated
 * host and cluster children. Each Cluster child carries its own hosts, VMs and pools. The
 * accessors only pass field references in and out.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder order, so a folder's hosts come out before its clusters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "folder", propOrder = {
     "name",
     "path",
     "type",
     "morefId",
     "morefPath",
     "hosts",   
     "clusters"
})
public class Folder
{
    private String name;

    private String path;

    private String type;
    
    @XmlElement(name = "moref-id")
    private String morefId;

    @XmlElement(name = "moref-path")
    private String morefPath;
    

    // Each host maps to a repeated <host> element and each cluster to a repeated <cluster>
    // element, with no wrapper elements around either.
    @XmlElement(name = "host")
    private List<Host> hosts;
    
    @XmlElement(name = "cluster")
    private List<Cluster> clusters;
    


    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getPath ()
    {
        return path;
    }

    public void setPath (String path)
    {
        this.path = path;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getMorefId ()
    {
        return morefId;
    }

    public void setMorefId (String morefId)
    {
        this.morefId = morefId;
    }

    public String getMorefPath ()
    {
        return morefPath;
    }

    public void setMorefPath (String moref_path)
    {
        this.morefPath = moref_path;
    }

    public List<Host> getHosts ()
    {
        return hosts;
    }

    public void setHosts (List<Host> hosts)
    {
        this.hosts = hosts;
    }

    public List<Cluster> getClusters ()
    {
        return clusters;
    }

    public void setCluster (List<Cluster> cluster)
    {
        this.clusters = cluster;
    }
    

    // The debug string covers the identity fields and hosts, and labels them with the XML names
    // moref-id and moref-path.
    @Override
    public String toString() {
        return "ClassPojo [ name = " + name + ", path = " + path + ", type = " + type + ", moref-id = " + morefId
                + ", moref-path = " + morefPath + ", host = " + hosts + "]";
    }
}
