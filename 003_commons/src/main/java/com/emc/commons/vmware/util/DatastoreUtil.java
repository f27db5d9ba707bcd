package com.emc.commons.vmware.util;

import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostSystem;

import java.rmi.RemoteException;

public class DatastoreUtil extends VMwareUtil {

    /**
     * Hides the constructor
     */
    private DatastoreUtil() {
        // Not used.
    }

    /**
     * Gets the VMWARE {@link Datastore} for the specified name and Host system.
     *
     * @param hWare
     *            the ESX host
     * @param datastoreName
     *            the Datastore name
     * @return Datastore for the specified name and Host system or null if not found.
     * @throws RemoteException
     */
    public static Datastore getDatastore(HostSystem hWare, String datastoreName) throws RemoteException {
        // The host may report no datastores as null. That case falls through and returns null,
        // just like a name that is not found.
        Datastore[] datastores = hWare.getDatastores();
        if (datastores != null) {
            for (Datastore datastore : datastores) {
                // Names are compared case-insensitively, and the first match wins. A null
                // datastoreName never matches.
                if (datastore.getName().equalsIgnoreCase(datastoreName)) {
                    return datastore;
                }
            }
        }
        return null;
    }

    /**
     * Gets the list of available Datastores for the given Host system.
     *
     * @param hmo
     *            the ESX host
     * @return Datastore[] array for the specified Host system.
     * @throws RemoteException
     */
    public static Datastore[] getDatastores(HostSystem hmo) throws RemoteException {
        // The host's array is returned as is, so it can be null. Callers must check.
        return hmo.getDatastores();
    }
}
