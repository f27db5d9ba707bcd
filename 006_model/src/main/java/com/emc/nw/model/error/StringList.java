package com.emc.nw.model.error;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A list of strings as a request or response body.
 */
@XmlRootElement
public class StringList
{
    private List<String> list;

    public List<String> getList()
    {
        return list;
    }

    public void setList(List<String> list)
    {
        this.list = list;
    }
}
