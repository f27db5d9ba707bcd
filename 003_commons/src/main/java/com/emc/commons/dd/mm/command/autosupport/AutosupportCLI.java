/*
 * Binds a CLIHelper to a CLIBase reporting the AUTOSUPPORT keyword as its name. The private
 * constructor leaves the public static factory as the only entry point, which just forwards the
 * helper.
 */
package com.emc.commons.dd.mm.command.autosupport;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class AutosupportCLI extends CLIBase {

  public static AutosupportCLI createAutosupportCLI(final CLIHelper ddosCLIHelper) throws CLIException {
    return new AutosupportCLI(ddosCLIHelper);
  }

  @Override
  public String name() {
    return CLI.Keywords.AUTOSUPPORT.keyword();
  }

  private AutosupportCLI(CLIHelper ddosCLIHelper) throws CLIException {
    super(ddosCLIHelper);
  }
}
