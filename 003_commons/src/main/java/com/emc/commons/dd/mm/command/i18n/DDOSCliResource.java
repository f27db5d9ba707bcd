/*
 * Looks up message strings by key in one ResourceBundle, loaded once at class initialisation from
 * DDOSCliListResourceBundle by its class name. Both getString overloads delegate to ResourceBase,
 * and the second also passes a default.
 */
package com.emc.commons.dd.mm.command.i18n;

import com.emc.commons.dd.mm.command.i18n.resource.DDOSCliListResourceBundle;
import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

public class DDOSCliResource {

  private static final String BUNDLE_NAME = DDOSCliListResourceBundle.class.getName();
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle( BUNDLE_NAME );

  public static String getString( final String key ) {
    return ResourceBase.getString( BUNDLE, key );
  }

  public static String getString( final String key, final String def ) {
    return ResourceBase.getString( BUNDLE, key, def );
  }

  private DDOSCliResource() {
  }
}
