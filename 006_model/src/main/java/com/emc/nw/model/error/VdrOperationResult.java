package com.emc.nw.model.error;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Result of an operation over several items: the items that failed and the details of each failure.
 */
@XmlRootElement
public class VdrOperationResult
{
    private List<String> errorItems = new ArrayList<String>();
    private List<String> errorDetails = new ArrayList<String>();

    public List<String> getErrorItems()
    {
        return errorItems;
    }

    public void setErrorItems(List<String> errorItems)
    {
        this.errorItems = errorItems;
    }

    public List<String> getErrorDetails()
    {
        return errorDetails;
    }

    public void setErrorDetails(List<String> errorDetails)
    {
        this.errorDetails = errorDetails;
    }
}
