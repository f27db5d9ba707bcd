/*
 * Models firewall settings as a default policy plus an array of rulesets. The nested
 * DefaultPolicyImpl holds two nullable Boolean flags, one for incoming and one for outgoing
 * traffic. Each flag can be read through both an is- and a get- accessor. The outer object holds a
 * DefaultPolicy reference and the ruleset array. Its toString prints the policy only by type and
 * hash code, then the array, then the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.FirewallInfo;
import com.vmware.vim.binding.test.vim.host.Ruleset;

public class FirewallInfoImpl extends DynamicDataImpl
               implements FirewallInfo {
   private static final long serialVersionUID = 1L;

	/**
	 * Static nested, so it can be built without an outer FirewallInfoImpl instance.
	 */
	public static class DefaultPolicyImpl extends DynamicDataImpl
               implements DefaultPolicy {
      private static final long serialVersionUID = 1L;
      /**
       * Boxed Boolean gives three states: true, false, or null for not set. A no-argument instance
       * starts with both flags null.
       */
      private Boolean incomingBlocked;
      private Boolean outgoingBlocked;

      public DefaultPolicyImpl() {
         super();
      }

      @SuppressWarnings({"unused"})
      public DefaultPolicyImpl(Boolean incomingBlocked, Boolean outgoingBlocked) {
         super();

         this.incomingBlocked = incomingBlocked;
         this.outgoingBlocked = outgoingBlocked;
      }

      /**
       * Returns the box itself. Unboxing it in a condition such as if (p.isIncomingBlocked())
       * throws NullPointerException while the value is null.
       */
      public Boolean isIncomingBlocked() {
         return this.incomingBlocked;

      }

      /**
       * Reads the same field as isIncomingBlocked, so both accessors always agree.
       */
      public Boolean getIncomingBlocked() {
         return this.incomingBlocked;

      }

      @SuppressWarnings({"unused"})
      public void setIncomingBlocked(Boolean incomingBlocked) {
         this.incomingBlocked = incomingBlocked;

      }

      /**
       * Same three-state rule as the incoming flag: null must be checked before unboxing.
       */
      public Boolean isOutgoingBlocked() {
         return this.outgoingBlocked;

      }

      public Boolean getOutgoingBlocked() {
         return this.outgoingBlocked;

      }

      @SuppressWarnings({"unused"})
      public void setOutgoingBlocked(Boolean outgoingBlocked) {
         this.outgoingBlocked = outgoingBlocked;

      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);

         objString.append("com.vmware.vim.binding.impl.test.vim.host.FirewallInfoImpl.DefaultPolicyImpl");
         objString.append(":\n");

         objString.append("incomingBlocked");
         objString.append(" = ");
         // A null flag prints as the text null, which is distinct from false.
         objString.append(this.incomingBlocked);
         objString.append(",\n");

         objString.append("outgoingBlocked");
         objString.append(" = ");
         objString.append(this.outgoingBlocked);
         objString.append("\ninherited from ");
         objString.append(super.toString());


         return objString.toString();
      }
   }

   /**
    * Declared after the nested class but is still an ordinary instance field of FirewallInfoImpl.
    * It can hold any DefaultPolicy, not only DefaultPolicyImpl.
    */
   private DefaultPolicy defaultPolicy;
   private Ruleset[] ruleset;

   public FirewallInfoImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FirewallInfoImpl(DefaultPolicy defaultPolicy, Ruleset[] ruleset) {
      super();

      this.defaultPolicy = defaultPolicy;
      // The ruleset array is kept by reference, so the caller's later changes to it show through
      // getRuleset.
      this.ruleset = ruleset;
   }

   public DefaultPolicy getDefaultPolicy() {
      return this.defaultPolicy;

   }

   @SuppressWarnings({"unused"})
   public void setDefaultPolicy(DefaultPolicy defaultPolicy) {
      this.defaultPolicy = defaultPolicy;

   }

   public Ruleset[] getRuleset() {
      return this.ruleset;

   }

   @SuppressWarnings({"unused"})
   public void setRuleset(Ruleset[] ruleset) {
      this.ruleset = ruleset;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FirewallInfoImpl");
      objString.append(":\n");

      objString.append("defaultPolicy");
      objString.append(" = ");
      // The guard keeps getClass() from throwing on an unset policy. A set policy appears as its
      // class name, @, and its hash code in hex.
      if (this.defaultPolicy == null) {
         objString.append("null");
      } else {
         objString.append(this.defaultPolicy.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.defaultPolicy.hashCode()));
      }
      objString.append(",\n");

      objString.append("ruleset");
      objString.append(" = ");
      // The array goes through append(Object), giving its type and hash code, or null.
      objString.append(this.ruleset);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}
