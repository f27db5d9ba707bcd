/*
 * Supplies the key-to-message pairs that DDOSCliResource loads. Two of the four messages carry a
 * %s slot, for a host name or a line of text.
 */
package com.emc.commons.dd.mm.command.i18n.resource;

import java.util.ListResourceBundle;

public class DDOSCliListResourceBundle extends ListResourceBundle {

  private Object[][] CONTENTS = {
    { "host.unreachable", "The specified host, %s, is unreachable." },
    { "no.password.or.identity.provided", "The user name or identify specified is invalid" },
    { "parse.unexpected.format", "Unable to parse '%s' unexpected line format." },
    { "message.filter.passphrase.already.set", "The system passphrase is already set." },
  };

  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents() {
    // ListResourceBundle reads its keys and messages from this array.
    return CONTENTS;
  }

}
