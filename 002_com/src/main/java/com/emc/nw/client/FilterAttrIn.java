package com.emc.nw.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Names the attributes a query returns; an empty list returns the default set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterAttrIn", propOrder = {"attrNames"})
public class FilterAttrIn
{
    protected List<String> attrNames;

    public List<String> getAttrNames()
    {
        if (attrNames == null)
        {
            attrNames = new ArrayList<String>();
        }
        return this.attrNames;
    }
}
