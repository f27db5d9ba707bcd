/*
 * Models a firewall as a DefaultPolicy plus an array of Ruleset entries, all as version1 data
 * objects. DefaultPolicy holds two optional Boolean flags, one for incoming traffic and one for
 * outgoing traffic. Each flag is readable through both an is accessor and a get accessor.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FirewallInfo, the interface its implementation class
 * FirewallInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFirewallInfo")
@data
@propertyOrder({"defaultPolicy", "ruleset"})
public interface FirewallInfo extends DynamicData {
   @versionClass(version1.class)
   DefaultPolicy getDefaultPolicy();

   @versionClass(version1.class)
   void setDefaultPolicy(DefaultPolicy defaultPolicy);

   @versionClass(version1.class)
   Ruleset[] getRuleset();

   @versionClass(version1.class)
   void setRuleset(Ruleset[] ruleset);

   @versionClass(version1.class)
   @wsdlName("HostFirewallInfoDefaultPolicy")
   @data
   @propertyOrder({"incomingBlocked", "outgoingBlocked"})
   public interface DefaultPolicy extends DynamicData {
      // Both flags are boxed and @optional, giving three states: TRUE, FALSE and null for unset.
      // Unboxing a null into a boolean throws NullPointerException, so callers check for null
      // first.
      @optional
      @versionClass(version1.class)
      Boolean isIncomingBlocked();

      @optional
      @versionClass(version1.class)
      Boolean getIncomingBlocked();

      @optional
      @versionClass(version1.class)
      void setIncomingBlocked(Boolean incomingBlocked);

      // outgoingBlocked mirrors incomingBlocked, with the same three states and the same
      // is/get/set trio.
      @optional
      @versionClass(version1.class)
      Boolean isOutgoingBlocked();

      @optional
      @versionClass(version1.class)
      Boolean getOutgoingBlocked();

      @optional
      @versionClass(version1.class)
      void setOutgoingBlocked(Boolean outgoingBlocked);
   }
}
