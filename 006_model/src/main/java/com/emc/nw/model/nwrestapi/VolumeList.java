/*
 * Wraps the volumes the backup server returns with a count. The count is stored as sent and not
 * checked against volumes, which stays null when the input has none.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "volumeList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeList
{
    /**
     * Primitive, so a missing count reads as 0.
     */
    protected int count;
    protected List<Volume> volumes;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Volume> getVolumes()
    {
        return volumes;
    }

    public void setVolumes(List<Volume> volumes)
    {
        this.volumes = volumes;
    }
}
