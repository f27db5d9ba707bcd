/*
 * Gives a CLIHelper a CLIBase named by the ALIAS keyword. The constructor is private, so the
 * public static factory is the only way to build one from outside the class.
 */
package com.emc.commons.dd.mm.command.alias;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class AliasCLI extends CLIBase {

  public static AliasCLI createAliasCLI(final CLIHelper ddosCLIHelper) throws CLIException {
    return new AliasCLI(ddosCLIHelper);
  }

  @Override
  public String name() {
    return CLI.Keywords.ALIAS.keyword();
  }

  private AliasCLI(CLIHelper ddosCLIHelper) throws CLIException {
    super(ddosCLIHelper);
  }
}
