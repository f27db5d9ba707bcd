package com.emc.nw.common.vi;

import com.vmware.vim25.mo.ServiceInstance;

/**
 * Provides Valid ViJava ServiceInstances For Use In Extension And Non-Extension Authenticated Sessions
 */
public interface ViJavaServiceInstanceProvider
{
   /**
    * Returns A Valid ViJava ServiceInstance For Use In A Non-Extension Authenticated Session
    * 
    * @return ViJava ServiceInstance
    */
   ServiceInstance getViJavaServiceInstance();

   /**
    * Returns A Valid ViJava ServiceInstance For Use In An Extension Authenticated Session
    * 
    * @return ViJava ServiceInstance
    */
   ServiceInstance getExtensionViJavaServiceInstance();

   /**
    * Creates A ViJava ServiceInstance From The Configured vCenter Settings
    * 
    *  @param extensionLogin Login Extension Session
    * 
    * @return ViJava ServiceInstance
    */
   ServiceInstance createViJavaServiceInstance(boolean extensionLogin);

   /**
    * Creates A ViJava ServiceInstance, Using The Configured vCenter Settings For Blank Arguments
    * 
    * @param hostname  vCenter Server hostname / IP address
    * @param httpPort  vCenter Server HTTP protocol port
    * @param httpsPort vCenter Server HTTPS protocol port
    * @param username  vCenter Server user name
    * @param password  vCenter Server password
    * 
    * @param extensionLogin Login Extension Session
    * 
    * @return ViJava ServiceInstance
    */
   ServiceInstance createViJavaServiceInstance(String hostname, String httpPort, String httpsPort, String username, String password, boolean extensionLogin);
   
   /**
    * Waits for acquisition of a valid ServiceInstance instance
    */
   void waitForViJavaServiceInstance();

   /**
    * Release CurrentServiceInstance Instance
    */
   void resetViJavaServiceInstances();

   /**
    * Disconnects / Logs Out Of The Specified ServiceInstance
    *
    * @param serviceInstance ServiceInstance To Logout
    */
   void disconnectViJavaServiceInstance(ServiceInstance serviceInstance);
}
