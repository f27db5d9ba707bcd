package com.emc.nw.model;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

/**
 * Reads a date the vProxy API writes as an RFC 3339 timestamp, such as 2016-05-04T10:20:30Z or
 * 2016-05-04T10:20:30+02:00. An empty value gives null.
 */
public class CustomJsonDateDeserializer extends JsonDeserializer<Date>
{
    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException, JsonProcessingException
    {
        String date = jsonParser.getText();
        if (date == null || date.trim().length() == 0)
        {
            return null;
        }
        try
        {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(date.trim());
        }
        catch (ParseException e)
        {
            throw context.weirdStringException(Date.class, "not an RFC 3339 date: " + date);
        }
    }
}
