package com.emc.commons.vmware.exception.i18n;

import com.emc.commons.resource.ResourceBase;
import com.emc.commons.vmware.exception.i18n.resource.CommonsVMwareExceptionUtilListResourceBundle;

import java.util.ResourceBundle;

/**
 * User readable strings for exception code to exception message mappings
 * 
 */
public class CommonsVMwareExceptionUtilResource {

   /**
    * The class name doubles as the bundle base name, so getBundle loads the ListResourceBundle
    * subclass directly instead of a properties file.
    */
   static private final String BUNDLE_NAME = CommonsVMwareExceptionUtilListResourceBundle.class.getName(); //$NON-NLS-1$

   /**
    * Loaded once when this class initializes. Lookups then use the default locale in effect at
    * that time.
    */
   private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   /**
    * Convenience method, see
    * {@link com.emc.commons.resource.ResourceBase#getString(ResourceBundle, String)}
    */
   public static String getString(String key) {
      return ResourceBase.getString(BUNDLE, key);
   }

   /**
    * Convenience method, see
    * {@link com.emc.commons.resource.ResourceBase#getString(ResourceBundle, String, String)}
    */
   public static String getString(String key, String def) {
      return ResourceBase.getString(BUNDLE, key, def);
   }

   /**
    * Static access only.
    */
   private CommonsVMwareExceptionUtilResource() {
      // constructor don't let users instantiate
   }
}
