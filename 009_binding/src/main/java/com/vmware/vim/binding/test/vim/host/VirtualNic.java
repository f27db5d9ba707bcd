/*
 * Describes a host virtual network adapter through getter and setter pairs, with two nested data
 * types: Config, which pairs a change operation with a device, port group and Specification, and
 * Specification, which holds addressing and link settings. VirtualNic and Config both hold the
 * same Specification type, so a property added there shows up in both. Annotations, not code,
 * carry each property's WSDL name, the version that tags it and whether it is optional.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The propertyOrder list names the five properties, one per accessor pair below, in the same order
 * as those pairs are declared.
 */
@versionClass(version1.class)
@wsdlName("HostVirtualNic")
@data
@propertyOrder( {
    "device",
    "key",
    "portgroup",
    "spec",
    "port"
} )
public interface VirtualNic extends DynamicData
{
    @versionClass(version1.class)
    public String getDevice();

    @versionClass(version1.class)
    public void setDevice( String device );

    @versionClass(version1.class)
    public String getKey();

    @versionClass(version1.class)
    public void setKey( String key );

    @versionClass(version1.class)
    public String getPortgroup();

    @versionClass(version1.class)
    public void setPortgroup( String portgroup );

    @versionClass(version1.class)
    public Specification getSpec();

    @versionClass(version1.class)
    public void setSpec( Specification spec );

    // Port holds a string key, not an object. The link annotations tie it to a PortGroup$Port, and
    // optional means it may be unset.
    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PortGroup$Port")
    @optional
    @versionClass(version1.class)
    public String getPort();

    @link
    @linkType("com.vmware.vim.binding.test.vim.host.PortGroup$Port")
    @optional
    @versionClass(version1.class)
    public void setPort( String port );

    // In Config, portgroup is the only property not marked optional. Its changeOperation, device
    // and spec may all be absent.
    @versionClass(version1.class)
    @wsdlName("HostVirtualNicConfig")
    @data
    @propertyOrder( {
        "changeOperation",
        "device",
        "portgroup",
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

        @optional
        @versionClass(version1.class)
        public String getDevice();

        @optional
        @versionClass(version1.class)
        public void setDevice( String device );

        @versionClass(version1.class)
        public String getPortgroup();

        @versionClass(version1.class)
        public void setPortgroup( String portgroup );

        @optional
        @versionClass(version1.class)
        public Specification getSpec();

        @optional
        @versionClass(version1.class)
        public void setSpec( Specification spec );
    }

    // Specification is tagged version1, yet every member after mac carries the version5 tag, so
    // only ip and mac share the type's own version.
    @versionClass(version1.class)
    @wsdlName("HostVirtualNicSpec")
    @data
    @propertyOrder( {
        "ip",
        "mac",
        "distributedVirtualPort",
        "portgroup",
        "mtu",
        "tsoEnabled"
    } )
    interface Specification extends DynamicData
    {
        @optional
        @versionClass(version1.class)
        public IpConfig getIp();

        @optional
        @versionClass(version1.class)
        public void setIp( IpConfig ip );

        @optional
        @versionClass(version1.class)
        public String getMac();

        @optional
        @versionClass(version1.class)
        public void setMac( String mac );

        @optional
        @versionClass(version5.class)
        public PortConnection getDistributedVirtualPort();

        @optional
        @versionClass(version5.class)
        public void setDistributedVirtualPort( PortConnection distributedVirtualPort );

        @optional
        @versionClass(version5.class)
        public String getPortgroup();

        @optional
        @versionClass(version5.class)
        public void setPortgroup( String portgroup );

        // Mtu is a boxed Integer, so it can hold null when unset, which a primitive int cannot.
        @optional
        @versionClass(version5.class)
        public Integer getMtu();

        @optional
        @versionClass(version5.class)
        public void setMtu( Integer mtu );

        // Two readers exist for tsoEnabled. This is-style one carries Deprecated, while
        // getTsoEnabled below returns the same Boolean type without that mark and pairs with
        // setTsoEnabled.
        @optional
        @versionClass(version5.class)
        @Deprecated
        public Boolean isTsoEnabled();

        @optional
        @versionClass(version5.class)
        public Boolean getTsoEnabled();

        @optional
        @versionClass(version5.class)
        public void setTsoEnabled( Boolean tsoEnabled );
    }
}
