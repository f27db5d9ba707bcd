/*
 * Holds three network offload flags as boxed Booleans in a mutable bean extending DynamicDataImpl,
 * so each flag can be true, false or null. Each flag has an is- and a get- accessor that return
 * the same field, plus a setter that stores the value as given. toString lists the three values,
 * printing null as "null", and then appends the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities;

public class NetOffloadCapabilitiesImpl extends DynamicDataImpl
                         implements NetOffloadCapabilities
{

   private static final long  serialVersionUID = 1L;

   /**
    * Null is a third state besides true and false; unboxing it in a boolean context throws
    * NullPointerException.
    */
   private Boolean  csumOffload;

   private Boolean  tcpSegmentation;

   private Boolean  zeroCopyXmit;

   /**
    * All three flags start null rather than false.
    */
   public   NetOffloadCapabilitiesImpl()
   {
   }

   public   NetOffloadCapabilitiesImpl(Boolean  csumOffload,
                                             Boolean  tcpSegmentation,
                                             Boolean  zeroCopyXmit)
   {

      this.csumOffload = csumOffload;
      this.tcpSegmentation = tcpSegmentation;
      this.zeroCopyXmit = zeroCopyXmit;
   }

   public Boolean isCsumOffload()
   {
      return csumOffload;
   }

   public Boolean getCsumOffload()
   {
      return csumOffload;
   }

   public void setCsumOffload(Boolean  csumOffload)
   {
      this.csumOffload = csumOffload;
   }

   public Boolean isTcpSegmentation()
   {
      return tcpSegmentation;
   }

   public Boolean getTcpSegmentation()
   {
      return tcpSegmentation;
   }

   public void setTcpSegmentation(Boolean  tcpSegmentation)
   {
      this.tcpSegmentation = tcpSegmentation;
   }

   public Boolean isZeroCopyXmit()
   {
      return zeroCopyXmit;
   }

   public Boolean getZeroCopyXmit()
   {
      return zeroCopyXmit;
   }

   public void setZeroCopyXmit(Boolean  zeroCopyXmit)
   {
      this.zeroCopyXmit = zeroCopyXmit;
   }

   @Override
   public String toString()
   {
      final StringBuilder  objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NetOffloadCapabilitiesImpl");
      objString.append(":\n");
      objString.append("csumOffload = ");
      objString.append(this.csumOffload);
      objString.append(",\n");
      objString.append("tcpSegmentation = ");
      objString.append(this.tcpSegmentation);
      objString.append(",\n");
      objString.append("zeroCopyXmit = ");
      objString.append(this.zeroCopyXmit);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
