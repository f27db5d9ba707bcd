/*
 * Supplies the ListResourceBundle that CommonsVMwareExceptionUtilResource loads, keyed by fully
 * qualified exception class names as returned by getClass().getName(). Every value is the format
 * "%s", so the String.format call in CommonsVMwareExceptionUtil.toHumanReadable returns its
 * message argument unchanged.
 */
package com.emc.commons.vmware.exception.i18n.resource;

import java.util.ListResourceBundle;

/**
 * Maps exception class names to message formats.
 */
public class CommonsVMwareExceptionUtilListResourceBundle extends ListResourceBundle {

   /**
    * Keys must equal getName() exactly, so renaming or moving an exception class unmatches its
    * entry; a changed format should keep one %s, or the message is dropped.
    */
   protected static final Object[][] CONTENTS = { { "com.emc.commons.vmware.exception.DeployException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.GuestOSToolException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.NoDeviceFoundException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.VMCustomizationException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.VMNetworkException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.VMPowerOnException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.VMToolException", "%s" },   //$NON-NLS-1$ //$NON-NLS-2$                 
                    { "com.emc.commons.vmware.exception.VMReConfigException", "%s" }, //$NON-NLS-1$ //$NON-NLS-2$
   };

   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }

}
