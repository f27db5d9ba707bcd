/*
 * Reads, sets and resets system configuration values such as location, mail server, timezone,
 * admin host and admin email by running commands through the shared helper. Each getter logs the
 * call, runs the matching show command and strips a fixed label from stdout before trimming. Each
 * setter runs the set command with false as the second ddoscli argument and turns a nonzero result
 * code into a CLIException through the utility. reset picks the matching reset command from a
 * hyphenated option name.
 */
package com.emc.commons.dd.mm.command.config;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.config.cli.ConfigResetAdminEmail;
import com.emc.commons.dd.mm.command.config.cli.ConfigResetAdminHost;
import com.emc.commons.dd.mm.command.config.cli.ConfigResetLocation;
import com.emc.commons.dd.mm.command.config.cli.ConfigResetMailServer;
import com.emc.commons.dd.mm.command.config.cli.ConfigResetTimezone;
import com.emc.commons.dd.mm.command.config.cli.ConfigSetAdminEmail;
import com.emc.commons.dd.mm.command.config.cli.ConfigSetAdminHost;
import com.emc.commons.dd.mm.command.config.cli.ConfigSetLocation;
import com.emc.commons.dd.mm.command.config.cli.ConfigSetMailServer;
import com.emc.commons.dd.mm.command.config.cli.ConfigSetTimezone;
import com.emc.commons.dd.mm.command.config.cli.ConfigShowAdminEmail;
import com.emc.commons.dd.mm.command.config.cli.ConfigShowAdminHost;
import com.emc.commons.dd.mm.command.config.cli.ConfigShowLocation;
import com.emc.commons.dd.mm.command.config.cli.ConfigShowMailServer;
import com.emc.commons.dd.mm.command.config.cli.ConfigShowTimezone;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

public class ConfigCLI extends CLIBase {

  public static ConfigCLI createConfigCLI(final CLIHelper ddosCLIHelper) throws CLIException {
    return new ConfigCLI(ddosCLIHelper);
  }

  @Override
  public String name() {
    return CLI.Keywords.CONFIG.keyword();
  }

  /**
   * Example: stdout "The System Location is: Lab 2\n" loses the label and surrounding whitespace,
   * giving "Lab 2"; if the label is absent, the whole stdout is returned trimmed.
   */
  public String location() throws CLIException {
    loggerEntry(name(), "show", new String[] { "location" });
    CommandResults results = helper.ddoscli(new ConfigShowLocation().command());
    return results.getStdout().replace("The System Location is:", "").trim();
  }

  /**
   * A nonzero result code is turned into a CLIException by ThrowCLIExceptionUtil; zero returns
   * normally and stdout is not read.
   */
  public void location(String location) throws CLIException {
    loggerEntry(name(), "set", new String[] { "location", location });
    CommandResults results = helper.ddoscli(new ConfigSetLocation().command(location), false);
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  /**
   * The label must match the output exactly, including case and "(SMTP)", or it stays in the
   * returned value.
   */
  public String mailserver() throws CLIException {
    loggerEntry(name(), "show", new String[] { "mailserver" });
    CommandResults results = helper.ddoscli(new ConfigShowMailServer().command());
    return results.getStdout().replace("The Mail (SMTP) server is:", "").trim();
  }

  public void mailserver(String mailserver) throws CLIException {
    loggerEntry(name(), "set", new String[] { "mailserver", mailserver });
    CommandResults results = helper.ddoscli(new ConfigSetMailServer().command(mailserver), false);
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  /**
   * Same strip-and-trim parsing as location(), using the timezone label.
   */
  public String timezone() throws CLIException {
    loggerEntry(name(), "show", new String[] { "timezone" });
    CommandResults results = helper.ddoscli(new ConfigShowTimezone().command());
    return results.getStdout().replace("The Timezone name is:", "").trim();
  }

  public void timezone(String timezone) throws CLIException {
    loggerEntry(name(), "set", new String[] { "timezone", timezone });
    CommandResults results = helper.ddoscli(new ConfigSetTimezone().command(timezone), false);
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  /**
   * Names use underscores here, while reset expects "admin-host" and "admin-email" with hyphens.
   */
  public String admin_host() throws CLIException {
    loggerEntry(name(), "show", new String[] { "admin_host" });
    CommandResults results = helper.ddoscli(new ConfigShowAdminHost().command());
    return results.getStdout().replace("The Admin Host is:", "").trim();
  }

  public void admin_host(String hostname) throws CLIException {
    loggerEntry(name(), "set", new String[] { "admin_host", hostname });
    CommandResults results = helper.ddoscli(new ConfigSetAdminHost().command(hostname), false);
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  public String admin_email() throws CLIException {
    loggerEntry(name(), "show", new String[] { "admin_email" });
    CommandResults results = helper.ddoscli(new ConfigShowAdminEmail().command());
    return results.getStdout().replace("The Admin Email is:", "").trim();
  }

  public void admin_email(String email) throws CLIException {
    loggerEntry(name(), "set", new String[] { "admin_email", email });
    CommandResults results = helper.ddoscli(new ConfigSetAdminEmail().command(email), false);
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  /**
   * subName must equal one of the five case labels exactly; matching is case-sensitive, and
   * anything else, including "admin_host", throws "invalid reset option" before any command runs.
   * A null subName reaches the String switch, which throws NullPointerException.
   */
  public void reset(String subName) throws CLIException {
    loggerEntry(name(), "reset", new String[] { subName });
    CommandResults results;
    switch (subName) {
    case "location":
      results = helper.ddoscli(new ConfigResetLocation().command(), false);
      break;
    case "admin-email":
      results = helper.ddoscli(new ConfigResetAdminEmail().command(), false);
      break;
    case "admin-host":
      results = helper.ddoscli(new ConfigResetAdminHost().command(), false);
      break;
    case "mailserver":
      results = helper.ddoscli(new ConfigResetMailServer().command(), false);
      break;
    case "timezone":
      results = helper.ddoscli(new ConfigResetTimezone().command(), false);
      break;
    default:
      throw new CLIException("invalid reset option");
    }
    // One check serves all five branches; the default branch throws, so results is always assigned
    // by the time this runs.
    if (results.getResultCode() != 0) {
      ThrowCLIExceptionUtil.throwCLIException(results);
    }
  }

  /**
   * Private so that instances come only from createConfigCLI.
   */
  private ConfigCLI(CLIHelper ddosCLIHelper) throws CLIException {
    super(ddosCLIHelper);
  }
}
