/*
 * Runs disk commands through the helper's ddoscli call and checks the result code; for queries it
 * turns stdout into objects through CLIObjectFactory. Most methods throw through
 * ThrowCLIExceptionUtil on a non-zero code and parse output only after a zero code. rescan is the
 * exception: it stays silent when the failure produced no output. A per-instance benchmark flag
 * records whether startBenchmark has been called on this object, and stopBenchmark sends a stop
 * command only while that flag is set. Instances come only from createDiskCLI.
 */
package com.emc.commons.dd.mm.command.disk;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.disk.cli.CliDiskStatus;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkShow;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkShowAll;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkShowDetailed;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkShowRequirements;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkStart;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkStop;
import com.emc.commons.dd.mm.command.disk.cli.DiskRescan;
import com.emc.commons.dd.mm.command.disk.cli.DiskSet;
import com.emc.commons.dd.mm.command.disk.cli.DiskShowHardware;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

/**
 * Provides access to the {@code disk} command objects.
 * <p/>
 * To obtain an instance of this object:
 * <pre>
 * DiskCLI.createDiskCLI(helper);
 * </pre>
 *
  */
public class DiskCLI extends CLIBase {
   /**
    * True from startBenchmark until stopBenchmark on this same instance. A stop on another
    * instance never sees it.
    */
   private boolean benchmark = false;

   public static DiskCLI createDiskCLI(CLIHelper ddr) throws CLIException {
      return new DiskCLI(ddr);
   }

   @Override
   public String name() {
      return CLI.Keywords.DISK.keyword();
   }

   public List<DiskHardware> hardware() throws CLIException {
      loggerEntry(name(), "show", "hardware");
      // The factory parses stdout only after the command returns code 0. Any other code is raised
      // as a CLIException built from the results.
      CommandResults results = helper.ddoscli(new DiskShowHardware().command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createDiskHardware(results.getStdout());
   }

   public void rescan() throws CLIException {
      loggerEntry(name(), "rescan");
      CommandResults results = helper.ddoscli(new DiskRescan().command(), false);
      // A non-zero code is ignored when stdout and stderr are both null or empty. The method
      // throws only if the failing command printed something.
      if (results.getResultCode() != 0) {
         if ((results.getStdout() != null && results.getStdout().length() != 0) || (results.getStderr() != null && results.getStderr().length() != 0))
            ThrowCLIExceptionUtil.throwCLIException(results);
      }
   }

   public void set(String dev, int value) throws CLIException {
      // The log entry labels the value as the spindle group for the given device.
      loggerEntry(name(), "set", dev, "spindle-group", value);
      CommandResults results = helper.ddoscli(new DiskSet().command(dev, value), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
   }

   public DiskStatus status() throws CLIException {
      loggerEntry(name(), "status");
      CommandResults results = helper.ddoscli(new CliDiskStatus().command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createDiskStatus(results.getStdout());
   }

   public void startBenchmark(Object devices) throws CLIException {
      loggerEntry(name(), "benchmark", "start", devices);
      // The flag is set before the command runs, so a failed start still leaves it true. A later
      // stopBenchmark will therefore still send a stop.
      benchmark(true);
      CommandResults results = helper.ddoscli(new DiskBenchmarkStart().command(devices), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
   }

   public void watchBenchmark() throws CLIException {
      // Always throws, and no command is sent.
      throw new CLIException("The command 'disk benchmark watch' is not currently supported.");
   }

   public void stopBenchmark() throws CLIException {
      loggerEntry(name(), "benchmark", "stop");
      // When no start was recorded on this instance, the method returns without sending anything
      // or raising an error.
      if (isBenchmark()) {
         CommandResults results = helper.ddoscli(new DiskBenchmarkStop().command(), false);
         // The flag is cleared before the result is checked, so even a failed stop resets it and a
         // repeat call does nothing.
         benchmark(false);
         if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);

      }
   }

   public List<BenchmarkShowAll> showAll() throws CLIException {
      loggerEntry(name(), "benchmark", "show", "all");
      CommandResults results = helper.ddoscli(new DiskBenchmarkShowAll().command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createBenchmarkShowAll(results.getStdout());
   }

   public BenchmarkShowDetailed showDetail(boolean detailed, int testId) throws CLIException {
      // Only the log entry depends on the detailed flag. The command object receives both the flag
      // and testId.
      if (detailed) loggerEntry(name(), "benchmark", "show", "detailed", testId);
      else loggerEntry(name(), "benchmark", "show", testId);
      CommandResults results = helper.ddoscli(new DiskBenchmarkShowDetailed(testId, detailed).command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createBenchmarkShowDetail(results.getStdout());
   }

   public BenchmarkShowDetailed showDetail() throws CLIException {
      // Same as showDetail(false), the non-detailed form.
      return showDetail(false);
   }

   public BenchmarkShowDetailed showDetail(boolean detailed) throws CLIException {
      if (detailed) loggerEntry(name(), "benchmark", "show", "detailed");
      else loggerEntry(name(), "benchmark", "show");
      // Identical to the two-argument form, except that -1 is passed in place of a test id and the
      // log entry carries no id.
      CommandResults results = helper.ddoscli(new DiskBenchmarkShowDetailed(-1, detailed).command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createBenchmarkShowDetail(results.getStdout());
   }

   public BenchmarkShow show() throws CLIException {
      loggerEntry(name(), "benchmark", "show");
      CommandResults results = helper.ddoscli(new DiskBenchmarkShow().command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createBenchmarkShow(results.getStdout());
   }

   public List<BenchmarkRequirements> showRequirements() throws CLIException {
      loggerEntry(name(), "benchmark", "show", "requirements");
      CommandResults results = helper.ddoscli(new DiskBenchmarkShowRequirements().command(), false);
      if (results.getResultCode() != 0) ThrowCLIExceptionUtil.throwCLIException(results);
      return CLIObjectFactory.createBenchmarkRequirements(results.getStdout());
   }

   /**
    * Protected, so subclasses can read or override the benchmark flag directly.
    */
   protected void benchmark(boolean benchmark) {
      this.benchmark = benchmark;
   }

   protected boolean isBenchmark() {
      return this.benchmark;
   }

   /**
    * private constructor
    *
    * @param ddos helper
    */
   private DiskCLI(CLIHelper ddos) throws CLIException {
      // Private; createDiskCLI is the only way to construct an instance.
      super(ddos);
   }
}
