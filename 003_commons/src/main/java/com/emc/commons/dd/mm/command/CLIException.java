package com.emc.commons.dd.mm.command;

/**
 * Thrown when a storage-appliance CLI command fails or cannot be run.
 *
 */
public class CLIException extends Exception {
   private static final long serialVersionUID = 1L;

   public CLIException(String message) {
      super(message);
   }

   public CLIException(Throwable cause) {
      super(cause);
   }
}
