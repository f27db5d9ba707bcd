package com.emc.commons.utils.xml.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Class UtilXmlResource is a simple convenience facade class that is used by
 * applications to access locale-specific human names for error conditions. The
 * names are stored in a resource bundle. Any string literal placed in this
 * package which is to be displayed to a user (i.e., localized), should be put
 * in this source file and accessed via getString(), using a unique identifier.
 */
public class UtilXmlResource {

   /**
    * Base name only; ResourceBundle.getBundle resolves the locale-specific variant from the
    * classpath.
    */
   static private final String BUNDLE_NAME = "util-xml"; //$NON-NLS-1$

   /**
    * Loaded once at class initialization, so a missing bundle fails the first use of this class.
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
   private UtilXmlResource() {
      // Do not instantiate
   }
}
