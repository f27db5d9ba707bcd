/*
 * Declares a session-specific managed object at version1 with one login operation, whose Boolean
 * result comes back through a Future rather than a return value, plus a nested fault type.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@versionClass(version1.class)
@wsdlName("WsSecurityObject")
@sessionSpecific
public interface WsSecurityObject extends ManagedObject {
   /**
    * Returns void; the caller supplies the Future that receives the Boolean outcome.
    */
   @versionClass(version1.class)
   @wsdlName("WsSecurityLogin")
   public void Login(Future<Boolean> __completer);

   @versionClass(version1.class)
   @wsdlName("WsSecurityObjectAuthenticationFault")
   public static class AuthenticationFault extends MethodFault {
      private static final long serialVersionUID = 1L;

      /**
       * Appends the qualified class name, a colon and newline, a blank line with inherited from,
       * then the superclass string, giving ...AuthenticationFault:\n\ninherited from followed by
       * that text.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.test.WsSecurityObject.AuthenticationFault");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}
