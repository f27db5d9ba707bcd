/*
 * Bundles the outcome of importing disks: a status message, a partition descriptor and a hotswap
 * check result. XmlSeeAlso registers PartitionDescriptor with JAXB. The fields are protected, so
 * subclasses can reach them directly without the accessors.
 */
package com.emc.nw.model.storage;

import com.emc.nw.model.messages.StatusMessage;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso( { PartitionDescriptor.class})
public class ImportDisksInfo {
    
    protected StatusMessage statusMessage;
    protected PartitionDescriptor descriptor;
    protected HotswapCheckResult hotswapCheckResult;
    
    // No-argument constructor for JAXB, which fills the fields through the setters.
    public ImportDisksInfo () {
        
    }
    
    // Leaves hotswapCheckResult null until setHotswapCheckResult is called.
    public ImportDisksInfo (StatusMessage statusMessage,PartitionDescriptor descriptor) {
        this.statusMessage = statusMessage;
        this.descriptor = descriptor;
    }
    
    public StatusMessage getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(StatusMessage statusMessage) {
        this.statusMessage = statusMessage;
    }

    public PartitionDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(PartitionDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public HotswapCheckResult getHotswapCheckResult() {
         return hotswapCheckResult;
    }

    public void setHotswapCheckResult(HotswapCheckResult hotswapCheckResult) {
         this.hotswapCheckResult = hotswapCheckResult;
    }

}
