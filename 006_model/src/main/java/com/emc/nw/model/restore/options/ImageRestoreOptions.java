/*
 * Adds two image-restore switches to the VM restore options: powerOnVm, false by default, and
 * reconnectNic, true by default.
 */
package com.emc.nw.model.restore.options;

import javax.xml.bind.annotation.XmlRootElement;

/*
*     RestoreOptions->VirtualMachineRestoreOptions->ImageRestoreOptions
*/
@XmlRootElement
public class ImageRestoreOptions extends VirtualMachineRestoreOptions {
    private boolean powerOnVm = false;
    /**
     * Starts true, so a request that never sets it, or XML that omits it, keeps it on. It must be
     * set to false explicitly.
     */
    private boolean reconnectNic = true;

    public boolean isPowerOnVm() {
        return powerOnVm;
    }

    public boolean isReconnectNic() {
        return reconnectNic;
    }

    public void setPowerOnVm(boolean value) {
        this.powerOnVm = value;
    }

    public void setReconnectNic(boolean value) {
        this.reconnectNic = value;
    }
}
