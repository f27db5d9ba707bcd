/*
 * Carries a message type and a string-to-string parameter map as a JAXB root element extending
 * NwBase. Each map accessor replaces a null map with a new empty HashMap before using it, so
 * callers can read or add parameters without a null check.
 */
package com.emc.nw.model.parameters.vcenter;

import com.emc.nw.model.parameters.base.NwBase;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VcenterPostMessageInput extends NwBase {

    String eventMessageType;
    HashMap<String,String> messageParameters = new HashMap<String,String>();

    public String getEventMessageType() {
        return eventMessageType;
    }

    public void setEventMessageType(String eventMessageType) {
        this.eventMessageType = eventMessageType;
    }

    public HashMap<String,String> getMessageParameters () {
        if(messageParameters == null)
            messageParameters = new HashMap<String, String>();
        return messageParameters;
    }

    public void setMessageParameters ( HashMap<String, String> messageParameters) {
        // Passing null resets to an empty map instead of storing null. A non-null map is kept by
        // reference, so later changes the caller makes to it show through here.
        if(messageParameters == null)
            this.messageParameters = new HashMap<String, String>();
        else
            this.messageParameters = messageParameters;
    }

    /**
     * Putting a key a second time replaces its earlier value, as HashMap.put does.
     */
    public void addMessageParameter (String key, String value) {
        if(messageParameters == null)
            messageParameters = new HashMap<String, String>();

        messageParameters.put(key, value);
    }
}
