/*
 * Describes one catalogue message by its id, its severity and its argument strings, as a JAXB root
 * element.
 */
package com.emc.nw.model.messages;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A message of the message catalogue: its id, severity and arguments.
 */
@XmlRootElement
public class StatusMessage
{
    private String msgIdNoSuffix;
    private MsgSeverity enumSeverity;
    private String[] args;

    public String getMsgIdNoSuffix()
    {
        return msgIdNoSuffix;
    }

    public void setMsgIdNoSuffix(String msgIdNoSuffix)
    {
        this.msgIdNoSuffix = msgIdNoSuffix;
    }

    public MsgSeverity getEnumSeverity()
    {
        return enumSeverity;
    }

    public void setEnumSeverity(MsgSeverity enumSeverity)
    {
        this.enumSeverity = enumSeverity;
    }

    public String[] getArgs()
    {
        return args;
    }

    public void setArgs(String[] args)
    {
        this.args = args;
    }

    /**
     * JAXB needs this no-argument constructor, and the compiler no longer supplies one once the
     * two-argument constructor is declared.
     */
    public StatusMessage()
    {
    }

    /**
     * Leaves enumSeverity null, so callers must set it separately. The args array is stored as
     * passed, by reference.
     */
    public StatusMessage(String msgIdNoSuffix, String[] args)
    {
        this.msgIdNoSuffix = msgIdNoSuffix;
        this.args = args;
    }
}
