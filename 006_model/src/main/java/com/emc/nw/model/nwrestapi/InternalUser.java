/*
 * Names a backup server user and the groups it belongs to. JAXB binds both fields directly and
 * Jackson skips unknown JSON properties. The group list is stored as given, so a user without
 * groups may carry either null or an empty list, depending on the payload.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A user of the backup server with its user groups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "internalUser")
@JsonIgnoreProperties(ignoreUnknown = true)
public class InternalUser
{
    protected String name;
    protected List<String> userGroups;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<String> getUserGroups()
    {
        return userGroups;
    }

    public void setUserGroups(List<String> userGroups)
    {
        this.userGroups = userGroups;
    }
}
