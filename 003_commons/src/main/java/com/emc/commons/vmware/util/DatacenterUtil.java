package com.emc.commons.vmware.util;

import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ServiceInstance;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to provide helper methods for Datacenters.
 */
public class DatacenterUtil extends VMwareUtil {

    /**
     * Gets the specified Datacenter.
     *
     * @param si
     *            {@link ServiceInstance}
     * @param datacenterName
     *            the name of the VMware data center to get
     * @return the VMware Datacenter object
     * @throws RemoteException
     */
    public static Datacenter getDatacenter(ServiceInstance si, String datacenterName) throws RemoteException {
        // The search starts at the root folder with the DATA_CENTER type. The cast relies on
        // entities of that type being Datacenter objects.
        return (Datacenter) managedEntity(si.getRootFolder(), ManagedEntityType.DATA_CENTER, datacenterName);
    }

    /**
     * Gets the list of Datacenter managed instances available under the inventory folder.
     *
     * @param si
     *            {@link ServiceInstance}
     * @return Datacenter[] array of Datacenter instances
     * @throws RemoteException
     */
    public static Datacenter[] getDatacenters(ServiceInstance si) throws RemoteException {
        List<Datacenter> datacenters = new ArrayList<Datacenter>();
        ManagedEntity[] entities = managedEntities(si, ManagedEntityType.DATA_CENTER);
        // A null result from the lookup is treated as no datacenters, so callers always get an
        // array, possibly empty, and never null.
        if (entities != null) {
            for (ManagedEntity managedEntity : entities) {
                datacenters.add((Datacenter) managedEntity);
            }
        }
        return datacenters.toArray(new Datacenter[datacenters.size()]);
    }

}
