package com.emc.nw.model.vcenter;

import java.io.Reader;
import java.io.StringReader;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A JSON answer whose data field holds an XML document as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class XmlData
{
    private String data;

    /**
     * The XML document, to be read; null when the answer had no data.
     */
    public Reader getData()
    {
        return data == null ? null : new StringReader(data);
    }

    public void setData(String data)
    {
        this.data = data;
    }
}
