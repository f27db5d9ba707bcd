/*
 * Single-method callback through which listeners receive VMwareHelperEvent notifications.
 */
package com.emc.commons.vmware.intrf;

import com.emc.commons.vmware.listener.event.VMwareHelperEvent;

public interface IVMwareListener {
  
  public void event(VMwareHelperEvent event);
  
}
