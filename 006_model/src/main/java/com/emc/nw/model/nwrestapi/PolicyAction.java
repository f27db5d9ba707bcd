/*
 * Pairs an action's name with its action-specific settings for JSON or XML exchange with the
 * backup server, binding fields directly and ignoring unknown JSON properties.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An action of a workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policyAction")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyAction
{
    protected String actionName;
    /**
     * Left null when the input carries no action-specific settings, so readers must check before
     * use.
     */
    protected ActionSpecificData actionSpecificData;

    public String getActionName()
    {
        return actionName;
    }

    public void setActionName(String actionName)
    {
        this.actionName = actionName;
    }

    public ActionSpecificData getActionSpecificData()
    {
        return actionSpecificData;
    }

    public void setActionSpecificData(ActionSpecificData actionSpecificData)
    {
        this.actionSpecificData = actionSpecificData;
    }
}
