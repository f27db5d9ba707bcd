/*
 * Holds a snapshot of one benchmark that is still running: its progress, test position, device,
 * timing and sizes. All fields are fixed at construction. toString formats the snapshot as two
 * lines, handing the duration to DurationTimer and the byte counts to SizeUtil.
 */
package com.emc.commons.dd.mm.command.disk;

import com.emc.commons.utils.DurationTimer;
import com.emc.commons.utils.SizeUtil;

/**
 * Captures the details of a disk benchmark in progress.
 */
public class BenchmarkWatch {

   private final int id;
   private final int progress;
   private final String device;
   private final int test;
   private final int testTotal;
   /**
    * Kept as a plain Object and printed through its own toString in a width-16 column.
    */
   private final Object type;
   private final long duration;
   private final long blockSize;
   private final long size;
   private final int thread;
   private final long offset;

   /**
    * The %n splits the output after the progress figure, so the test details appear on an indented
    * second line. %% prints a literal percent sign, so progress 7 shows as "  7%".
    */
   private final static String TO_STRING = "Benchmark %d progress: %3d%% %n     %s test: %2d of %2d,%16s, duration: %s, blk-size: %6s, test-size: %7s, threads: %2d, offset: %7s";

   /**
    * blockSize comes first, ahead of id, unlike the field order. Size and offset are also longs,
    * so swapping any two of these compiles without error.
    */
   public BenchmarkWatch(long blockSize, int id, int progress, String device, int test, int testTotal, Object type, long duration, long size, int thread, long offset) {
      this.blockSize = blockSize;
      this.id = id;
      this.progress = progress;
      this.device = device;
      this.test = test;
      this.testTotal = testTotal;
      this.type = type;
      this.duration = duration;
      this.size = size;
      this.thread = thread;
      this.offset = offset;
   }

   public long getBlockSize() {
      return blockSize;
   }

   public String getDevice() {
      return device;
   }

   public long getDuration() {
      return duration;
   }

   public int getId() {
      return id;
   }

   public long getOffset() {
      return offset;
   }

   public int getProgress() {
      return progress;
   }

   public long getSize() {
      return size;
   }

   public int getTest() {
      return test;
   }

   public int getTestTotal() {
      return testTotal;
   }

   public int getThread() {
      return thread;
   }

   public Object getType() {
      return type;
   }

   @Override
   public String toString() {
      // Block size, test size and offset each pass through SizeUtil.formatSize, and the duration
      // passes through DurationTimer.toDuration. Their printed form therefore depends on those
      // helpers.
      return String.format(TO_STRING, this.getId(), this.getProgress(), this.getDevice(), this.getTest(), this.getTestTotal(), this.getType(), DurationTimer.toDuration(this.getDuration(), false), SizeUtil.formatSize(this.getBlockSize()), SizeUtil.formatSize(this.getSize()), this.getThread(), SizeUtil.formatSize(this.getOffset()));
   }
}
