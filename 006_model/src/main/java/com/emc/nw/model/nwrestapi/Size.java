/*
 * Pairs a number with its unit as plain text. The value is not converted, so comparing two sizes
 * needs the same unit on both.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A size with its unit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "size")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Size
{
    protected String unit;
    /**
     * Primitive, so an absent value reads as 0.
     */
    protected long value;

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }
}
