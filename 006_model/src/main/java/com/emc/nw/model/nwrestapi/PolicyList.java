/*
 * Wraps a list of policies with a count as the server returns them. The count is read as sent and
 * is never checked against the size of policies, which stays null if absent.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policyList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyList
{
    protected int count;
    protected List<Policy> policies;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Policy> getPolicies()
    {
        return policies;
    }

    public void setPolicies(List<Policy> policies)
    {
        this.policies = policies;
    }
}
