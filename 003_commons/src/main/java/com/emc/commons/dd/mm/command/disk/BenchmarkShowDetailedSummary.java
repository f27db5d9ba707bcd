package com.emc.commons.dd.mm.command.disk;

import com.emc.commons.dd.mm.command.util.OpType;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Captures the summary of information regarding a specific
 * disk benchmark test.  This is reported as part of the
 * 'disk benchmark show detailed' command.
 *
 */
public class BenchmarkShowDetailedSummary {
   private final int testId;
   private final String parent;
   private final BenchmarkStatus status;
   private final long capacity;
   private final OpType opType;
   private Date startTime;
   private final long duration;
   private final int latency;
   private final int iops;
   private final long throughput;
   private String devices;


   public BenchmarkShowDetailedSummary(int testId, String parent, String status, long capacity, OpType opType, Date startTime, long duration, int latency, int iops, long throughput) {
      this.testId = testId;
      // A parent of exactly one space is stored as "-". A null parent throws NullPointerException
      // here.
      this.parent = parent.equalsIgnoreCase(" ") ? "-" : parent;
      // Status text that matches no known value becomes UNKNOWN, so status is never null.
      this.status = BenchmarkStatus.byValue(status);
      this.capacity = capacity;
      this.opType = opType;
      this.startTime = startTime;
      this.duration = duration;
      this.latency = latency;
      this.iops = iops;
      this.throughput = throughput;
   }

   public int getTestId() {
      return testId;
   }

   public String getParent() {
      return parent;
   }

   public BenchmarkStatus getStatus() {
      return status;
   }

   public long getCapacity() {
      return capacity;
   }

   public OpType getOpType() {
      return opType;
   }

   public Date getStartTime() {
      return startTime;
   }

   public long getDuration() {
      return duration;
   }

   public int getLatency() {
      return latency;
   }

   public int getIops() {
      return iops;
   }

   public long getThroughput() {
      return throughput;
   }

   public void setDevices(String devices) {
      this.devices = devices;
   }

   public String getDevices() {
      return devices;
   }

   private static final String TO_STRING = "%3d %7s %13s %10s %9s %21s %12s %9s %8s %12s %13s" + System.lineSeparator();

   @Override
   public String toString() {
      // A duration of zero or less prints as 0. Any other duration is formatted as elapsed
      // milliseconds with HH:mm:ss. The start time uses HH, a 24-hour clock. A
      // null devices value prints as "null".
      return String.format(TO_STRING, getTestId(), getParent(), getStatus().status(), (getCapacity() == -1 ? "-" : getCapacity()), getOpType().display(), DateFormatUtils.format(getStartTime(), "yyyy/MM/dd HH:mm:ss"), (getDuration() <= 0 ? 0L : DurationFormatUtils.formatDuration(getDuration(), "HH:mm:ss")), (getLatency() == -1 ? "-" : getLatency()), (getIops() == -1 ? "-" : getIops()), (getThroughput() == -1 ? "-" : getThroughput()), getDevices());
   }
}
