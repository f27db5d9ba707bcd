/*
 * Holds service and state flags as attributes of one healthcheck element: whether gsan, mcs,
 * vmwareflr and the scheduler are up, whether gsan is clean, whether a rollback is running, and a
 * maintenance state string. The class only stores what is set and draws no overall verdict from
 * the flags.
 */
package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "healthcheck" )
@XmlType(name = "healthcheck", propOrder = {"gsanUp", "mcsUp", "vmwareFlrUp", "gsanClean", "rollbackInProgress", "maintState", "schedUp"})
public class HealthCheck {
    // With no constructor, every boolean starts false and maintState starts null; JAXB omits a
    // null maintState attribute but always writes the booleans.
    private boolean gsanUp;
    private boolean gsanClean;
    private boolean mcsUp;
    private boolean vmwareFlrUp;
    private String maintState;
    private boolean schedUp;
    private boolean rollbackInProgress;

    @XmlAttribute
    public boolean isGsanUp() {
        return gsanUp;
    }

    public void setGsanUp(boolean val) {
        this.gsanUp = val;
    }

    @XmlAttribute
    public boolean isMcsUp() {
        return mcsUp;
    }

    public void setMcsUp(boolean val) {
        this.mcsUp = val;
    }

    @XmlAttribute
    public boolean isVmwareFlrUp() {
        return vmwareFlrUp;
    }

    public void setVmwareFlrUp(boolean vmwareflrUp) {
        this.vmwareFlrUp = vmwareflrUp;
    }

    @XmlAttribute
    public boolean isGsanClean() {
        return gsanClean;
    }

    public void setGsanClean(boolean clean) {
        this.gsanClean = clean;
    }

    @XmlAttribute
    public boolean isRollbackInProgress() {
        return rollbackInProgress;
    }

    public void setRollbackInProgress(boolean rollbackInProgress) {
        this.rollbackInProgress = rollbackInProgress;
    }

    @XmlAttribute
    public String getMaintState() {
        return maintState;
    }

    // Any text is accepted, null included; nothing here limits it to particular values.
    public void setMaintState(String maintState) {
        this.maintState = maintState;
    }

    @XmlAttribute
    public boolean isSchedUp() {
        return schedUp;
    }

    public void setSchedUp(boolean schedUp) {
        this.schedUp = schedUp;
    }
}
