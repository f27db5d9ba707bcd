/*
 * Stand-in for ph.client.api.commondataformat.Payload of the VMware phone-home client (not served
 * by any registry): the resources of one upload.
 */
package com.vmware.ph.client.api.commondataformat;

import java.util.Collection;
import java.util.Collections;

import com.vmware.ph.client.api.commondataformat.types.Resource;

public class Payload {

   private final Collection<Resource> resources;

   Payload(Collection<Resource> resources) {
      this.resources = Collections.unmodifiableCollection(resources);
   }

   public Collection<Resource> getResources() {
      return resources;
   }
}
