package com.emc.nw.model.parameters.base;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base of every REST output: the status of the call and its messages by message code.
 */
@XmlRootElement
public class NwBaseOutput
{
    private Status status;
    private Map<String, String> messages = new LinkedHashMap<String, String>();

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public Map<String, String> getMessages()
    {
        return messages;
    }

    public void setMessages(Map<String, String> messages)
    {
        this.messages = messages;
    }

    /**
     * Adds a message under its code; a second message with the same code replaces the first.
     */
    public void addMessage(String code, String text)
    {
        messages.put(code, text);
    }

    /**
     * Outcome of a call.
     */
    public enum Status
    {
        SUCCESS, FAILURE
    }
}
