/*
 * Holds search text, its input type, a sort field and direction, and a date range, all as strings;
 * Jackson fills it from JSON and skips fields it does not map.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Search criteria of a file-level browse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Search
{
    private String value;
    private String inputType;
    /**
     * Sort field and direction are free strings; nothing here limits them to known values.
     */
    private String sortField;
    private String sortDirection;
    /**
     * Dates stay as unparsed strings, so neither their format nor their order, start before end,
     * is checked here.
     */
    private String startDate;
    private String endDate;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getInputType()
    {
        return inputType;
    }

    public void setInputType(String inputType)
    {
        this.inputType = inputType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    public String getSortDirection()
    {
        return sortDirection;
    }

    public void setSortDirection(String sortDirection)
    {
        this.sortDirection = sortDirection;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }
}
