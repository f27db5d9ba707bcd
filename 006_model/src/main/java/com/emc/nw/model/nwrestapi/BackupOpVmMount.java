/*
 * Carries the two targets of a VM mount request: the vCenter host name and the ESX host. JAXB
 * serializes the protected fields directly, and Jackson drops unknown properties when reading.
 * Neither name is checked here, so an empty or null host passes through unchanged.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Request to mount a VM backup on a vCenter host.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backupOpVmMount")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupOpVmMount
{
    protected String targetVCenterHostname;
    protected String targetEsxHost;

    public String getTargetVCenterHostname()
    {
        return targetVCenterHostname;
    }

    public void setTargetVCenterHostname(String targetVCenterHostname)
    {
        this.targetVCenterHostname = targetVCenterHostname;
    }

    public String getTargetEsxHost()
    {
        return targetEsxHost;
    }

    public void setTargetEsxHost(String targetEsxHost)
    {
        this.targetEsxHost = targetEsxHost;
    }
}
