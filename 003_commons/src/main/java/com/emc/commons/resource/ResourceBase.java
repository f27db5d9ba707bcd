package com.emc.commons.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Shared lookups for the i18n facade classes: each facade loads its own bundle and hands it here.
 *
 */
public class ResourceBase
{
   /**
    * Gets the specified message from the given bundle, or the key between exclamation marks
    * ("!key!") when the bundle has no such key: callers such as FaultUtil look for that form.
    */
   public static String getString(ResourceBundle bundle, String key)
   {
      return getString(bundle, key, '!' + key + '!');
   }

   /**
    * Gets the specified message from the given bundle with the default message
    * if the key cannot be found.
    */
   public static String getString(ResourceBundle bundle, String key, String def)
   {
      try {
         return bundle.getString(key);
      }
      catch(MissingResourceException noKey) {
         return def;
      }
   }

   private ResourceBase() { }
}
