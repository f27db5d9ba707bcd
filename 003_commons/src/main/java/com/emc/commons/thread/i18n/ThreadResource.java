/*
 * Supplies the threading utilities' localized messages by passing the one shared bundle, the key
 * and, in the second form, a default string to ResourceBase.
 */
package com.emc.commons.thread.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * The class to retrieve Threading Utilities resource bundles
 * for messages
 *
 */

public class ThreadResource
{
   private static final String BUNDLE_NAME = "thread-commons"; //$NON-NLS-1$
   /**
    * Loaded once when the class initializes, so a missing bundle makes its first use fail.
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
}
