/*
 * Holds sixteen counters, all primitive long and none marked @optional. Multicast, unicast and
 * broadcast traffic each get four: packets in, packets out, bytes in and bytes out, making twelve.
 * Dropped and exception traffic add only packet counts in each direction, four more. Each counter
 * has its own getter and setter pair, thirty-two methods in all.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchPortStatistics")
@data
@propertyOrder(value = { "packetsInMulticast", "packetsOutMulticast",
   "bytesInMulticast", "bytesOutMulticast", "packetsInUnicast",
   "packetsOutUnicast", "bytesInUnicast", "bytesOutUnicast",
   "packetsInBroadcast", "packetsOutBroadcast", "bytesInBroadcast",
   "bytesOutBroadcast", "packetsInDropped", "packetsOutDropped",
   "packetsInException", "packetsOutException", })
public interface PortStatistics extends DynamicData {

   // Being primitive, these getters cannot return null; an implementation must supply a number,
   // such as 0, even when nothing was counted.
   @versionClass(version5.class)
   public long getPacketsInMulticast();

   @versionClass(version5.class)
   public void setPacketsInMulticast(long packetsInMulticast);

   @versionClass(version5.class)
   public long getPacketsOutMulticast();

   @versionClass(version5.class)
   public void setPacketsOutMulticast(long packetsOutMulticast);

   @versionClass(version5.class)
   public long getBytesInMulticast();

   @versionClass(version5.class)
   public void setBytesInMulticast(long bytesInMulticast);

   @versionClass(version5.class)
   public long getBytesOutMulticast();

   @versionClass(version5.class)
   public void setBytesOutMulticast(long bytesOutMulticast);

   // Unicast counters mirror the multicast group above: packets in and out, then bytes in and out.
   @versionClass(version5.class)
   public long getPacketsInUnicast();

   @versionClass(version5.class)
   public void setPacketsInUnicast(long packetsInUnicast);

   @versionClass(version5.class)
   public long getPacketsOutUnicast();

   @versionClass(version5.class)
   public void setPacketsOutUnicast(long packetsOutUnicast);

   @versionClass(version5.class)
   public long getBytesInUnicast();

   @versionClass(version5.class)
   public void setBytesInUnicast(long bytesInUnicast);

   @versionClass(version5.class)
   public long getBytesOutUnicast();

   @versionClass(version5.class)
   public void setBytesOutUnicast(long bytesOutUnicast);

   // Broadcast is the third and last traffic group that has byte counts.
   @versionClass(version5.class)
   public long getPacketsInBroadcast();

   @versionClass(version5.class)
   public void setPacketsInBroadcast(long packetsInBroadcast);

   @versionClass(version5.class)
   public long getPacketsOutBroadcast();

   @versionClass(version5.class)
   public void setPacketsOutBroadcast(long packetsOutBroadcast);

   @versionClass(version5.class)
   public long getBytesInBroadcast();

   @versionClass(version5.class)
   public void setBytesInBroadcast(long bytesInBroadcast);

   @versionClass(version5.class)
   public long getBytesOutBroadcast();

   @versionClass(version5.class)
   public void setBytesOutBroadcast(long bytesOutBroadcast);

   // Dropped and exception counts have packet fields only; @propertyOrder has no matching bytes
   // entry for them.
   @versionClass(version5.class)
   public long getPacketsInDropped();

   @versionClass(version5.class)
   public void setPacketsInDropped(long packetsInDropped);

   @versionClass(version5.class)
   public long getPacketsOutDropped();

   @versionClass(version5.class)
   public void setPacketsOutDropped(long packetsOutDropped);

   @versionClass(version5.class)
   public long getPacketsInException();

   @versionClass(version5.class)
   public void setPacketsInException(long packetsInException);

   // Last of the sixteen entries in @propertyOrder, which lists the counters in the same order as
   // these accessor pairs.
   @versionClass(version5.class)
   public long getPacketsOutException();

   @versionClass(version5.class)
   public void setPacketsOutException(long packetsOutException);

}
