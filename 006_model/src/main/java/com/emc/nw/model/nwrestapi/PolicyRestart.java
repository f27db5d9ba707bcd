package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Body of a policy start request: whether to restart a failed run.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policyRestart")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyRestart
{
    protected boolean restart;

    public boolean isRestart()
    {
        return restart;
    }

    public void setRestart(boolean restart)
    {
        this.restart = restart;
    }
}
