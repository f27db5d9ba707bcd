/*
 * Mutable holder for a help set's name and context path and the scheme, host and port of a listen
 * address. Each property has a plain getter and setter that store and return values unchecked.
 */
package com.bea.help.lifecycle;

/**
 * This class stores information about the helpset such as the name, context path and listen address.
 */
public final class HelpSetInfo {

  /**
   * Fields are package-private, so classes in this package can bypass the accessors. Unset strings
   * stay null and the port stays 0.
   */
  String scheme;
  String listenAddressHost;
  int listenAddressPort;
  String helpSetName;
  String contextPath;

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String value) {
    scheme = value;
  }

  public void setListenAddressHost(String value) {
    listenAddressHost = value;
  }

  public String getListenAddressHost() {
    return listenAddressHost;
  }

  public void setListenAddressPort(int value) {
    listenAddressPort = value;
  }

  public int getListenAddressPort() {
    return listenAddressPort;
  }

  public void setHelpSetName(String value) {
    helpSetName = value;
  }

  public String getHelpSetName() {
    return helpSetName;
  }

  public void setContextPath(String value) {
    contextPath = value;
  }

  public String getContextPath() {
    return contextPath;
  }


}
