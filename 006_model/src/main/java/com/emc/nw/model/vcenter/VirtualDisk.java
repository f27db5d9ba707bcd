/*
 * Describes one virtual disk of a VM as JAXB binds it: identity and path strings, the owning VM's
 * moref id, disk mode, backing file, datastore, provisioning flag, uuid, size and key. Every value
 * is kept as raw element text, so any numeric or flag meaning is left to callers. Vm holds these
 * as repeated <virtual-disk> elements.
 */
package com.emc.nw.model.vcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access and propOrder, the fifteen fields are written in this order. Any field added
 * to the class must also be added to this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "virtual-disk", propOrder = {
     "name",
     "path",
     "type",
     "vmMorefId",
     "morefPath",
     "summary",
     "displayName",
     "diskMode",
     "filename",
     "datastoreMoref",
     "thin",
     "uuid",
     "datastore",
     "sizeKb",
     "key"
})
public class VirtualDisk
{
    private String name;

    private String path;

    private String type;

    // Points to the owning VM by its moref id, under the element "vm-moref-id".
    @XmlElement(name = "vm-moref-id")
    private String vmMorefId;

    @XmlElement(name = "moref-path")
    private String morefPath;

    private String summary;

    // This element name uses an underscore, "display_name", unlike the hyphenated names elsewhere,
    // so incoming XML must spell it that way to fill the field.
    @XmlElement(name = "display_name")
    private String displayName;

    @XmlElement(name = "disk-mode")
    private String diskMode;

    private String filename;

    @XmlElement(name = "datastore-moref")
    private String datastoreMoref;

    // Kept as the text that was read; nothing here turns it into a boolean.
    private String thin;

    private String uuid;

    // This plain <datastore> text and the <datastore-moref> element are bound separately, and
    // nothing here keeps the two consistent.
    private String datastore;

    // Kept as text, so a value such as "2097152" stays the string "2097152"; callers that need
    // kilobytes as a number must parse it.
    @XmlElement(name = "size-kb")
    private String sizeKb;

    private String key;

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

    public String getVmMorefId ()
    {
        return vmMorefId;
    }

    public void setVmMorefId (String vmMorefid)
    {
        this.vmMorefId = vmMorefid;
    }

    public String getMorefPath ()
    {
        return morefPath;
    }

    public void setMorefPath (String morefPath)
    {
        this.morefPath = morefPath;
    }

    public String getSummary ()
    {
        return summary;
    }

    public void setSummary (String summary)
    {
        this.summary = summary;
    }

    public String getDisplayName ()
    {
        return displayName;
    }

    public void setDisplayName (String display_name)
    {
        this.displayName = display_name;
    }

    public String getDiskMode ()
    {
        return diskMode;
    }

    public void setDiskMode (String diskMode)
    {
        this.diskMode = diskMode;
    }

    public String getFilename ()
    {
        return filename;
    }

    public void setFilename (String filename)
    {
        this.filename = filename;
    }

    public String getDatastoreMoref ()
    {
        return datastoreMoref;
    }

    public void setDatastoreMoref (String datastoreMoref)
    {
        this.datastoreMoref = datastoreMoref;
    }

    public String getThin ()
    {
        return thin;
    }

    public void setThin (String thin)
    {
        this.thin = thin;
    }

    public String getUuid ()
    {
        return uuid;
    }

    public void setUuid (String uuid)
    {
        this.uuid = uuid;
    }

    public String getDatastore ()
    {
        return datastore;
    }

    public void setDatastore (String datastore)
    {
        this.datastore = datastore;
    }

    public String getSizeKb ()
    {
        return sizeKb;
    }

    public void setSizeKb (String sizeKb)
    {
        this.sizeKb = sizeKb;
    }

    public String getKey ()
    {
        return key;
    }

    public void setKey (String key)
    {
        this.key = key;
    }

    // Prints every field, labelling the VM moref as vmMorefid and the display name as
    // display_name.
    @Override
    public String toString() {
        return "ClassPojo [ name = " + name + ", path = " + path + ", type = " + type + ", vmMorefid = " + vmMorefId
                + ", morefPath = " + morefPath + ", summary = " + summary + ", display_name = " + displayName
                + ", diskMode = " + diskMode + ", filename = " + filename + ", datastoreMoref = " + datastoreMoref
                + ", thin = " + thin + ", uuid = " + uuid + ", datastore = " + datastore + ", sizeKb = " + sizeKb
                + ", key = " + key + "]";
    }
}
