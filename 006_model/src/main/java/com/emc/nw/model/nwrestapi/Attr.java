/*
 * Pairs an attribute key with its list of string values. JAXB binds the two protected fields
 * directly, and Jackson skips any unknown JSON properties.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A named attribute with its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attr")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attr
{
    protected String key;
    /**
     * Null when the input carried no values, so callers should check it before iterating.
     */
    protected List<String> values;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public List<String> getValues()
    {
        return values;
    }

    public void setValues(List<String> values)
    {
        this.values = values;
    }
}
