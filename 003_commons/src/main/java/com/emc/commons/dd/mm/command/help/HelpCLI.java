/*
 * Runs the DD OS help command, either bare or with one keyword, through the CLIHelper inherited
 * from CLIBase, and returns its standard output trimmed. Instances come only from createHelpCLI,
 * because the constructor is private.
 */
package com.emc.commons.dd.mm.command.help;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.help.cli.Help;
import com.emc.commons.dd.mm.command.help.cli.HelpKeyword;

public class HelpCLI extends CLIBase {

  public static HelpCLI createHelpCLI( CLIHelper ddr ) throws CLIException {
    return new HelpCLI( ddr );
  }

  @Override
  public String name() {
    return CLI.Keywords.HELP.keyword();
  }

  /**
   * A CLIException is not rethrown. Its message is returned in place of the help text, and
   * help(String) does the same.
   */
  public String help() {
    try {
      loggerEntry( this.name(), "help" );
      return helper.ddoscli( new Help().command() ).getStdout().trim();
    } catch ( CLIException e ) {
      return e.getMessage();
    }
  }

  public String help( String keyword ) {
    try {
      loggerEntry( this.name(), "help", new String[] { keyword } );
      return helper.ddoscli( new HelpKeyword().command( keyword ) ).getStdout().trim();
    } catch ( CLIException e ) {
      return e.getMessage();
    }
  }

  private HelpCLI( CLIHelper ddr ) throws CLIException {
    super( ddr );
  }
}
