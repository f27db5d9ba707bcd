/*
 * Wraps a single disk-expansion spec list as the XML root element for storage analysis input. The
 * list wrapper is null until it is set.
 */
package com.emc.nw.model;

import com.emc.nw.model.wrapper.DiskExpansionSpecListWrapper;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StorageAnalysisParameters
{
    private DiskExpansionSpecListWrapper diskExpansionSpecs;

    public DiskExpansionSpecListWrapper getDiskExpansionSpecs()
    {
        return diskExpansionSpecs;
    }

    public void setDiskExpansionSpecs(DiskExpansionSpecListWrapper diskExpansionSpecs)
    {
        this.diskExpansionSpecs = diskExpansionSpecs;
    }
}
