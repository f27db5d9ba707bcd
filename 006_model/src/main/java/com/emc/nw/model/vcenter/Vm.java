/*
 * Describes one VM entry of the JAXB-bound inventory: identity and path strings, the host, several
 * state fields, network and OS details, datastore references and a list of VirtualDisk children.
 * Cluster and ResourcePool hold VMs as an array of repeated <vm> elements and VirtualApp holds
 * them as a list, but all share this layout. Every scalar is kept as raw element text, and the
 * accessors store and return references without copying.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the output order and must name all twenty-seven bound fields; a new field missing
 * from it makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vm", propOrder = {
     "name",
     "path",
     "type",
     "morefId",
     "morefPath",
     "esxiMoref",
     "state",
     "vmPath",
     "connectionState",
     "datastore",
     "network",
     "version",
     "annotation",
     "hostName",
     "datastores",
     "template",
     "ipAddress",
     "esxiName", 
     "status", 
     "powerState",
     "osName",
     "morefVmPath",
     "osIdentifier",
     "datastoreMoref",
     "uuid",
     "virtualDisks",
     "changeVersion"
})
public class Vm
{
    // Fields without @XmlElement bind to an element of the same name, for example <name> and
    // <state>.
    private String name;

    private String path;

    private String type;
    
    @XmlElement(name = "moref-id")
    private String morefId;

    @XmlElement(name = "moref-path")
    private String morefPath;

    // Bound to <esxi-moref>, separately from esxiName and hostName, which have their own elements.
    @XmlElement(name = "esxi-moref")
    private String esxiMoref;

    // state, connectionState, status and powerState are four independent text fields; nothing in
    // this class derives one from another.
    private String state;

    @XmlElement(name = "vm-path")
    private String vmPath;

    @XmlElement(name = "connection-state")
    private String connectionState;

    // Three datastore fields coexist: this single <datastore> text, datastoreMoref, and the
    // Datastore wrapper in datastores that holds repeated names.
    private String datastore;

    private String network;

    private String version;

    private String annotation;

    @XmlElement(name = "host-name")
    private String hostName;

    // Unannotated, so it binds to a <datastores> element whose repeated <datastore> children fill
    // the wrapper's list; it stays null when that element is absent.
    private Datastore datastores;

    // Kept as text, so a value like "false" is not converted to a boolean here.
    @XmlElement(name = "template")
    private String template;

    @XmlElement(name = "ip-address")
    private String ipAddress;

    @XmlElement(name = "esxi-name")
    private String esxiName;
    
    private String status;
    
    @XmlElement(name = "power-state")
    private String powerState;
    
    @XmlElement(name = "os-name")
    private String osName;
    
    // Bound to <moref-vm-path>, an element distinct from both moref-path and vm-path.
    @XmlElement(name = "moref-vm-path")
    private String morefVmPath;
    
    @XmlElement(name = "os-identifier")
    private String osIdentifier;
    
    @XmlElement(name = "datastore-moref")
    private String datastoreMoref;

    private String uuid;

    // Each VirtualDisk is a repeated <virtual-disk> element directly under the VM. The list is
    // null when none appear, so callers should check it before iterating.
    @XmlElement(name = "virtual-disk")
    private List<VirtualDisk> virtualDisks;

    // Kept as element text; ordering or comparing versions is left to callers.
    @XmlElement(name = "change-version")
    private String changeVersion;
    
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

    

    public String getMorefPath ()
    {
        return morefPath;
    }

    public String getMorefId() {
        return morefId;
    }

    public void setMorefId(String morefId) {
        this.morefId = morefId;
    }
    
    public void setMorefPath (String moref_path)
    {
        this.morefPath = moref_path;
    }

    public String getEsxiMoref ()
    {
        return esxiMoref;
    }

    public void setEsxiMoref (String esxi_moref)
    {
        this.esxiMoref = esxi_moref;
    }

    public String getState ()
    {
        return state;
    }

    public void setState (String state)
    {
        this.state = state;
    }

    public String getVmPath ()
    {
        return vmPath;
    }

    public void setVmPath (String vm_path)
    {
        this.vmPath = vm_path;
    }

    public String getConnectionState ()
    {
        return connectionState;
    }

    public void setConnectionState (String connection_state)
    {
        this.connectionState = connection_state;
    }

    public String getDatastore ()
    {
        return datastore;
    }

    public void setDatastore (String datastore)
    {
        this.datastore = datastore;
    }

    public String getNetwork ()
    {
        return network;
    }

    public void setNetwork (String network)
    {
        this.network = network;
    }

    public String getVersion ()
    {
        return version;
    }

    public void setVersion (String version)
    {
        this.version = version;
    }

    public String getAnnotation ()
    {
        return annotation;
    }

    public void setAnnotation (String annotation)
    {
        this.annotation = annotation;
    }

    public String getHostName ()
    {
        return hostName;
    }

    public void setHostName (String host_name)
    {
        this.hostName = host_name;
    }

    public Datastore getDatastores ()
    {
        return datastores;
    }

    public void setDatastores (Datastore datastores)
    {
        this.datastores = datastores;
    }

    public String getTemplate ()
    {
        return template;
    }

    public void setTemplate (String template)
    {
        this.template = template;
    }

    public String getIpAddress ()
    {
        return ipAddress;
    }

    public void setIpAddress (String ip_address)
    {
        this.ipAddress = ip_address;
    }

    public String getEsxiName ()
    {
        return esxiName;
    }

    public void setEsxiName (String esxi_name)
    {
        this.esxiName = esxi_name;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getPowerState ()
    {
        return powerState;
    }

    public void setPowerState (String power_state)
    {
        this.powerState = power_state;
    }

    public String getOsName ()
    {
        return osName;
    }

    public void setOsName (String os_name)
    {
        this.osName = os_name;
    }

    public String getMorefVmPath ()
    {
        return morefVmPath;
    }

    public void setMorefVmPath (String morefVmPath)
    {
        this.morefVmPath = morefVmPath;
    }

    public String getOsIdentifier ()
    {
        return osIdentifier;
    }

    public void setOsIdentifier (String osIdentifier)
    {
        this.osIdentifier = osIdentifier;
    }

    public String getDatastoreMoref ()
    {
        return datastoreMoref;
    }

    public void setDatastoreMoref (String datastoreMoref)
    {
        this.datastoreMoref = datastoreMoref;
    }

    public String getUuid ()
    {
        return uuid;
    }

    public void setUuid (String uuid)
    {
        this.uuid = uuid;
    }

    public List<VirtualDisk> getVirtualDisks ()
    {
        return virtualDisks;
    }

    // Stores the given list reference itself, so later changes to that list show up through
    // getVirtualDisks.
    public void setVirtualDisks (List<VirtualDisk> virtualDisk)
    {
        this.virtualDisks = virtualDisk;
    }

    public String getChangeVersion ()
    {
        return changeVersion;
    }

    public void setChangeVersion (String change_version)
    {
        this.changeVersion = change_version;
    }

    // Joins every field into one line. datastores prints through Datastore.toString, and
    // virtualDisks prints through the list's toString, which for standard lists renders each
    // VirtualDisk with its own toString.
    @Override
    public String toString()
    {
        return "ClassPojo [ name = "+name+", path = "+path+", type = "+type+", morefId = "+morefId+", morefPath = "+morefPath+", esxiMoref = "+esxiMoref+", state = "+state+", vmPath = "+vmPath+", connectionState = "+connectionState+", datastore = "+datastore+", network = "+network+", version = "+version+", annotation = "+annotation+", hostName = "+hostName+", datastores = "+datastores+", template = "+template+", ipAddress = "+ipAddress+", esxiName = "+esxiName+", status = "+status+", powerState = "+powerState+", osName = "+osName+", morefVmPath = "+morefVmPath+", osIdentifier = "+osIdentifier+", datastoreMoref = "+datastoreMoref+", uuid = "+uuid+", virtualDisk = "+virtualDisks+", changeVersion = "+changeVersion+"]";
    }
}
