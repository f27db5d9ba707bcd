package com.emc.commons.vmware.util;

import com.emc.commons.net.NetworkUtility;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.HostSystemConnectionState;
import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.Folder;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.ServerConnection;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper for performing operations on ESXHostSystems.
 *
 * @see com.vmware.vim25.mo.HostSystem
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class HostSystemUtil extends VMwareUtil
{
	/**
	 * Returns an HostSystem object based on the hostname or IP and the ServiceInstance.
	 */
	public static HostSystem getHostSystem(ServiceInstance si, String hostnameOrIp) throws IOException {
		// IP addresses are looked up through the SearchIndex across all datacenters, with the VM
		// search flag off so that only hosts match. Anything else is treated as a host name and
		// searched for from the root folder.
		if (NetworkUtility.isValidIPAddress(hostnameOrIp)) {
			return (HostSystem) si.getSearchIndex().findByIp(null, hostnameOrIp, false);
		}
		return (HostSystem) managedEntity(si.getRootFolder(), ManagedEntityType.HOST_SYSTEM, hostnameOrIp);
	}

	/**
	 * Returns a HostSystem object based on the name of the host and its Datacenter.
	 */
	public static HostSystem getHostSystem(String hostnameOrIp, Datacenter datacenter) throws RemoteException {
		// The search covers only this datacenter, so a host with the same name in another
		// datacenter is not returned.
		return (HostSystem) managedEntity(datacenter, ManagedEntityType.HOST_SYSTEM, hostnameOrIp);
	}
	
	/**
	 * Returns a HostSystem object from the ServerConnection and given VirtualMachine object.
	 */
	public static HostSystem getHostSystem(ServerConnection sc, VirtualMachine vm) {
	    // Wraps the host reference from the VM's runtime info. The VM's runtime must be populated.
	    return new HostSystem(sc, vm.getRuntime().getHost());
	}

	/**
	 * Return all ESX host in the inventory
	 */
	public static HostSystem[] getHostSystems(ServiceInstance si) throws RemoteException {
		List<HostSystem> hosts = new ArrayList<>();
		// When nothing is found, mes may be null. The result is then an empty array, never null.
		ManagedEntity[] mes = managedEntities(si, ManagedEntityType.HOST_SYSTEM);
		if (mes != null) {
			for (ManagedEntity me : mes) {
				hosts.add((HostSystem) me);
			}
		}
		return hosts.toArray(new HostSystem[hosts.size()]);
	}

	/**
	 * Returns the VM Folder of a HostSystem; null will be returned where one is not found.  
	 */
	public static Folder getVMFolder(HostSystem host) throws IOException {
		Folder vmFolder = null;
		ManagedEntity me = host.getParent();
		// A host whose parent is not a ComputeResource gets null. Otherwise the loop climbs
		// ancestors until it reaches a Datacenter, or a null parent ends the walk.
		if (me instanceof ComputeResource) {
			ManagedEntity me2;
			do {
				me2 = me.getParent();
				if (me2 instanceof Datacenter) {
					vmFolder =((Datacenter) me2).getVmFolder();
					break;
				}
				me = me2;
			} while (null != me2);
		}
		return vmFolder;
	}

	/**
	 * Returns the ResourcePool of the ComputeResource entity of the specified HostSystem. 
	 */
	public static ResourcePool getResourcePool(HostSystem host) throws RemoteException {
		// Precondition: the host's parent is a ComputeResource. Any other parent makes this cast
		// throw ClassCastException.
		return ((ComputeResource) host.getParent()).getResourcePool();
	}

	/***
	 *  Checks whether the specified HostSystem is in a connected state ({@link com.vmware.vim25.HostSystemConnectionState#connected}).
	 *  
	 *  @param hostSystem  is the managed object reference for HostSystem
	 * 
	 *  @return true if the host is connected, false otherwise
	 ***/
    public static boolean isHostSystemConnected(HostSystem hostSystem) {
		// A null host or null runtime gives false instead of throwing. All three state checks are
		// then false at once.
		return hostSystem != null && hostSystem.getRuntime() != null &&
				hostSystem.getRuntime().getConnectionState().equals(HostSystemConnectionState.connected);
    }
    
    /***
	 *  Checks whether the specified HostSystem is in a disconnected state ({@link com.vmware.vim25.HostSystemConnectionState#disconnected}).
	 *  
	 *  @param hostSystem  is the managed object reference for HostSystem
	 * 
	 *  @return true if the host is disconnected, false otherwise
	 ***/
    public static boolean isHostSystemDisconnected(HostSystem hostSystem) {
		return hostSystem != null && hostSystem.getRuntime() != null &&
				hostSystem.getRuntime().getConnectionState().equals(HostSystemConnectionState.disconnected);
    }
    
    /***
	 *  Checks whether the specified HostSystem is in a not responding state ({@link com.vmware.vim25.HostSystemConnectionState#notResponding}).
	 *  
	 *  @param hostSystem  is the managed object reference for HostSystem
	 * 
	 *  @return true if the host is not responding, false otherwise
	 ***/
    public static boolean isHostSystemNotResponding(HostSystem hostSystem) {
		return hostSystem != null && hostSystem.getRuntime() != null &&
				hostSystem.getRuntime().getConnectionState().equals(HostSystemConnectionState.notResponding);
    }
	
	private HostSystemUtil() {}
}
