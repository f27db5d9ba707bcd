/*
 * Gives the reflection helpers their localized messages; both lookups pass the one shared bundle
 * to ResourceBase.
 */
package com.emc.commons.reflection.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

public class ReflectionResource
{
   private static final String BUNDLE_NAME = "vmware-commons"; //$NON-NLS-1$
   /**
    * Loaded once when the class initializes, so a missing bundle makes the first use of this class
    * fail.
    */
   private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   public static String getString(String key)
   {
      return ResourceBase.getString(BUNDLE, key);
   }
   
   public static String getString(String key, String def)
   {
      return ResourceBase.getString(BUNDLE, key, def);
   }

   private ReflectionResource() { }
}
