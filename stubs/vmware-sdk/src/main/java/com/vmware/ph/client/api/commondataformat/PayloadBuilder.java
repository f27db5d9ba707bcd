/*
 * Stand-in for ph.client.api.commondataformat.PayloadBuilder of the VMware phone-home client (not
 * served by any registry).
 */
package com.vmware.ph.client.api.commondataformat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.vmware.ph.client.api.commondataformat.types.Resource;

public class PayloadBuilder {

   private final List<Resource> resources = new ArrayList<Resource>();

   public PayloadBuilder addResources(Collection<Resource> more) {
      resources.addAll(more);
      return this;
   }

   public Payload build() {
      return new Payload(new ArrayList<Resource>(resources));
   }
}
