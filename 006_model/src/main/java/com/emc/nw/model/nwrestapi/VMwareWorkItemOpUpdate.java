/*
 * Carries one update of a protection group's VMware work items as an addition selection and a
 * deletion selection, both of type VmwareWorkItemSelection.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Body of a protection group update: the work items to add and to delete.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vMwareWorkItemOpUpdate")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VMwareWorkItemOpUpdate
{
    /**
     * Either side may stay null when the update only adds or only removes, and nothing here checks
     * that at least one is set.
     */
    protected VmwareWorkItemSelection addWorkItems;
    protected VmwareWorkItemSelection deleteWorkItems;

    public VmwareWorkItemSelection getAddWorkItems()
    {
        return addWorkItems;
    }

    public void setAddWorkItems(VmwareWorkItemSelection addWorkItems)
    {
        this.addWorkItems = addWorkItems;
    }

    public VmwareWorkItemSelection getDeleteWorkItems()
    {
        return deleteWorkItems;
    }

    public void setDeleteWorkItems(VmwareWorkItemSelection deleteWorkItems)
    {
        this.deleteWorkItems = deleteWorkItems;
    }
}
