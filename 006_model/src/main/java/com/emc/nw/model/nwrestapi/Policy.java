/*
 * Data class for one policy as the backup server's REST API sends it in JSON or XML. JAXB reads
 * and writes its fields directly, and JSON properties without a matching member are skipped
 * instead of failing the read.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A data protection policy with its workflows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policy")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Policy extends LinkList
{
    protected String name;
    protected String comment;
    /**
     * Null, not empty, when the input has no workflows, since the field starts unset.
     */
    protected List<PolicyWorkflow> workflows;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public List<PolicyWorkflow> getWorkflows()
    {
        return workflows;
    }

    public void setWorkflows(List<PolicyWorkflow> workflows)
    {
        this.workflows = workflows;
    }
}
