/*
 * Describes a host virtual switch as a data object: its identity, port counts, MTU, links to port
 * groups and physical NICs, and a Specification. Config wraps a change operation, a name and a
 * Specification, and Specification picks a Bridge, a NetworkPolicy and an MTU. Bridge is an empty
 * base type whose three subtypes, BondBridge, SimpleBridge and AutoBridge, bind the switch to
 * physical NICs in different ways, so getBridge may return any of them. No behaviour is coded
 * here; annotations give each property's WSDL name, version and optionality.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostVirtualSwitch")
@data
@propertyOrder( {
    "name",
    "key",
    "numPorts",
    "numPortsAvailable",
    "mtu",
    "portgroup",
    "pnic",
    "spec"
} )
public interface VirtualSwitch extends DynamicData
{
    @versionClass(version1.class)
    public String getName();

    @versionClass(version1.class)
    public void setName( String name );

    @versionClass(version1.class)
    public String getKey();

    @versionClass(version1.class)
    public void setKey( String key );

    // numPorts and numPortsAvailable are primitive ints with no optional tag, so they always carry
    // a value rather than null.
    @versionClass(version1.class)
    public int getNumPorts();

    @versionClass(version1.class)
    public void setNumPorts( int numPorts );

    @versionClass(version1.class)
    public int getNumPortsAvailable();

    @versionClass(version1.class)
    public void setNumPortsAvailable( int numPortsAvailable );

    // Mtu is tagged version2 inside a version1 type and is a boxed Integer, so it can be null
    // where the switch reports none.
    @optional
    @versionClass(version2.class)
    public Integer getMtu();

    @optional
    @versionClass(version2.class)
    public void setMtu( Integer mtu );

    // Port groups and physical NICs are held as key strings whose link annotations point at
    // PortGroup and PhysicalNic, not as embedded objects.
    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PortGroup")
    @map
    @optional
    @versionClass(version1.class)
    public String[] getPortgroup();

    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PortGroup")
    @map
    @optional
    @versionClass(version1.class)
    public void setPortgroup( String[] portgroup );

    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PhysicalNic")
    @map
    @optional
    @versionClass(version1.class)
    public String[] getPnic();

    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PhysicalNic")
    @map
    @optional
    @versionClass(version1.class)
    public void setPnic( String[] pnic );

    @versionClass(version1.class)
    public Specification getSpec();

    @versionClass(version1.class)
    public void setSpec( Specification spec );

    // Config requires a name, while changeOperation and spec are optional.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchConfig")
    @data
    @propertyOrder( {
        "changeOperation",
        "name",
        "spec"
    } )
    interface Config extends DynamicData
    {
        @optional
        @versionClass(version1.class)
        public String getChangeOperation();

        @optional
        @versionClass(version1.class)
        public void setChangeOperation( String changeOperation );

        @versionClass(version1.class)
        public String getName();

        @versionClass(version1.class)
        public void setName( String name );

        @optional
        @versionClass(version1.class)
        public Specification getSpec();

        @optional
        @versionClass(version1.class)
        public void setSpec( Specification spec );
    }

    // In Specification only numPorts is required. Bridge and policy are optional, and mtu, like
    // the switch's own, is a version2 Integer.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchSpec")
    @data
    @propertyOrder( { "numPorts", "bridge", "policy", "mtu" } )
    interface Specification extends DynamicData
    {
        @versionClass(version1.class)
        public int getNumPorts();

        @versionClass(version1.class)
        public void setNumPorts( int numPorts );

        @optional
        @versionClass(version1.class)
        public Bridge getBridge();

        @optional
        @versionClass(version1.class)
        public void setBridge( Bridge bridge );

        @optional
        @versionClass(version1.class)
        public NetworkPolicy getPolicy();

        @optional
        @versionClass(version1.class)
        public void setPolicy( NetworkPolicy policy );

        @optional
        @versionClass(version2.class)
        public Integer getMtu();

        @optional
        @versionClass(version2.class)
        public void setMtu( Integer mtu );
    }

    // BeaconConfig holds one required int, interval, and is the type of BondBridge's optional
    // beacon property.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchBeaconConfig")
    @data
    @propertyOrder( { "interval" } )
    interface BeaconConfig extends DynamicData
    {
        @versionClass(version1.class)
        public int getInterval();

        @versionClass(version1.class)
        public void setInterval( int interval );
    }

    // BondBridge takes an array of NIC device names, an optional beacon setting and, from
    // version5, an optional link discovery protocol setting.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchBondBridge")
    @data
    @propertyOrder( { "nicDevice",
                      "beacon",
                      "linkDiscoveryProtocolConfig" } )
    interface BondBridge extends Bridge
    {
        @map
        @versionClass(version1.class)
        public String[] getNicDevice();

        @map
        @versionClass(version1.class)
        public void setNicDevice( String[] nicDevice );

        @optional
        @versionClass(version1.class)
        public BeaconConfig getBeacon();

        @optional
        @versionClass(version1.class)
        public void setBeacon( BeaconConfig beacon );

        @optional
        @versionClass(version5.class)
        public LinkDiscoveryProtocolConfig getLinkDiscoveryProtocolConfig();

        @optional
        @versionClass(version5.class)
        public void setLinkDiscoveryProtocolConfig( LinkDiscoveryProtocolConfig linkDiscoveryProtocolConfig );
    }

    // SimpleBridge holds exactly one NIC device name as a plain String, in contrast to
    // BondBridge's array.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchSimpleBridge")
    @data
    @propertyOrder( { "nicDevice" } )
    interface SimpleBridge extends Bridge
    {
        @versionClass(version1.class)
        public String getNicDevice();

        @versionClass(version1.class)
        public void setNicDevice( String nicDevice );
    }

    // AutoBridge is tagged version1, but its only property, excludedNicDevice, is tagged version2,
    // so under version1 alone it has no properties.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchAutoBridge")
    @data
    @propertyOrder( { "excludedNicDevice" } )
    interface AutoBridge extends Bridge
    {
        @map
        @optional
        @versionClass(version2.class)
        public String[] getExcludedNicDevice();

        @map
        @optional
        @versionClass(version2.class)
        public void setExcludedNicDevice( String[] excludedNicDevice );
    }

    // Bridge declares no properties and no propertyOrder. It only serves as the common supertype
    // that Specification's bridge property is typed as.
    @versionClass(version1.class)
    @wsdlName("HostVirtualSwitchBridge")
    @data
    interface Bridge extends DynamicData
    {
    }
}
