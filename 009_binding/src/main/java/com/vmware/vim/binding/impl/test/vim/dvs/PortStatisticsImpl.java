/*
 * Holds sixteen 64-bit traffic counters for one port as a mutable data object: packets and bytes
 * in each direction for multicast, unicast and broadcast traffic, plus inbound and outbound
 * dropped and exception packet counts. Values come in through the all-args constructor or one
 * setter at a time, and go out through the matching getters. Nothing is computed, checked or
 * shared between fields. DynamicDataImpl supplies the rest of the data object behavior, and
 * toString adds its output after this class's own field dump.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.PortStatistics;

/**
 * Data object containing statistics for a given port.
 */
public class PortStatisticsImpl extends DynamicDataImpl implements PortStatistics {

   /**
    * Declared explicitly so Java serialization does not compute a version from the class shape;
    * with it fixed, a stream written before a field was added still reads, and the new field takes
    * its default value.
    */
   private static final long serialVersionUID = 1L;

   // Property fields
   private long packetsInMulticast;
   /**
    * Like packetsInMulticast above it, each counter is a primitive long, so a new instance reports
    * 0 rather than null for every value, and an unset counter cannot be told apart from a real
    * zero.
    */
   private long packetsOutMulticast;
   private long bytesInMulticast;
   private long bytesOutMulticast;
   private long packetsInUnicast;
   private long packetsOutUnicast;
   private long bytesInUnicast;
   private long bytesOutUnicast;
   private long packetsInBroadcast;
   private long packetsOutBroadcast;
   private long bytesInBroadcast;
   private long bytesOutBroadcast;
   private long packetsInDropped;
   private long packetsOutDropped;
   private long packetsInException;
   private long packetsOutException;

   /**
    * Default constructor
    */
   public PortStatisticsImpl() {
   }

   /**
    * All-args constructor
    */
   public PortStatisticsImpl(
            long packetsInMulticast,
            long packetsOutMulticast,
            long bytesInMulticast,
            long bytesOutMulticast,
            long packetsInUnicast,
            long packetsOutUnicast,
            long bytesInUnicast,
            long bytesOutUnicast,
            long packetsInBroadcast,
            long packetsOutBroadcast,
            long bytesInBroadcast,
            long bytesOutBroadcast,
            long packetsInDropped,
            long packetsOutDropped,
            long packetsInException,
            long packetsOutException) {
      // Arguments are copied to fields strictly in declaration order, so the third argument always
      // lands in bytesInMulticast; because all sixteen parameters are long, the compiler accepts a
      // call with two counters swapped, so callers must match this order exactly.
      this.packetsInMulticast = packetsInMulticast;
      this.packetsOutMulticast = packetsOutMulticast;
      this.bytesInMulticast = bytesInMulticast;
      this.bytesOutMulticast = bytesOutMulticast;
      this.packetsInUnicast = packetsInUnicast;
      this.packetsOutUnicast = packetsOutUnicast;
      this.bytesInUnicast = bytesInUnicast;
      this.bytesOutUnicast = bytesOutUnicast;
      this.packetsInBroadcast = packetsInBroadcast;
      this.packetsOutBroadcast = packetsOutBroadcast;
      this.bytesInBroadcast = bytesInBroadcast;
      this.bytesOutBroadcast = bytesOutBroadcast;
      // Dropped and exception counts have no traffic-type split, unlike the twelve multicast,
      // unicast and broadcast counters before them.
      this.packetsInDropped = packetsInDropped;
      this.packetsOutDropped = packetsOutDropped;
      this.packetsInException = packetsInException;
      this.packetsOutException = packetsOutException;
   }

   /**
    * @return the packetsInMulticast
    */
   public long getPacketsInMulticast() {
      // Getters return the stored value as is; none sums or derives across counters, so a total
      // such as all inbound packets must be added up by the caller from the separate fields.
      return this.packetsInMulticast;
   }

   /**
    * @param packetsInMulticast the packetsInMulticast to set
    */
   public void setPacketsInMulticast(long packetsInMulticast) {
      // Setters take any long, negative values included, and overwrite the previous count outright
      // rather than adding to it; every setter below works the same way.
      this.packetsInMulticast = packetsInMulticast;
   }

   /**
    * @return the packetsOutMulticast
    */
   public long getPacketsOutMulticast() {
      return this.packetsOutMulticast;
   }

   /**
    * @param packetsOutMulticast the packetsOutMulticast to set
    */
   public void setPacketsOutMulticast(long packetsOutMulticast) {
      this.packetsOutMulticast = packetsOutMulticast;
   }

   /**
    * @return the bytesInMulticast
    */
   public long getBytesInMulticast() {
      return this.bytesInMulticast;
   }

   /**
    * @param bytesInMulticast the bytesInMulticast to set
    */
   public void setBytesInMulticast(long bytesInMulticast) {
      this.bytesInMulticast = bytesInMulticast;
   }

   /**
    * @return the bytesOutMulticast
    */
   public long getBytesOutMulticast() {
      return this.bytesOutMulticast;
   }

   /**
    * @param bytesOutMulticast the bytesOutMulticast to set
    */
   public void setBytesOutMulticast(long bytesOutMulticast) {
      this.bytesOutMulticast = bytesOutMulticast;
   }

   /**
    * @return the packetsInUnicast
    */
   public long getPacketsInUnicast() {
      return this.packetsInUnicast;
   }

   /**
    * @param packetsInUnicast the packetsInUnicast to set
    */
   public void setPacketsInUnicast(long packetsInUnicast) {
      this.packetsInUnicast = packetsInUnicast;
   }

   /**
    * @return the packetsOutUnicast
    */
   public long getPacketsOutUnicast() {
      return this.packetsOutUnicast;
   }

   /**
    * @param packetsOutUnicast the packetsOutUnicast to set
    */
   public void setPacketsOutUnicast(long packetsOutUnicast) {
      this.packetsOutUnicast = packetsOutUnicast;
   }

   /**
    * @return the bytesInUnicast
    */
   public long getBytesInUnicast() {
      return this.bytesInUnicast;
   }

   /**
    * @param bytesInUnicast the bytesInUnicast to set
    */
   public void setBytesInUnicast(long bytesInUnicast) {
      this.bytesInUnicast = bytesInUnicast;
   }

   /**
    * @return the bytesOutUnicast
    */
   public long getBytesOutUnicast() {
      return this.bytesOutUnicast;
   }

   /**
    * @param bytesOutUnicast the bytesOutUnicast to set
    */
   public void setBytesOutUnicast(long bytesOutUnicast) {
      this.bytesOutUnicast = bytesOutUnicast;
   }

   /**
    * @return the packetsInBroadcast
    */
   public long getPacketsInBroadcast() {
      return this.packetsInBroadcast;
   }

   /**
    * @param packetsInBroadcast the packetsInBroadcast to set
    */
   public void setPacketsInBroadcast(long packetsInBroadcast) {
      this.packetsInBroadcast = packetsInBroadcast;
   }

   /**
    * @return the packetsOutBroadcast
    */
   public long getPacketsOutBroadcast() {
      return this.packetsOutBroadcast;
   }

   /**
    * @param packetsOutBroadcast the packetsOutBroadcast to set
    */
   public void setPacketsOutBroadcast(long packetsOutBroadcast) {
      this.packetsOutBroadcast = packetsOutBroadcast;
   }

   /**
    * @return the bytesInBroadcast
    */
   public long getBytesInBroadcast() {
      return this.bytesInBroadcast;
   }

   /**
    * @param bytesInBroadcast the bytesInBroadcast to set
    */
   public void setBytesInBroadcast(long bytesInBroadcast) {
      this.bytesInBroadcast = bytesInBroadcast;
   }

   /**
    * @return the bytesOutBroadcast
    */
   public long getBytesOutBroadcast() {
      return this.bytesOutBroadcast;
   }

   /**
    * @param bytesOutBroadcast the bytesOutBroadcast to set
    */
   public void setBytesOutBroadcast(long bytesOutBroadcast) {
      this.bytesOutBroadcast = bytesOutBroadcast;
   }

   /**
    * @return the packetsInDropped
    */
   public long getPacketsInDropped() {
      return this.packetsInDropped;
   }

   /**
    * @param packetsInDropped the packetsInDropped to set
    */
   public void setPacketsInDropped(long packetsInDropped) {
      this.packetsInDropped = packetsInDropped;
   }

   /**
    * @return the packetsOutDropped
    */
   public long getPacketsOutDropped() {
      return this.packetsOutDropped;
   }

   /**
    * @param packetsOutDropped the packetsOutDropped to set
    */
   public void setPacketsOutDropped(long packetsOutDropped) {
      this.packetsOutDropped = packetsOutDropped;
   }

   /**
    * @return the packetsInException
    */
   public long getPacketsInException() {
      return this.packetsInException;
   }

   /**
    * @param packetsInException the packetsInException to set
    */
   public void setPacketsInException(long packetsInException) {
      this.packetsInException = packetsInException;
   }

   /**
    * @return the packetsOutException
    */
   public long getPacketsOutException() {
      return this.packetsOutException;
   }

   /**
    * @param packetsOutException the packetsOutException to set
    */
   public void setPacketsOutException(long packetsOutException) {
      this.packetsOutException = packetsOutException;
   }

   /**
    * Dumps the fields of the type into a String
    */
   @Override
   public String toString() {
      // 640 is only the starting capacity; the builder grows past it when large counters or the
      // inherited text need more room, so the number affects allocation, not output.
      final StringBuilder objString = new StringBuilder(640);
      // Output starts with the fully qualified class name, then one name = value line per counter;
      // for example, a packetsInDropped of 12 prints as packetsInDropped = 12 followed by a comma
      // and newline.
      objString.append(PortStatisticsImpl.class.getName());
      objString.append(":\n");
      objString.append("packetsInMulticast").append(" = ").append(packetsInMulticast).append(",\n");
      objString.append("packetsOutMulticast").append(" = ").append(packetsOutMulticast).append(",\n");
      objString.append("bytesInMulticast").append(" = ").append(bytesInMulticast).append(",\n");
      objString.append("bytesOutMulticast").append(" = ").append(bytesOutMulticast).append(",\n");
      objString.append("packetsInUnicast").append(" = ").append(packetsInUnicast).append(",\n");
      objString.append("packetsOutUnicast").append(" = ").append(packetsOutUnicast).append(",\n");
      objString.append("bytesInUnicast").append(" = ").append(bytesInUnicast).append(",\n");
      objString.append("bytesOutUnicast").append(" = ").append(bytesOutUnicast).append(",\n");
      objString.append("packetsInBroadcast").append(" = ").append(packetsInBroadcast).append(",\n");
      objString.append("packetsOutBroadcast").append(" = ").append(packetsOutBroadcast).append(",\n");
      objString.append("bytesInBroadcast").append(" = ").append(bytesInBroadcast).append(",\n");
      objString.append("bytesOutBroadcast").append(" = ").append(bytesOutBroadcast).append(",\n");
      objString.append("packetsInDropped").append(" = ").append(packetsInDropped).append(",\n");
      objString.append("packetsOutDropped").append(" = ").append(packetsOutDropped).append(",\n");
      objString.append("packetsInException").append(" = ").append(packetsInException).append(",\n");
      // The final counter omits the trailing comma, so a field added after it needs the comma and
      // newline added here to keep the separator pattern.
      objString.append("packetsOutException").append(" = ").append(packetsOutException);
      // The base class's own toString text follows after a newline and the words inherited from,
      // so the dump shows this class's fields first and the inherited part last.
      objString.append("\n").append("inherited from ").append(super.toString());
      // Each call builds a fresh string from the current field values, so a dump reflects whatever
      // setters ran before it.
      return objString.toString();
   }
}
