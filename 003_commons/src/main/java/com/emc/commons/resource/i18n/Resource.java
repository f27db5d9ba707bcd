package com.emc.commons.resource.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The class to retrieve resource bundles for messages
 *
 */
public class Resource
{
   private static final String BUNDLE_NAME = "resource-commons"; //$NON-NLS-1$
   /**
    * Loaded once at class initialization; a missing bundle makes the class fail to initialize.
    */
   private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   /**
    * Gets the specified message
    */
   public static String getString(String key)
   {
      // Throws MissingResourceException for an absent key.
      return BUNDLE.getString(key);
   }
   
   /**
    * Gets the specified message with the default message
    * if the key cannot be found.
    */
   public static String getString(String key, String def)
   {
      try {
         return BUNDLE.getString(key);
      }
      catch(MissingResourceException noKey) {
         return def;
      }
   }

   private Resource() { }
}
