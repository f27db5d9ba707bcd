/*
 * Carries the outcome of a re-register call as a single XML-bindable status flag.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NwReRegisterServiceOutput
{
    /**
     * The Boolean is boxed, so null means no status was set, which is distinct from false.
     */
    private Boolean nwReRegisterStatus;
    
    public Boolean getNwReRegisterStatus()
    {
        return this.nwReRegisterStatus;
    }
    
    public void setNwReRegisterStatus(Boolean nwReRegisterStatus)
    {
        this.nwReRegisterStatus = nwReRegisterStatus;
    }  
}
