/*
 * Runs the DD OS license commands (add, del, show, reset, oem get attribute and oem register)
 * through the CLIHelper from CLIBase. Most methods hand a non-zero result code to
 * ThrowCLIExceptionUtil. Otherwise they return nothing, trimmed stdout, or values parsed by
 * CLIObjectFactory. show, mode and capacity all run the same license show command: show returns
 * the parsed details, mode searches the raw text for an OEM-mode phrase, and capacity sums the
 * parsed capacity licenses.
 */
package com.emc.commons.dd.mm.command.license;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.license.cli.LicenseAdd;
import com.emc.commons.dd.mm.command.license.cli.LicenseDel;
import com.emc.commons.dd.mm.command.license.cli.LicenseOemGetAttribute;
import com.emc.commons.dd.mm.command.license.cli.LicenseOemRegister;
import com.emc.commons.dd.mm.command.license.cli.LicenseReset;
import com.emc.commons.dd.mm.command.license.cli.LicenseShow;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Methods to handle the CLI interaction with Data Domain system licenses.
 */
public class LicenseCLI extends CLIBase {

  public static LicenseCLI createLicenseCLI( CLIHelper ddr ) throws CLIException {
    return new LicenseCLI( ddr );
  }

  @Override
  public String name() {
    return CLI.Keywords.LICENSE.keyword();
  }

  public void add( final String[] licenses ) throws CLIException {
    // All licenses are joined with single spaces into one argument string, so {"A","B"} becomes "A
    // B" and an empty array gives an empty string.
    final String prms = StringUtils.join( licenses, " " );

    this.loggerEntry( name(), "add", new String[] { prms } );
    CommandResults results = helper.ddoscli( new LicenseAdd().command( prms ), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );
  }

  public void del( Feature feature, String licenseCode ) throws CLIException {
    // Uses feature.name(), so DDVE_REPLICATION is sent with underscores rather than in its
    // hyphenated toString form.
    this.loggerEntry( name(), "del", new String[] { feature.name(), licenseCode } );
    CommandResults results = helper.ddoscli( new LicenseDel().command( feature.name(), licenseCode ), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );
  }

  public void del( String[] licenses ) throws CLIException {
    this.loggerEntry( name(), "del", licenses );
    // The cast makes the array itself the varargs array, so each license becomes a separate
    // argument and not one nested array.
    CommandResults results = helper.ddoscli( new LicenseDel().command( (Object[]) licenses ), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );
  }

  public List<LicenseDetail> show() throws CLIException {
    this.loggerEntry( name(), "show" );
    CommandResults results = helper.ddoscli( new LicenseShow().command(), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );

    return CLIObjectFactory.createLicenseDetails( results.getStdout() );
  }

  public void reset() throws CLIException {
    this.loggerEntry( name(), "reset" );
    CommandResults results = helper.ddoscli( new LicenseReset().command(), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );
  }

  private LicenseCLI( CLIHelper ddr ) throws CLIException {
    super( ddr );
  }

  public String attribute() throws CLIException {
    CommandResults results = helper.ddoscli( new LicenseOemGetAttribute().command(), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );

    // Removes every platform line separator before trimming, so multi-line output comes back as a
    // single line.
    return results.getStdout().replace( System.lineSeparator(), "" ).trim();
  }

  public String register( String challenge, String capacity ) throws CLIException {
    // challenge and capacity are passed in the order of the two %s slots in LicenseOemRegister's
    // format.
    CommandResults results = helper.ddoscli( new LicenseOemRegister().command( challenge, capacity ), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );

    // Flattens the output the same way as attribute().
    return results.getStdout().replace( System.lineSeparator(), "" ).trim();
  }

  /**
   * Never throws. A CLIException is logged and gives false, and so does a non-zero result code or
   * output without the exact phrase "System is in license oem mode".
   */
  public boolean mode() {
    boolean mode = false;
    try {
      CommandResults results = helper.ddoscli( new LicenseShow().command(), false );
      if ( results.getResultCode() == 0 ) {
        mode = results.getStdout().contains( "System is in license oem mode" );
      }
    } catch ( CLIException e ) {
      logger.error( e.getMessage(), e );
    }
    return mode;
  }

  public long capacity() throws CLIException {
    this.loggerEntry( name(), "show( capacity )" );
    long capacity = 0L;
    CommandResults results = helper.ddoscli( new LicenseShow().command(), false );
    if ( results.getResultCode() != 0 )
      ThrowCLIExceptionUtil.throwCLIException( results );

    List<LicenseDetail> licenses = CLIObjectFactory.createLicenseDetails( results.getStdout() );
    // Only LicenseCapacity entries count, so other details such as LicenseFeature are skipped and
    // an empty list gives 0. For example, capacity licenses reporting 4 and 8 sum to 12.
    for ( LicenseDetail license : licenses ) {
      if ( license instanceof LicenseCapacity ) {
        capacity += ( ( LicenseCapacity ) license ).getCapacity();
      }
    }
    return capacity;
  }
}
