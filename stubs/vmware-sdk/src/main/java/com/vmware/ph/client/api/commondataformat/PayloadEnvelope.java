/*
 * Stand-in for ph.client.api.commondataformat.PayloadEnvelope of the VMware phone-home client (not
 * served by any registry).
 */
package com.vmware.ph.client.api.commondataformat;

import com.vmware.ph.client.api.commondataformat.dimensions.Collector;

public class PayloadEnvelope {

   private final Collector collector;

   public PayloadEnvelope(Collector collector) {
      this.collector = collector;
   }

   public Collector getCollector() {
      return collector;
   }
}
