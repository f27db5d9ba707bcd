/*
 * Stand-in for vmomi.core.types.VmodlContext of the VMware vmomi core library (not served by any
 * registry): remembers the binding packages whose types the type map serves.
 */
package com.vmware.vim.vmomi.core.types;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VmodlContext {

   private static final List<String> PACKAGES = new CopyOnWriteArrayList<String>();

   public static void initContext(String[] packages) {
      for (String p : packages) {
         if (!PACKAGES.contains(p)) {
            PACKAGES.add(p);
         }
      }
   }

   static boolean isInitialized(String packageName) {
      return PACKAGES.contains(packageName);
   }

   static List<String> packages() {
      return Arrays.asList(PACKAGES.toArray(new String[0]));
   }
}
