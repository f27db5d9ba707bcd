package com.vmware.vim.query.providerserver;

public class ResetRequiredException extends Exception {
   /**
    * Constructs a new {@code ResetRequiredException} with {@code null} as its
    * detail message.
    */
   public ResetRequiredException() {
   }

   /**
    * Constructs a new {@code ResetRequiredException} with the given detail message.
    * 
    * @param message The exception's detail message
    */
   public ResetRequiredException(final String message) {
      super(message);
   }

   /**
    * Constructs a new {@code ResetRequiredException} with the given detail message and
    * cause.
    * 
    * @param message The exception's detail message
    * @param cause The exception's cause
    */
   public ResetRequiredException(final String message, final Throwable cause) {
      super(message, cause);
   }

   /**
    * Creates a new ResetRequiredException with the given cause.
    * 
    * @param cause the cause (which is saved for later retrieval by the
    *           {@link #getCause()} method). (A <tt>null</tt> value is permitted,
    *           and indicates that the cause is nonexistent or unknown.)
    */
   public ResetRequiredException(final Throwable cause) {
      super(cause);
   }
}
