/*
 * Holds a user group's name and its privileges as plain strings, bound field by field for JSON or
 * XML.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A user group with its privileges.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userGroup")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserGroup
{
    protected String name;
    /**
     * Privilege names are not checked or de-duplicated here, and the list is null when the input
     * has none.
     */
    protected List<String> privileges;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<String> getPrivileges()
    {
        return privileges;
    }

    public void setPrivileges(List<String> privileges)
    {
        this.privileges = privileges;
    }
}
