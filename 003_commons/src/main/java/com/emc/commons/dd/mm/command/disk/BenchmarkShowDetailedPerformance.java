/*
 * Holds one row of performance figures from a disk benchmark: the operation, mode, I/O size and
 * thread count, plus the minimum, maximum and average for IOPS, latency and throughput. Everything
 * except the device list is fixed at construction. toString renders the row as one fixed-width
 * table line in which any metric equal to -1 prints as "-".
 */
package com.emc.commons.dd.mm.command.disk;

/**
 * Captures the IOPS, latency and throughput performance details
 * of the disk benchmark test.  This object is reported as part
 * of the 'disk benchmark show detailed' command.
  */
public class BenchmarkShowDetailedPerformance {
   private final String op;
   private final String mode;
   private final long ioSize;
   private final int threadCount;
   private final int iopsMin;
   private final int iopsMax;
   private final int iopsAvg;
   private final int latencyMin;
   private final int latencyMax;
   private final int latencyAvg;
   private final long throughputMin;
   private final long throughputMax;
   private final long throughputAvg;
   /**
    * The only mutable field. The constructor does not set it, so it stays null until setDevices is
    * called. toString never prints it.
    */
   private String devices;


   public BenchmarkShowDetailedPerformance(String op, String mode, long ioSize, int threadCount, int iopsMin, int iopsMax, int iopsAvg, int latencyMin, int latencyMax, int latencyAvg, long throughputMin, long throughputMax, long throughputAvg) {
      this.op = op;
      this.mode = mode;
      this.ioSize = ioSize;
      this.threadCount = threadCount;
      this.iopsMin = iopsMin;
      this.iopsMax = iopsMax;
      this.iopsAvg = iopsAvg;
      this.latencyMin = latencyMin;
      this.latencyMax = latencyMax;
      this.latencyAvg = latencyAvg;
      this.throughputMin = throughputMin;
      this.throughputMax = throughputMax;
      this.throughputAvg = throughputAvg;
   }

   public String getOp() {
      return op;
   }

   public String getMode() {
      return mode;
   }

   public long getIoSize() {
      return ioSize;
   }

   public int getThreadCount() {
      return threadCount;
   }

   public int getIopsMin() {
      return iopsMin;
   }

   public int getIopsMax() {
      return iopsMax;
   }

   public int getIopsAvg() {
      return iopsAvg;
   }

   public int getLatencyMin() {
      return latencyMin;
   }

   public int getLatencyMax() {
      return latencyMax;
   }

   public int getLatencyAvg() {
      return latencyAvg;
   }

   public long getThroughputMin() {
      return throughputMin;
   }

   public long getThroughputMax() {
      return throughputMax;
   }

   public long getThroughputAvg() {
      return throughputAvg;
   }

   public String getDevices() {
      return devices;
   }

   public void setDevices(String devices) {
      this.devices = devices;
   }

   /**
    * The I/O size and thread count are always numbers (%d). The nine metric columns use %s so each
    * one can hold either a number or "-". Each row ends with the platform line separator, so rows
    * can be joined straight into a table.
    */
   private static final String TO_STRING = "%5s %12s %9d %8d %6s %5s %5s %5s %4s %4s %7s %6s %6s" + System.lineSeparator();

   @Override
   public String toString() {
      // Each metric is checked against -1 on its own. For example, iopsMin -1 and iopsMax 5000
      // print as "    -  5000" in the two width-5 columns. Op and mode are passed through
      // unchecked.
      return String.format(TO_STRING, getOp(), getMode(), getIoSize(), getThreadCount(), (getIopsMin() == -1 ? "-" : getIopsMin()), (getIopsMax() == -1 ? "-" : getIopsMax()), (getIopsAvg() == -1 ? "-" : getIopsAvg()), (getLatencyMin() == -1 ? "-" : getLatencyMin()), (getLatencyMax() == -1 ? "-" : getLatencyMax()), (getLatencyAvg() == -1 ? "-" : getLatencyAvg()), (getThroughputMin() == -1 ? "-" : getThroughputMin()), (getThroughputMax() == -1 ? "-" : getThroughputMax()), (getThroughputAvg() == -1 ? "-" : getThroughputAvg()));
   }
}
