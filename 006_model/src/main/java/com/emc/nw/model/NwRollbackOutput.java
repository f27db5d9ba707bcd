/*
 * Carries rollback details as an XML-bindable bean: a checkpoint tag name plus three flags that
 * the setters store unchanged.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NwRollbackOutput
{
    private String cpTagName;
    /**
     * The primitive booleans default to false and the tag name to null until they are set.
     */
    private boolean forceFlag;
    private boolean isRollbackNecessary;
    private boolean isRollbackRunning;
    
    public String getCpTagName()
    {
        return this.cpTagName;
    }
    
    public void setCpTagName(String cpTagName)
    {
        this.cpTagName = cpTagName;
    }
    
    public boolean getForceFlag()
    {
        return this.forceFlag;
    }
    
    public void setForceFlag(boolean forceFlag)
    {
        this.forceFlag = forceFlag;
    }
    
    /**
     * This is an is-prefixed accessor, so the bean property is rollbackNecessary and not
     * isRollbackNecessary. The same holds for rollbackRunning.
     */
    public boolean isRollbackNecessary()
    {
        return isRollbackNecessary;
    }
    
    public void setRollbackNecessary(boolean isRollbackNecessary)
    {
        this.isRollbackNecessary = isRollbackNecessary;
    }
    
    public boolean isRollbackRunning()
    {
        return isRollbackRunning;
    }
    
    public void setRollbackRunning(boolean isRollbackRunning)
    {
        this.isRollbackRunning = isRollbackRunning;
    }
}
