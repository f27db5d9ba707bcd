/*
 * Wraps the vCenters the backup server knows with a count. The count is stored as sent and never
 * derived from vCenters, which remains null when the input has none.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vCenterList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VCenterList
{
    /**
     * Primitive, so a missing count reads as 0.
     */
    protected int count;
    protected List<VcenterInfo> vCenters;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<VcenterInfo> getVCenters()
    {
        return vCenters;
    }

    public void setVCenters(List<VcenterInfo> vCenters)
    {
        this.vCenters = vCenters;
    }
}
