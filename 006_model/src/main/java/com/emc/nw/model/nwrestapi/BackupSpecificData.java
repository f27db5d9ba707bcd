/*
 * Holds backup settings by backup kind, with vmwareVProxy as its only kind; an instance is the
 * value of BackupAction's backupSpecificData. The field binds directly under FIELD access, and
 * unknown JSON properties are skipped.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Settings of a backup action by its backup kind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backupSpecificData")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupSpecificData
{
    protected VmwareVProxyBackup vmwareVProxy;

    public VmwareVProxyBackup getVmwareVProxy()
    {
        return vmwareVProxy;
    }

    public void setVmwareVProxy(VmwareVProxyBackup vmwareVProxy)
    {
        this.vmwareVProxy = vmwareVProxy;
    }
}
