/*
 * Wraps user groups with a count as the server sends them. The count is taken as given and not
 * compared with the list, which stays null when absent.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userGroupList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserGroupList
{
    /**
     * Primitive, so a missing count reads as 0.
     */
    protected int count;
    protected List<UserGroup> userGroups;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<UserGroup> getUserGroups()
    {
        return userGroups;
    }

    public void setUserGroups(List<UserGroup> userGroups)
    {
        this.userGroups = userGroups;
    }
}
