/*
 * Declares a network policy data type that groups four optional sub-policies for security, NIC
 * teaming, offload and traffic shaping, and nests the interfaces for those sub-policies inside it.
 * The teaming policy in turn holds a NicFailureCriteria and a NicOrderPolicy, so a full policy is
 * a tree of data objects reached by chained getters, for example
 * getNicTeaming().getNicOrder().getActiveNic(). Every property at each level is @optional and uses
 * wrapper or reference types, so any link in such a chain can be null and a caller walking it
 * checks each step. Offload settings reuse the deprecated NetOffloadCapabilities type.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostNetworkPolicy")
@data
@propertyOrder({ "security", "nicTeaming", "offloadPolicy",
                 "shapingPolicy" })
public interface NetworkPolicy extends DynamicData {
    @optional
    @versionClass(version1.class)
    public SecurityPolicy getSecurity();
    @optional
    @versionClass(version1.class)
    public void    setSecurity(SecurityPolicy security);

    @optional
    @versionClass(version1.class)
    public NicTeamingPolicy getNicTeaming();
    @optional
    @versionClass(version1.class)
    public void    setNicTeaming(NicTeamingPolicy nicTeaming);

    // The offload accessors are deprecated for both reading and writing, matching the deprecation
    // of the NetOffloadCapabilities type they carry.
    @optional
    @versionClass(version1.class)
    @Deprecated
    public NetOffloadCapabilities getOffloadPolicy();
    @optional
    @versionClass(version1.class)
    @Deprecated
    public void    setOffloadPolicy(NetOffloadCapabilities offloadPolicy);

    @optional
    @versionClass(version1.class)
    public TrafficShapingPolicy getShapingPolicy();
    @optional
    @versionClass(version1.class)
    public void    setShapingPolicy(TrafficShapingPolicy shapingPolicy);

    // Nested teaming policy: a String policy name, three optional Boolean flags each with a
    // deprecated isX reader, and two nested objects for failure detection and NIC ordering. As a
    // member interface it is implicitly static and is named NetworkPolicy.NicTeamingPolicy from
    // outside this file.
    @versionClass(version1.class)
    @wsdlName("HostNicTeamingPolicy")
    @data
    @propertyOrder({ "policy", "reversePolicy", "notifySwitches",
                     "rollingOrder", "failureCriteria",
                     "nicOrder" })
    public interface NicTeamingPolicy extends DynamicData {
        // The policy is a plain String; the type itself does not restrict its values to any fixed
        // set.
        @optional
        @versionClass(version1.class)
        public java.lang.String getPolicy();
        @optional
        @versionClass(version1.class)
        public void    setPolicy(java.lang.String policy);

        // isReversePolicy and getReversePolicy both return Boolean for the same property; the
        // is-form is deprecated, and notifySwitches and rollingOrder below follow the same
        // pattern.
        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isReversePolicy();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getReversePolicy();
        @optional
        @versionClass(version1.class)
        public void    setReversePolicy(java.lang.Boolean reversePolicy);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isNotifySwitches();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getNotifySwitches();
        @optional
        @versionClass(version1.class)
        public void    setNotifySwitches(java.lang.Boolean notifySwitches);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isRollingOrder();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getRollingOrder();
        @optional
        @versionClass(version1.class)
        public void    setRollingOrder(java.lang.Boolean rollingOrder);

        // Failure criteria and NIC order are nested data objects rather than flat fields, reached
        // as getNicTeaming().getFailureCriteria() and getNicTeaming().getNicOrder(); either may be
        // null.
        @optional
        @versionClass(version1.class)
        public NicFailureCriteria getFailureCriteria();
        @optional
        @versionClass(version1.class)
        public void    setFailureCriteria(NicFailureCriteria failureCriteria);

        @optional
        @versionClass(version1.class)
        public NicOrderPolicy getNicOrder();
        @optional
        @versionClass(version1.class)
        public void    setNicOrder(NicOrderPolicy nicOrder);
    }

    // Active and standby NICs are held as two String arrays, both @map and @optional; the type
    // itself does not stop a name appearing in both lists or twice in one.
    @versionClass(version1.class)
    @wsdlName("HostNicOrderPolicy")
    @data
    @propertyOrder({ "activeNic", "standbyNic" })
    public interface NicOrderPolicy extends DynamicData {
        @map
        @optional
        @versionClass(version1.class)
        public java.lang.String[] getActiveNic();
        @map
        @optional
        @versionClass(version1.class)
        public void    setActiveNic(java.lang.String[] activeNic);

        @map
        @optional
        @versionClass(version1.class)
        public java.lang.String[] getStandbyNic();
        @map
        @optional
        @versionClass(version1.class)
        public void    setStandbyNic(java.lang.String[] standbyNic);
    }

    // Seven optional properties of mixed types: checkSpeed is a String while checkDuplex,
    // checkErrorPercent and checkBeacon are Boolean, and speed and percentage are Integer, so null
    // can mean unset for each.
    @versionClass(version1.class)
    @wsdlName("HostNicFailureCriteria")
    @data
    @propertyOrder({ "checkSpeed", "speed", "checkDuplex",
                     "fullDuplex", "checkErrorPercent",
                     "percentage", "checkBeacon" })
    public interface NicFailureCriteria extends DynamicData {
        @optional
        @versionClass(version1.class)
        public java.lang.String getCheckSpeed();
        @optional
        @versionClass(version1.class)
        public void    setCheckSpeed(java.lang.String checkSpeed);

        // Integer wrapper with no range stated in the type, so null and any int value, negatives
        // included, are representable.
        @optional
        @versionClass(version1.class)
        public java.lang.Integer getSpeed();
        @optional
        @versionClass(version1.class)
        public void    setSpeed(java.lang.Integer speed);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isCheckDuplex();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getCheckDuplex();
        @optional
        @versionClass(version1.class)
        public void    setCheckDuplex(java.lang.Boolean checkDuplex);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isFullDuplex();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getFullDuplex();
        @optional
        @versionClass(version1.class)
        public void    setFullDuplex(java.lang.Boolean fullDuplex);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isCheckErrorPercent();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getCheckErrorPercent();
        @optional
        @versionClass(version1.class)
        public void    setCheckErrorPercent(java.lang.Boolean checkErrorPercent);

        // percentage is also a plain Integer; the type does not bound it to 0 through 100, so a
        // value such as 150 is representable and any range check falls outside this interface.
        @optional
        @versionClass(version1.class)
        public java.lang.Integer getPercentage();
        @optional
        @versionClass(version1.class)
        public void    setPercentage(java.lang.Integer percentage);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isCheckBeacon();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getCheckBeacon();
        @optional
        @versionClass(version1.class)
        public void    setCheckBeacon(java.lang.Boolean checkBeacon);
    }

    // Traffic shaping uses Long for bandwidth and burst size, wide enough for values above
    // Integer.MAX_VALUE (2147483647), plus an optional Boolean enabled flag with a deprecated
    // isEnabled reader.
    @versionClass(version1.class)
    @wsdlName("HostNetworkTrafficShapingPolicy")
    @data
    @propertyOrder({ "enabled", "averageBandwidth",
                     "peakBandwidth", "burstSize" })
    public interface TrafficShapingPolicy extends DynamicData {
        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isEnabled();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getEnabled();
        @optional
        @versionClass(version1.class)
        public void    setEnabled(java.lang.Boolean enabled);

        // No unit and no ordering between averageBandwidth and peakBandwidth is enforced here;
        // both are set independently, so an average of 2000 with a peak of 1000 is representable.
        @optional
        @versionClass(version1.class)
        public java.lang.Long getAverageBandwidth();
        @optional
        @versionClass(version1.class)
        public void    setAverageBandwidth(java.lang.Long averageBandwidth);

        @optional
        @versionClass(version1.class)
        public java.lang.Long getPeakBandwidth();
        @optional
        @versionClass(version1.class)
        public void    setPeakBandwidth(java.lang.Long peakBandwidth);

        @optional
        @versionClass(version1.class)
        public java.lang.Long getBurstSize();
        @optional
        @versionClass(version1.class)
        public void    setBurstSize(java.lang.Long burstSize);
    }

    // Security policy of three optional Boolean switches, each with a deprecated isX reader and a
    // getX reader that return the same Boolean type.
    @versionClass(version1.class)
    @wsdlName("HostNetworkSecurityPolicy")
    @data
    @propertyOrder({ "allowPromiscuous", "macChanges",
                     "forgedTransmits" })
    public interface SecurityPolicy extends DynamicData {
        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isAllowPromiscuous();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getAllowPromiscuous();
        @optional
        @versionClass(version1.class)
        public void    setAllowPromiscuous(java.lang.Boolean allowPromiscuous);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isMacChanges();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getMacChanges();
        @optional
        @versionClass(version1.class)
        public void    setMacChanges(java.lang.Boolean macChanges);

        @optional
        @versionClass(version1.class)
        @Deprecated
        public java.lang.Boolean isForgedTransmits();
        @optional
        @versionClass(version1.class)
        public java.lang.Boolean getForgedTransmits();
        @optional
        @versionClass(version1.class)
        public void    setForgedTransmits(java.lang.Boolean forgedTransmits);
    }
}
