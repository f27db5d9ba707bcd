/*
 * Wraps a CLIHelper in a CLIBase whose name() is the AUTHENTICATION keyword. Construction happens
 * only through createAuthenticationCLI because the constructor is private; it passes the helper to
 * the superclass.
 */
package com.emc.commons.dd.mm.command.authentication;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class AuthenticationCLI extends CLIBase {

  public static AuthenticationCLI createAuthenticationCLI(final CLIHelper ddosCLIHelper) throws CLIException {
    return new AuthenticationCLI(ddosCLIHelper);
  }

  @Override
  public String name() {
    return CLI.Keywords.AUTHENTICATION.keyword();
  }

  private AuthenticationCLI(CLIHelper ddosCLIHelper) throws CLIException {
    super(ddosCLIHelper);
  }
}
