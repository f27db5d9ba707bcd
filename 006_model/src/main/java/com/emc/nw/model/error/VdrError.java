package com.emc.nw.model.error;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An error of an appliance operation: a key and its message attributes.
 */
@XmlRootElement
public class VdrError
{
    private int key;
    private List<String> errorAttributes;

    public int getKey()
    {
        return key;
    }

    public void setKey(int key)
    {
        this.key = key;
    }

    public List<String> getErrorAttributes()
    {
        return errorAttributes;
    }

    public void setErrorAttributes(List<String> errorAttributes)
    {
        this.errorAttributes = errorAttributes;
    }
}
