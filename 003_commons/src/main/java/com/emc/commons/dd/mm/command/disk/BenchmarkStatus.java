/*
 * Maps the status text found in benchmark output to a constant. Lookup ignores case, and any
 * unrecognised text falls back to UNKNOWN.
 */
package com.emc.commons.dd.mm.command.disk;

/**
 * Enumeration values to capture the 'status' of a benchmark.
 *
 */
public enum BenchmarkStatus {
   COMPLETED("completed"),
   RUNNING("running"),
   TERMINATED("terminated"),
   IN_PROGRESS("in-progress"),
   FAILED("failed"),
   ERROR("error"),
   UNKNOWN("unknown");

   final String status;

   BenchmarkStatus(String state) {
      this.status = state;
   }

   public String status() {
      return status;
   }

   /**
    * Scans the constants in declaration order and returns the first case-insensitive match, so
    * "In-Progress" gives IN_PROGRESS. Null or unmatched input returns UNKNOWN, because
    * equalsIgnoreCase(null) is false.
    */
   public static BenchmarkStatus byValue(String status) {
      for (BenchmarkStatus s : BenchmarkStatus.values()) {
         if (s.status().equalsIgnoreCase(status)) {
            return s;
         }
      }
      return UNKNOWN;
   }
}
