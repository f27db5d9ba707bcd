/*
 * Describes one workflow inside a policy: its name, description, ordered actions and the
 * protection groups it runs on. Fields are bound directly for JSON or XML, and unknown JSON
 * properties are skipped.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A workflow of a policy: its actions and protection groups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policyWorkflow")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyWorkflow
{
    protected String name;
    protected String description;
    /**
     * Kept in the order read from the input, and null when the input has no actions.
     */
    protected List<PolicyAction> actions;
    /**
     * Holds group names as plain strings, not ProtectionGroup objects.
     */
    protected List<String> protectionGroups;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public List<PolicyAction> getActions()
    {
        return actions;
    }

    public void setActions(List<PolicyAction> actions)
    {
        this.actions = actions;
    }

    public List<String> getProtectionGroups()
    {
        return protectionGroups;
    }

    public void setProtectionGroups(List<String> protectionGroups)
    {
        this.protectionGroups = protectionGroups;
    }
}
