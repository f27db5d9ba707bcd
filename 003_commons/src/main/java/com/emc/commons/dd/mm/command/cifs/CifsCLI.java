/*
 * Wraps a CLIHelper in a CLIBase named by the CIFS keyword. The factory is protected and the
 * constructor private, so outside this class instances come from the factory, which callers in the
 * same package can reach.
 */
package com.emc.commons.dd.mm.command.cifs;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class CifsCLI extends CLIBase {

  protected static CifsCLI createCIFSCLI(final CLIHelper ddosCLIHelper) throws CLIException {
    return new CifsCLI(ddosCLIHelper);
  }

  @Override
  public String name() {
    return CLI.Keywords.CIFS.keyword();
  }

  private CifsCLI(CLIHelper ddosCLIHelper) throws CLIException {
    super(ddosCLIHelper);
  }
}
