package com.emc.commons.vmware.type;

import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.DistributedVirtualPortgroup;
import com.vmware.vim25.mo.DistributedVirtualSwitch;
import com.vmware.vim25.mo.Folder;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.VirtualApp;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

/**
 * Managed entity types, named after the simple class names of the managed objects.
 */
public enum ManagedEntityType {
    /**
     * Each constant carries the simple class name of its managed object, for example
     * "VirtualMachine" for VIRTUAL_MACHINE.
     */
    RESOURCE_POOL(ResourcePool.class.getSimpleName()),
    HOST_SYSTEM(HostSystem.class.getSimpleName()),
    COMPUTE_RESOURCE(ComputeResource.class.getSimpleName()),
    VIRTUAL_MACHINE(VirtualMachine.class.getSimpleName()),
    VIRTUAL_APP(VirtualApp.class.getSimpleName()),
    NETWORK(Network.class.getSimpleName()),
    DISTRIBUTED_VIRTUAL_SWITCH(DistributedVirtualSwitch.class.getSimpleName()),
    DISTRIBUTED_VIRTUAL_PORTGROUP(DistributedVirtualPortgroup.class.getSimpleName()),
    FOLDER(Folder.class.getSimpleName()),
    DATA_STORE(Datastore.class.getSimpleName()),
    DATA_CENTER(Datacenter.class.getSimpleName());

    /**
     * List of valid string values. Keep in sync with the enumeration!
     */
    static final List<String> ENTITIES;

    static {
        // The list is filled in the same order as the constants are declared, so index i here
        // matches values()[i]. findByName depends on this, so add new constants and their entries
        // in the same position.
        ENTITIES = new ArrayList<String>();
        ENTITIES.add(RESOURCE_POOL.entity());
        ENTITIES.add(HOST_SYSTEM.entity());
        ENTITIES.add(COMPUTE_RESOURCE.entity());
        ENTITIES.add(VIRTUAL_MACHINE.entity());
        ENTITIES.add(VIRTUAL_APP.entity());
        ENTITIES.add(NETWORK.entity());
        ENTITIES.add(DISTRIBUTED_VIRTUAL_SWITCH.entity());
        ENTITIES.add(DISTRIBUTED_VIRTUAL_PORTGROUP.entity());
        ENTITIES.add(FOLDER.entity());
        ENTITIES.add(DATA_STORE.entity());
        ENTITIES.add(DATA_CENTER.entity());
    }

    /**
     * Managed entity name.
     */
    final String entity;

    /**
     * Managed entity name.
     *
     * @return the entity name.
     */
    public String entity() {
        return this.entity;
    }

    /**
     * Constructor.
     */
    ManagedEntityType(final String entity) {
        this.entity = entity;
    }

    /**
     * Finds the {@link ManagedEntityType} for the string.
     *
     * @param name Name of the managed entity type.
     * @return The managed entity type object or <code>null</code>.
     */
    public static ManagedEntityType findByName(final String name) {
        // Linear, case-insensitive scan. A null name never matches, because equalsIgnoreCase
        // returns false for null.
        for (final String string : ENTITIES) {
            if (string.equalsIgnoreCase(name)) {
                // ENTITIES is kept in the same order as the enumeration constants
                return (ManagedEntityType.values()[ENTITIES.indexOf(string)]);
            }
        }
        // Unknown and null names both end here and return null rather than throwing.
        return null;
    }
}
