/*
 * Adds a VM overwrite flag, false by default, to the base restore options, and registers the disk
 * and image subclasses with JAXB through XmlSeeAlso.
 */
package com.emc.nw.model.restore.options;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/*
*     RestoreOptions->VirtualMachineRestoreOptions->DiskRestoreOptions
*/
@XmlRootElement
@XmlSeeAlso({DiskRestoreOptions.class, ImageRestoreOptions.class})
public class VirtualMachineRestoreOptions extends RestoreOptions {
    private boolean vmOverwrite = false;

    public boolean isVmOverwrite() {
        return vmOverwrite;
    }

    public void setVmOverwrite(boolean value) {
        this.vmOverwrite = value;
    }
}
