package com.emc.commons.vmware.exception;

/**
 * Class DeployException is thrown when deploying a virtual appliance fails.
 */
public class DeployException extends VMToolException {

   public DeployException(String message) {

      super(message);
   }
}
