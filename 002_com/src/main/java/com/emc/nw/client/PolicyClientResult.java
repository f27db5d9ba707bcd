/*
 * The outcome of one client change, bound through JAXB field access in the order clientRef,
 * success, errorMsg.
 */
package com.emc.nw.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import quariren.VCenterClientRef;

/**
 * Outcome of adding or deleting one client of a policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyClientResult", propOrder = {"clientRef", "success", "errorMsg"})
public class PolicyClientResult
{
    protected VCenterClientRef clientRef;
    // A primitive, so it reads false until set, and also after unmarshalling XML that lacks the
    // element; callers cannot tell "failed" from "not reported".
    protected boolean success;
    protected String errorMsg;

    public VCenterClientRef getClientRef()
    {
        return clientRef;
    }

    public void setClientRef(VCenterClientRef clientRef)
    {
        this.clientRef = clientRef;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }
}
