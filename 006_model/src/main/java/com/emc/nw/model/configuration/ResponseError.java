/*
 * Carries the error code and the error message of a configuration response as two strings, marked
 * as a JAXB root element; both start as null, and nothing here requires either one to be set.
 */
package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Error part of a configuration request response.
 */
@XmlRootElement
public class ResponseError
{
    private String errorCode;
    private String errorMessage;

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
