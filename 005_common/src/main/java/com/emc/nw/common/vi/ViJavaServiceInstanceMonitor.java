package com.emc.nw.common.vi;

import com.vmware.vim25.mo.ServiceInstance;

/**
 * Monitors the Current Session of Valid ViJava ServiceInstances
 */
public interface ViJavaServiceInstanceMonitor
{
   /**
    * Returns true if the current user session is active for the specified ViJava ServiceInstance
    * 
    * @param serviceInstance
    *           ViJava ServiceInstance
    * @return true if the current user session is active for the specified ViJava ServiceInstance
    */
   boolean isCurrentUserSessionActive(ServiceInstance serviceInstance);

   /**
    * Monitors the specified ViJava ServiceInstance
    * 
    * @param serviceInstance
    *           ViJava ServiceInstance To Monitor
    */
   void monitorViJavaServiceInstance(ServiceInstance serviceInstance);

   /**
    * Abandons the specified ViJava ServiceInstance To Monitor
    * 
    * @param serviceInstance
    *           ViJava ServiceInstance To Abandon
    */
   void abandonViJavaServiceInstance(ServiceInstance serviceInstance);
}
