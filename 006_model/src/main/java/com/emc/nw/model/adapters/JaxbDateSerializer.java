package com.emc.nw.model.adapters;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes a date as yyyy-MM-dd HH:mm:ss in the local time zone and reads it back the same way.
 */
public class JaxbDateSerializer extends XmlAdapter<String, Date>
{
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public String marshal(Date date) throws Exception
    {
        return date == null ? null : new SimpleDateFormat(FORMAT).format(date);
    }

    @Override
    public Date unmarshal(String date) throws Exception
    {
        return date == null ? null : new SimpleDateFormat(FORMAT).parse(date);
    }
}
