/*
 * Looks up the networks visible to an ESX host, checks that two network objects refer to the same
 * network, and converts between virtual NIC device objects and adapter type values in both
 * directions. Each method is static and works only on the objects passed in, so the methods can be
 * called in any order.
 */
package com.emc.commons.vmware.util;

import com.emc.commons.vmware.exception.VMNetworkException;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.VirtualE1000;
import com.vmware.vim25.VirtualEthernetCard;
import com.vmware.vim25.VirtualPCNet32;
import com.vmware.vim25.VirtualVmxnet;
import com.vmware.vim25.VirtualVmxnet2;
import com.vmware.vim25.VirtualVmxnet3;
import com.vmware.vim25.mo.DistributedVirtualPortgroup;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mox.VirtualMachineDeviceManager.VirtualNetworkAdapterType;

import java.rmi.RemoteException;

/**
 * Helper for performing network operations on ESXHostSystems and virtual NICs.
 *
 * @see com.vmware.vim25.mo.HostSystem
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class NetworkUtil extends VMwareUtil
{

    public static Network[] getNetworks(HostSystem host) throws RemoteException {
        return host.getNetworks();
    }
    
    // Names are compared ignoring case, and the first network in the host's list that matches is
    // returned. If no network has that name, the result is null instead of an exception.
    public static Network getNetwork(HostSystem host, String networkName) throws RemoteException {
        Network[] networks = host.getNetworks();
        for (Network network : networks) {
            if (network.getName().equalsIgnoreCase(networkName)) {
                return network;
            }
        }
        return null;
    }
    
    // A null on either side is rejected first. This is needed because the match check below calls
    // getMOR() on both arguments.
    public static void validateNetwork(Network vmNetwork, Network expectedNetwork) throws VMNetworkException {
        if (vmNetwork == null || expectedNetwork == null) {
            throw new VMNetworkException(VMwareCommonResource.getString("vm.commons.network.must.not.be.null"));
        }

        // Two networks count as matching if they are equal objects or if their managed object
        // references are equal. This means two separate wrapper objects for the same vSphere
        // network still pass.
        if (!vmNetwork.equals(expectedNetwork) && !vmNetwork.getMOR().equals(expectedNetwork.getMOR())) {
            throw new VMNetworkException(VMwareCommonResource.getString("vm.commons.network.do.not.match"));
        }
    }
    
    // The type string of the network's managed object reference is turned into a ManagedEntityType
    // through its name lookup.
    public static ManagedEntityType getType(Network network) {
        return ManagedEntityType.findByName(network.getMOR().getType());
    }
    
    public static boolean isDistributedVirtualPortgroup(ManagedEntity entity) {
        return entity instanceof DistributedVirtualPortgroup;
    }
    
    public static VirtualNetworkAdapterType getVirtualEthernetType(VirtualEthernetCard card)
    {
        // The order of these checks matters. In the vim25 model, VirtualVmxnet2 and VirtualVmxnet3
        // extend VirtualVmxnet, so the base VirtualVmxnet check must come after them. Otherwise a
        // vmxnet3 card would be reported as VirtualVmxnet.
        if (card instanceof VirtualPCNet32)
        {
            return VirtualNetworkAdapterType.VirtualPCNet32;
        }
        else if (card instanceof VirtualE1000)
        {
            return VirtualNetworkAdapterType.VirtualE1000;
        }
        else if (card instanceof VirtualVmxnet2)
        {
            return VirtualNetworkAdapterType.VirtualVmxnet2;
        }
        else if (card instanceof VirtualVmxnet3)
        {
            return VirtualNetworkAdapterType.VirtualVmxnet3;
        }
        else if (card instanceof VirtualVmxnet)
        {
            return VirtualNetworkAdapterType.VirtualVmxnet;
        }
        
        logger.warn( "Unknown NIC type {}.", card.getClass().getSimpleName() );
        return VirtualNetworkAdapterType.Unknown;
    }
    
    public static VirtualEthernetCard createVirtualEthernetCardByType(VirtualNetworkAdapterType type)
    {
        // The switch uses the enum constant's name, so only the five listed names build their own
        // card class. Any other value, such as Unknown, falls through to a new VirtualVmxnet and
        // logs a warning.
        switch ( type.name() )
        {
            case "VirtualVmxnet":
                return new VirtualVmxnet();
            case "VirtualVmxnet2":
                return new VirtualVmxnet2();
            case "VirtualVmxnet3":
                return new VirtualVmxnet3();
            case "VirtualPCNet32":
                return new VirtualPCNet32();
            case "VirtualE1000":
                return new VirtualE1000();
            default:
                logger.warn("Unknown type - defaulting NIC to {}.", VirtualVmxnet.class.getSimpleName());
                return new VirtualVmxnet();
        }
    }
    
    private NetworkUtil() {}
}
