/*
 * Mutable record of a traffic-shaping setting: an enabled flag and three Long amounts. Values are
 * set by the four-argument constructor or by setters and are read back unchanged. Every field is
 * boxed, so each can be null for a value that was not supplied. toString prints one line per
 * field, in declaration order, and then the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.vm.NetworkShaperInfo;

@SuppressWarnings("all")
public class NetworkShaperInfoImpl extends DynamicDataImpl
                                   implements NetworkShaperInfo
{
   private static final long serialVersionUID = 1L;
   private Boolean enabled;
   private Long peakBps;
   private Long averageBps;
   private Long burstSize;


   public NetworkShaperInfoImpl() {
   }


   /**
    * No ordering between the amounts is enforced; for example, peakBps 100 with averageBps 500 is
    * stored as given.
    */
   public NetworkShaperInfoImpl(Boolean enabled,
                              Long peakBps,
                              Long averageBps,
                              Long burstSize) {
      this.enabled = enabled;
      this.peakBps = peakBps;
      this.averageBps = averageBps;
      this.burstSize = burstSize;
   }


   /**
    * isEnabled and getEnabled return the same Boolean field. When it is null, using the result
    * directly in a condition unboxes it and throws NullPointerException.
    */
   public Boolean isEnabled() {
      return enabled;
   }

   public Boolean getEnabled() {
      return enabled;
   }
   public void setEnabled(Boolean enabled) {
      this.enabled = enabled;
   }
   public Long getPeakBps() {
      return peakBps;
   }

   public void setPeakBps(Long peakBps) {
      this.peakBps = peakBps;
   }
   public Long getAverageBps() {
      return averageBps;
   }

   public void setAverageBps(Long averageBps) {
      this.averageBps = averageBps;
   }
   public Long getBurstSize() {
      return burstSize;
   }

   public void setBurstSize(Long burstSize) {
      this.burstSize = burstSize;
   }

   /**
    * Null fields print as "null" through append(Object). The 160 passed to the builder is only a
    * starting capacity.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.NetworkShaperInfoImpl:\n");
      objString.append("enabled = ");
      objString.append(enabled);
      objString.append(",\n");
      objString.append("peakBps = ");
      objString.append(peakBps);
      objString.append(",\n");
      objString.append("averageBps = ");
      objString.append(averageBps);
      objString.append(",\n");
      objString.append("burstSize = ");
      objString.append(burstSize);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
