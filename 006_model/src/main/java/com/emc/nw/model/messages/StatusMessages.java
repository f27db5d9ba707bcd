/*
 * Bundles a list of StatusMessage objects with one severity for the whole set. That severity is
 * stored as given; it is never derived from the severities of the messages.
 */
package com.emc.nw.model.messages;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Messages of one outcome with the overall severity.
 */
@XmlRootElement
public class StatusMessages
{
    private List<StatusMessage> messages;
    private MsgSeverity severity;

    public List<StatusMessage> getMessages()
    {
        return messages;
    }

    public void setMessages(List<StatusMessage> messages)
    {
        this.messages = messages;
    }

    public MsgSeverity getSeverity()
    {
        return severity;
    }

    public void setSeverity(MsgSeverity severity)
    {
        this.severity = severity;
    }

    /**
     * JAXB needs this no-argument constructor alongside the two-argument one.
     */
    public StatusMessages()
    {
    }

    public StatusMessages(List<StatusMessage> messages, MsgSeverity severity)
    {
        this.messages = messages;
        this.severity = severity;
    }
}
