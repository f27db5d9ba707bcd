/*
 * Stand-in for ph.client.api.commondataformat.dimensions.Collector of the VMware phone-home client
 * (not served by any registry): collector id and instance id of an upload.
 */
package com.vmware.ph.client.api.commondataformat.dimensions;

public class Collector {

   private final String collectorId;
   private final String collectorInstanceId;

   public Collector(String collectorId, String collectorInstanceId) {
      this.collectorId = collectorId;
      this.collectorInstanceId = collectorInstanceId;
   }

   public String getCollectorId() {
      return collectorId;
   }

   public String getCollectorInstanceId() {
      return collectorInstanceId;
   }
}
