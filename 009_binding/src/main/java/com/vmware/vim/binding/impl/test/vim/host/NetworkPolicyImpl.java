/*
 * Holds a host network policy as four mutable references: security, NIC teaming, offload and
 * traffic shaping. They start null from the no-argument constructor or are set together by the
 * four-argument one. The nested static classes are concrete holders for those parts. The teaming
 * holder points in turn at a failure-criteria holder and a NIC-order holder, so a full policy is
 * built leaves first and then passed upward through constructors or setters. Nothing here
 * validates, copies or links back to a parent, so one child object may be shared by several
 * parents, and a change to it shows through all of them.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities;
import com.vmware.vim.binding.test.vim.host.NetworkPolicy;

@SuppressWarnings("all")
public class NetworkPolicyImpl extends DynamicDataImpl
      implements
         NetworkPolicy
{
   /**
    * The version id is fixed at 1, so serialized streams of this class stay readable only while it
    * is unchanged; altering it makes earlier streams fail to deserialize with an
    * InvalidClassException.
    */
   @SuppressWarnings("compatibility:-8768801586824913499")
   private static final long serialVersionUID = 1L;

   /**
    * Each of the four part fields may be null, both after the no-argument constructor and after a
    * setter is given null; toString prints "null" for them rather than failing.
    */
   private SecurityPolicy security;

   private NicTeamingPolicy nicTeaming;

   private NetOffloadCapabilities offloadPolicy;

   private TrafficShapingPolicy shapingPolicy;

   public NetworkPolicyImpl() {
   }

   /**
    * Arguments are stored in the order given without checks, so passing one child object to two
    * policies leaves both sharing it.
    */
   public NetworkPolicyImpl(
            final SecurityPolicy security,
            final NicTeamingPolicy nicTeaming,
            final NetOffloadCapabilities offloadPolicy,
            final TrafficShapingPolicy shapingPolicy) {
      this.security = security;
      this.nicTeaming = nicTeaming;
      this.offloadPolicy = offloadPolicy;
      this.shapingPolicy = shapingPolicy;
   }

   /**
    * Holds three tri-state flags: as Boolean objects each can be true, false or null, and null
    * stays distinct from false in every getter and in toString.
    */
   public static class SecurityPolicyImpl extends DynamicDataImpl
         implements
            SecurityPolicy
   {
      @SuppressWarnings("compatibility:8552106079195218302")
      private static final long serialVersionUID = 1L;

      private Boolean allowPromiscuous;

      private Boolean macChanges;

      private Boolean forgedTransmits;

      public SecurityPolicyImpl() {
      }

      public SecurityPolicyImpl(
               final Boolean allowPromiscuous,
               final Boolean macChanges,
               final Boolean forgedTransmits) {
         this.allowPromiscuous = allowPromiscuous;
         this.macChanges = macChanges;
         this.forgedTransmits = forgedTransmits;
      }

      /**
       * isAllowPromiscuous and getAllowPromiscuous read the same field, so either name sees a
       * value written by the setter; the same pairing holds for the other Boolean fields in these
       * classes.
       */
      public Boolean isAllowPromiscuous() {
         return this.allowPromiscuous;
      }

      public Boolean getAllowPromiscuous() {
         return this.allowPromiscuous;
      }

      public void setAllowPromiscuous(final Boolean allowPromiscuous) {
         this.allowPromiscuous = allowPromiscuous;
      }

      public Boolean isMacChanges() {
         return this.macChanges;
      }

      public Boolean getMacChanges() {
         return this.macChanges;
      }

      public void setMacChanges(final Boolean macChanges) {
         this.macChanges = macChanges;
      }

      public Boolean isForgedTransmits() {
         return this.forgedTransmits;
      }

      public Boolean getForgedTransmits() {
         return this.forgedTransmits;
      }

      public void setForgedTransmits(final Boolean forgedTransmits) {
         this.forgedTransmits = forgedTransmits;
      }

      /**
       * For flags true, null, false the output reads "...SecurityPolicyImpl:\nallowPromiscuous =
       * true,\nmacChanges = null,\nforgedTransmits = false\ninherited from " followed by the
       * superclass text; the last field has no trailing comma because the "inherited from" line
       * starts with its own newline.
       */
      @Override
      public String toString() {
         // The 120 is only the starting capacity; the builder grows when the appended text is
         // longer, so the output is never cut short.
         final StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl.SecurityPolicyImpl");
         objString.append(":\n");
         objString.append("allowPromiscuous = ");
         objString.append(this.allowPromiscuous);
         objString.append(",\n");
         objString.append("macChanges = ");
         objString.append(this.macChanges);
         objString.append(",\n");
         objString.append("forgedTransmits = ");
         objString.append(this.forgedTransmits);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * The bandwidth and burst values are Long objects taken as given: there is no range check, no
    * check that peak is at least average, and null is kept as an unset value.
    */
   public static class TrafficShapingPolicyImpl extends DynamicDataImpl
         implements
            TrafficShapingPolicy
   {
      @SuppressWarnings("compatibility:1581798397627208093")
      private static final long serialVersionUID = 1L;

      private Boolean enabled;

      private Long averageBandwidth;

      private Long peakBandwidth;

      private Long burstSize;

      public TrafficShapingPolicyImpl() {
      }

      /**
       * Arguments are stored in the order enabled, average, peak, burst; the three Long arguments
       * share a type, so swapping two of them compiles without any error.
       */
      public TrafficShapingPolicyImpl(
               final Boolean enabled,
               final Long averageBandwidth,
               final Long peakBandwidth,
               final Long burstSize) {
         this.enabled = enabled;
         this.averageBandwidth = averageBandwidth;
         this.peakBandwidth = peakBandwidth;
         this.burstSize = burstSize;
      }

      public Boolean isEnabled() {
         return this.enabled;
      }

      public Boolean getEnabled() {
         return this.enabled;
      }

      public void setEnabled(final Boolean enabled) {
         this.enabled = enabled;
      }

      public Long getAverageBandwidth() {
         return this.averageBandwidth;
      }

      public void setAverageBandwidth(final Long averageBandwidth) {
         this.averageBandwidth = averageBandwidth;
      }

      public Long getPeakBandwidth() {
         return this.peakBandwidth;
      }

      public void setPeakBandwidth(final Long peakBandwidth) {
         this.peakBandwidth = peakBandwidth;
      }

      public Long getBurstSize() {
         return this.burstSize;
      }

      public void setBurstSize(final Long burstSize) {
         this.burstSize = burstSize;
      }

      /**
       * Each Long is appended through its string form, so an average bandwidth of 1000 shows as
       * "averageBandwidth = 1000" and an unset one as "averageBandwidth = null".
       */
      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl.TrafficShapingPolicyImpl");
         objString.append(":\n");
         objString.append("enabled = ");
         objString.append(this.enabled);
         objString.append(",\n");
         objString.append("averageBandwidth = ");
         objString.append(this.averageBandwidth);
         objString.append(",\n");
         objString.append("peakBandwidth = ");
         objString.append(this.peakBandwidth);
         objString.append(",\n");
         objString.append("burstSize = ");
         objString.append(this.burstSize);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds failure-detection settings. checkSpeed is a String, the other check flags are Boolean,
    * and speed and percentage are Integer. None of them are checked against each other, so a
    * percentage can be set while checkErrorPercent is false or null.
    */
   public static class NicFailureCriteriaImpl extends DynamicDataImpl
         implements
            NicFailureCriteria
   {
      @SuppressWarnings("compatibility:8272894010586316033")
      private static final long serialVersionUID = 1L;

      private String checkSpeed;

      private Integer speed;

      private Boolean checkDuplex;

      private Boolean fullDuplex;

      private Boolean checkErrorPercent;

      private Integer percentage;

      private Boolean checkBeacon;

      public NicFailureCriteriaImpl() {
      }

      /**
       * speed and percentage share the Integer type, and the four flags share Boolean, so
       * arguments swapped within either group compile without error.
       */
      public NicFailureCriteriaImpl(
               final String checkSpeed,
               final Integer speed,
               final Boolean checkDuplex,
               final Boolean fullDuplex,
               final Boolean checkErrorPercent,
               final Integer percentage,
               final Boolean checkBeacon) {
         this.checkSpeed = checkSpeed;
         this.speed = speed;
         this.checkDuplex = checkDuplex;
         this.fullDuplex = fullDuplex;
         this.checkErrorPercent = checkErrorPercent;
         this.percentage = percentage;
         this.checkBeacon = checkBeacon;
      }

      public String getCheckSpeed() {
         return this.checkSpeed;
      }

      public void setCheckSpeed(final String checkSpeed) {
         this.checkSpeed = checkSpeed;
      }

      public Integer getSpeed() {
         return this.speed;
      }

      public void setSpeed(final Integer speed) {
         this.speed = speed;
      }

      public Boolean isCheckDuplex() {
         return this.checkDuplex;
      }

      public Boolean getCheckDuplex() {
         return this.checkDuplex;
      }

      public void setCheckDuplex(final Boolean checkDuplex) {
         this.checkDuplex = checkDuplex;
      }

      public Boolean isFullDuplex() {
         return this.fullDuplex;
      }

      public Boolean getFullDuplex() {
         return this.fullDuplex;
      }

      public void setFullDuplex(final Boolean fullDuplex) {
         this.fullDuplex = fullDuplex;
      }

      public Boolean isCheckErrorPercent() {
         return this.checkErrorPercent;
      }

      public Boolean getCheckErrorPercent() {
         return this.checkErrorPercent;
      }

      public void setCheckErrorPercent(final Boolean checkErrorPercent) {
         this.checkErrorPercent = checkErrorPercent;
      }

      public Integer getPercentage() {
         return this.percentage;
      }

      public void setPercentage(final Integer percentage) {
         this.percentage = percentage;
      }

      public Boolean isCheckBeacon() {
         return this.checkBeacon;
      }

      public Boolean getCheckBeacon() {
         return this.checkBeacon;
      }

      public void setCheckBeacon(final Boolean checkBeacon) {
         this.checkBeacon = checkBeacon;
      }

      /**
       * Fields print in declaration order: seven lines, then the inherited text. A fresh instance
       * from the no-argument constructor prints "null" for all seven.
       */
      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl.NicFailureCriteriaImpl");
         objString.append(":\n");
         objString.append("checkSpeed = ");
         objString.append(this.checkSpeed);
         objString.append(",\n");
         objString.append("speed = ");
         objString.append(this.speed);
         objString.append(",\n");
         objString.append("checkDuplex = ");
         objString.append(this.checkDuplex);
         objString.append(",\n");
         objString.append("fullDuplex = ");
         objString.append(this.fullDuplex);
         objString.append(",\n");
         objString.append("checkErrorPercent = ");
         objString.append(this.checkErrorPercent);
         objString.append(",\n");
         objString.append("percentage = ");
         objString.append(this.percentage);
         objString.append(",\n");
         objString.append("checkBeacon = ");
         objString.append(this.checkBeacon);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds two ordered lists of NIC names as String arrays: one for active NICs and one for
    * standby NICs.
    */
   public static class NicOrderPolicyImpl extends DynamicDataImpl
         implements
            NicOrderPolicy
   {
      @SuppressWarnings("compatibility:-1104905829956033288")
      private static final long serialVersionUID = 1L;

      /**
       * The arrays are kept by reference: the constructor, setters and getters neither copy nor
       * wrap them. Writing into an array obtained from getActiveNic changes this object, and a
       * caller that later edits the array it passed in changes it too.
       */
      private String[] activeNic;

      private String[] standbyNic;

      public NicOrderPolicyImpl() {
      }

      public NicOrderPolicyImpl(
               final String[] activeNic,
               final String[] standbyNic) {
         this.activeNic = activeNic;
         this.standbyNic = standbyNic;
      }

      public String[] getActiveNic() {
         return this.activeNic;
      }

      public void setActiveNic(final String[] activeNic) {
         this.activeNic = activeNic;
      }

      public String[] getStandbyNic() {
         return this.standbyNic;
      }

      public void setStandbyNic(final String[] standbyNic) {
         this.standbyNic = standbyNic;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl.NicOrderPolicyImpl");
         objString.append(":\n");
         objString.append("activeNic = ");
         // Appending an array object writes its identity form, such as "[Ljava.lang.String;@"
         // followed by hex digits, not the names inside it. The same holds for standbyNic below.
         objString.append(this.activeNic);
         objString.append(",\n");
         objString.append("standbyNic = ");
         objString.append(this.standbyNic);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Ties the teaming settings to two child objects, failure criteria and NIC order. Both are
    * typed by interface, so any implementation, not only the nested classes above, can be
    * attached.
    */
   public static class NicTeamingPolicyImpl extends DynamicDataImpl
         implements
            NicTeamingPolicy
   {
      @SuppressWarnings("compatibility:-8126008247711088613")
      private static final long serialVersionUID = 1L;

      private String policy;

      private Boolean reversePolicy;

      private Boolean notifySwitches;

      private Boolean rollingOrder;

      /**
       * Both child references may be null and are held as given, so one criteria or order object
       * can be shared between several teaming policies.
       */
      private NicFailureCriteria failureCriteria;

      private NicOrderPolicy nicOrder;

      public NicTeamingPolicyImpl() {
      }

      /**
       * The argument order is policy, reverse, notify, rolling, criteria, order; the three Boolean
       * arguments in a row can be swapped without a compile error.
       */
      public NicTeamingPolicyImpl(
               final String policy,
               final Boolean reversePolicy,
               final Boolean notifySwitches,
               final Boolean rollingOrder,
               final NicFailureCriteria failureCriteria,
               final NicOrderPolicy nicOrder) {
         this.policy = policy;
         this.reversePolicy = reversePolicy;
         this.notifySwitches = notifySwitches;
         this.rollingOrder = rollingOrder;
         this.failureCriteria = failureCriteria;
         this.nicOrder = nicOrder;
      }

      public String getPolicy() {
         return this.policy;
      }

      public void setPolicy(final String policy) {
         this.policy = policy;
      }

      /**
       * Both accessor names read reversePolicy; notifySwitches and rollingOrder below follow the
       * same pairing.
       */
      public Boolean isReversePolicy() {
         return this.reversePolicy;
      }

      public Boolean getReversePolicy() {
         return this.reversePolicy;
      }

      public void setReversePolicy(final Boolean reversePolicy) {
         this.reversePolicy = reversePolicy;
      }

      public Boolean isNotifySwitches() {
         return this.notifySwitches;
      }

      public Boolean getNotifySwitches() {
         return this.notifySwitches;
      }

      public void setNotifySwitches(final Boolean notifySwitches) {
         this.notifySwitches = notifySwitches;
      }

      public Boolean isRollingOrder() {
         return this.rollingOrder;
      }

      public Boolean getRollingOrder() {
         return this.rollingOrder;
      }

      public void setRollingOrder(final Boolean rollingOrder) {
         this.rollingOrder = rollingOrder;
      }

      public NicFailureCriteria getFailureCriteria() {
         return this.failureCriteria;
      }

      public void setFailureCriteria(final NicFailureCriteria failureCriteria) {
         this.failureCriteria = failureCriteria;
      }

      public NicOrderPolicy getNicOrder() {
         return this.nicOrder;
      }

      public void setNicOrder(final NicOrderPolicy nicOrder) {
         this.nicOrder = nicOrder;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(240);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl.NicTeamingPolicyImpl");
         objString.append(":\n");
         objString.append("policy = ");
         objString.append(this.policy);
         objString.append(",\n");
         objString.append("reversePolicy = ");
         objString.append(this.reversePolicy);
         objString.append(",\n");
         objString.append("notifySwitches = ");
         objString.append(this.notifySwitches);
         objString.append(",\n");
         objString.append("rollingOrder = ");
         objString.append(this.rollingOrder);
         objString.append(",\n");
         // Child objects are printed as class name, "@" and the hex of hashCode, not through their
         // own toString, so the output stays at one line per field and does not grow with the
         // child's contents; a hashCode of 255, for instance, shows as "@ff".
         objString.append("failureCriteria = ");
         // The null check must come first because calling getClass on a null reference would throw
         // NullPointerException; a null child prints as the word "null".
         if (this.failureCriteria == null) {
            objString.append("null");
         } else {
            objString.append(this.failureCriteria.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.failureCriteria.hashCode()));
         }
         objString.append(",\n");
         objString.append("nicOrder = ");
         if (this.nicOrder == null) {
            objString.append("null");
         } else {
            objString.append(this.nicOrder.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.nicOrder.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Setters below replace only the reference; the previous child object is left unchanged and may
    * still be held elsewhere.
    */
   public SecurityPolicy getSecurity() {
      return this.security;
   }

   public void setSecurity(final SecurityPolicy security) {
      this.security = security;
   }

   public NicTeamingPolicy getNicTeaming() {
      return this.nicTeaming;
   }

   public void setNicTeaming(final NicTeamingPolicy nicTeaming) {
      this.nicTeaming = nicTeaming;
   }

   public NetOffloadCapabilities getOffloadPolicy() {
      return this.offloadPolicy;
   }

   public void setOffloadPolicy(final NetOffloadCapabilities offloadPolicy) {
      this.offloadPolicy = offloadPolicy;
   }

   public TrafficShapingPolicy getShapingPolicy() {
      return this.shapingPolicy;
   }

   public void setShapingPolicy(final TrafficShapingPolicy shapingPolicy) {
      this.shapingPolicy = shapingPolicy;
   }

   /**
    * Uses the same layout as the nested classes, with all four fields shown as class name and
    * hash. A policy with only security set prints the security class name, "@" and hash, then
    * "null" for nicTeaming, offloadPolicy and shapingPolicy.
    */
   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkPolicyImpl");
      objString.append(":\n");
      objString.append("security = ");
      // Each of the four branches tests for null before calling getClass and hashCode, which would
      // otherwise throw NullPointerException.
      if (this.security == null) {
         objString.append("null");
      } else {
         objString.append(this.security.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.security.hashCode()));
      }
      objString.append(",\n");
      objString.append("nicTeaming = ");
      if (this.nicTeaming == null) {
         objString.append("null");
      } else {
         objString.append(this.nicTeaming.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nicTeaming.hashCode()));
      }
      objString.append(",\n");
      objString.append("offloadPolicy = ");
      if (this.offloadPolicy == null) {
         objString.append("null");
      } else {
         objString.append(this.offloadPolicy.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.offloadPolicy.hashCode()));
      }
      objString.append(",\n");
      objString.append("shapingPolicy = ");
      if (this.shapingPolicy == null) {
         objString.append("null");
      } else {
         objString.append(this.shapingPolicy.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.shapingPolicy.hashCode()));
      }
      // The superclass part is appended last, so whatever it reports follows this class's own
      // fields.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
