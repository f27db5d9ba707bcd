package com.emc.commons.vmware.type;

/**
 * vSphere event type names, as used in an event filter spec.
 */
public enum EventTypes {
   VmPoweredOnEvent,
   VmPoweredOffEvent,
   VmSuspendedEvent;

   public String getVal() {
      return name();
   }
}
