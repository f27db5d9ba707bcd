/*
 * Stand-in for the vim25 SOAP SDK server: a vim25 fault raised by a method, sent as a SOAP fault.
 */
package stub.vim25;

import com.vmware.vim25.MethodFault;

/**
 * Carries a vijava fault object and its message to the SOAP fault reply.
 */
public class VimFault extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   final transient MethodFault fault;

   VimFault(MethodFault fault, String message)
   {
      super(message);
      this.fault = fault;
   }
}
