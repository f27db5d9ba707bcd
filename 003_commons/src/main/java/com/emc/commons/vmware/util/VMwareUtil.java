/*
 * Static vSphere helpers built on the vim25 mo API. They keep a listener registry with event
 * fan-out, check whether custom fields or option values already hold a value, and find virtual
 * devices by label. They also turn finished task states into typed exceptions, wait on tasks, read
 * and parse OVF descriptors, add custom field definitions, and wrap InventoryNavigator and
 * SearchIndex searches. The listener list is the only shared mutable state and is guarded by its
 * own monitor. The validate methods read the task state once and treat any state other than error
 * as success, so they give a meaningful answer only after the task has finished, for example after
 * waitForTask.
 */
package com.emc.commons.vmware.util;

import com.emc.commons.vmware.exception.VMCustomizationException;
import com.emc.commons.vmware.exception.VMNetworkException;
import com.emc.commons.vmware.exception.VMPowerOnException;
import com.emc.commons.vmware.exception.VMReConfigException;
import com.emc.commons.vmware.fault.FaultUtil;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.intrf.IVMwareListener;
import com.emc.commons.vmware.listener.event.VMwareHelperEvent;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.KeyValue;
import com.vmware.vim25.OptionValue;
import com.vmware.vim25.OvfParseDescriptorParams;
import com.vmware.vim25.OvfParseDescriptorResult;
import com.vmware.vim25.PrivilegePolicyDef;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.mo.CustomFieldsManager;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.SearchIndex;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMwareUtil {
    
    protected static final Logger logger = LoggerFactory.getLogger( VMwareUtil.class );
    
    /**
     * Takes three %s arguments in order, for example String.format(DEFAULT_VM_PATH_VDISK, "ds1",
     * "vm1", "disk1") yields "[ds1] vm1/disk1.vmdk".
     */
    public static final String DEFAULT_VM_PATH_VDISK = "[%s] %s/%s.vmdk";
    
    /**
     * Shared by every thread that registers or fires events; each access below synchronizes on
     * this list.
     */
    private static final LinkedList<IVMwareListener> LISTENERS = new LinkedList<IVMwareListener>();
    
    /**
     * Resolved once, when the class is initialized, from the resource key
     * vm.commons.null.argument.
     */
    protected static final String SPECIFIED_ARGUMENT_NULL = VMwareCommonResource.getString("vm.commons.null.argument");
    
    public static void removeListener( final IVMwareListener listener ) {
        synchronized ( LISTENERS ) { LISTENERS.remove( listener ); }
    }
    
    /**
     * contains() compares with equals, so registering the same listener twice has no effect;
     * listeners are kept in registration order.
     */
    public static void addListener( final IVMwareListener listener ) {
        synchronized ( LISTENERS ) { if ( !LISTENERS.contains( listener ) ) LISTENERS.add( listener ); }
    }
    
    public static void fireEvent( final VMwareHelperEvent event ) {
        final IVMwareListener[] snapshot;
        // Copying under the lock and calling outside it lets a listener add or remove listeners
        // while handling an event without a ConcurrentModificationException; such changes apply
        // from the next event. An exception thrown by one listener propagates and skips the
        // listeners after it.
        synchronized ( LISTENERS ) { snapshot = LISTENERS.toArray( new IVMwareListener[0] ); }
        for ( IVMwareListener LISTENER : snapshot ) { LISTENER.event( event ); }
    }
    
    /**
     * Returns true only when a value's key equals the key of the definition named name
     * (case-insensitive) and that value is a non-empty string. For example, with a definition
     * "Owner" at key 7, a value at key 7 of "ops" gives true, and a value of "" gives false. If no
     * definition matches, the key is -1 and nothing counts as set.
     */
    protected static boolean isSet( final CustomFieldDef[] defs, final String name, final CustomFieldValue[] values ) {
       
       if ( values != null ) {
          for (CustomFieldValue value : values ) {
             final int fieldKey = getCustomFieldKey( defs , name );
             if ( ( fieldKey != -1 ) && ( value.getKey() == fieldKey ) ) {
                 // Every value whose key matches is cast to the string form, so a value of another
                 // CustomFieldValue subtype at that key throws ClassCastException.
                 final String sVal = ((CustomFieldStringValue) value).getValue();
                 if ( ( sVal != null ) && ( !sVal.isEmpty() ) ) {
                     logger.trace( String.format( "The specified custom field ( %s ) already exists.", name ) );
                     return true;
                 }
             }
          }
       }
       
       logger.trace( String.format( "The specified custom field ( %s ) does not exists.", name ) );
       return false;
    }
    
    /**
     * Keys are compared case-insensitively. A non-null value that is not a String counts as set,
     * while a String counts only when non-empty. For example, an entry ("guestinfo.x", "") does
     * not stop the search, and the method returns false unless a later entry with that key
     * qualifies.
     */
    public static boolean isSet(final OptionValue[] values, final String key ) {
        if ( values != null ) {
            for (OptionValue value : values ) {
                
                if ( value.getKey().equalsIgnoreCase( key ) ) { 
                 
                    final Object sVal = value.getValue();
                    if ( sVal != null ) {
                        
                        if ( !( sVal instanceof String ) ) {
                            logger.trace( String.format( "The specified option value ( %s ) already exists.", key ) );
                            return true;
                        }
                        
                        if ( !( (String) sVal).isEmpty() ) {
                            logger.trace( String.format( "The specified option value ( %s ) already exists.", key ) );
                            return true;
                        }
                    }
                }
            }
        }
        
        logger.trace( String.format( "The specified option value ( %s ) does not exists.", key ) );
        return false;
    }
    
    /**
     * Returns the first device, in hardware order, whose label or summary equals deviceName
     * exactly and case-sensitively, or null when nothing matches or the device list is null.
     */
    public static VirtualDevice findVirtualDevice(final VirtualMachineConfigInfo cfg, final String deviceName ) {
        VirtualDevice[] devices = cfg.getHardware().getDevice();
        for ( int i = 0; ( devices != null ) && ( i < devices.length ); i++ ) { if ( devices[i].getDeviceInfo().getLabel().equals(deviceName) || devices[i].getDeviceInfo().getSummary().equals(deviceName) ) return devices[i]; }
        return null;
    }
    
    /**
     * Throws VMPowerOnException carrying the task's error message, or a resource fallback text
     * when that message is null. A RemoteException raised while reading the task info becomes the
     * same exception type. Any other state is logged as a successful power-on with the VM name.
     */
    public static void validatePowerOn( final Task task, final VirtualMachine vm ) throws VMPowerOnException {

        try {
            final String state = task.getTaskInfo().getState().name();
            if ( state.equalsIgnoreCase( TaskInfoState.error.name() ) ) {
                final String error = task.getTaskInfo().getError().getLocalizedMessage();
                if ( error != null ) { throw new VMPowerOnException(error); } else  {
                    throw new VMPowerOnException( VMwareCommonResource.getString("vm.commons.power.on.task.failed") );
                }
            } 
        } catch (RemoteException e) {
            // When the remote failure has no message, FaultUtil.toHumanReadable builds the text
            // from the exception instead.
            if ( e.getLocalizedMessage() != null ) { throw new VMPowerOnException( e.getLocalizedMessage() ); } else { throw new VMPowerOnException(FaultUtil.toHumanReadable(e)); }
        }
        logger.info(String.format( VMwareCommonResource.getString("vm.commons.power.on.task.successful"), vm.getName() ) );
    }
    
    /**
     * Same pattern as validatePowerOn for a reconfigure task, throwing VMReConfigException.
     */
    protected static void validateReconfig( final Task task, final VirtualMachine vm ) throws VMReConfigException {
        
        try {
            final String state = task.getTaskInfo().getState().name();
            if ( state.equalsIgnoreCase( TaskInfoState.error.name() ) ) {
                final String error = task.getTaskInfo().getError().getLocalizedMessage();
                if ( error != null ) { throw new VMReConfigException(error); } else  {
                    throw new VMReConfigException(VMwareCommonResource.getString("vm.commons.reconfig.task.failed"));
                }
            } 
        } catch (RemoteException e) {
            // With no message available, the fallback text is formatted with the VM name, and the
            // RemoteException is kept as the cause.
            if ( e.getLocalizedMessage() != null ) { throw new VMReConfigException( e.getLocalizedMessage() ); } else { throw new VMReConfigException(String.format(VMwareCommonResource.getString("vm.commons.reconfig.task.failed.no.message"), vm.getName()),e); }
        }
        logger.info(String.format( VMwareCommonResource.getString("vm.commons.reconfig.task.successful"), vm.getName() ) );
    }
    
    /**
     * Same pattern for a guest customization task, throwing VMCustomizationException with the VM
     * name and cause in the no-message case.
     */
    protected static void validateCustomization( final Task task, final VirtualMachine vm ) throws VMCustomizationException {
        
        try {
            final String state = task.getTaskInfo().getState().name();
            if ( state.equalsIgnoreCase( TaskInfoState.error.name() ) ) {
                final String error = task.getTaskInfo().getError().getLocalizedMessage();
                if ( error != null ) { throw new VMCustomizationException(error); } else  {
                    throw new VMCustomizationException( VMwareCommonResource.getString("vm.commons.customize.task.failed") );
                }
            } 
        } catch (RemoteException e) {            
            if ( e.getLocalizedMessage() != null ) { throw new VMCustomizationException( e.getLocalizedMessage() ); } else { throw new VMCustomizationException(String.format(VMwareCommonResource.getString("vm.commons.customize.task.failed.no.message"), vm.getName()),e); }
        }
        logger.info(String.format( VMwareCommonResource.getString("vm.commons.customize.task.successful"), vm.getName() ) );
    }
    
    /**
     * Compares only the VM's first network name with the wanted network's name, ignoring case. A
     * VM with no networks raises ArrayIndexOutOfBoundsException, which is not converted.
     */
    protected static void validateVMNetwork( final VirtualMachine vm, final Network network ) throws VMNetworkException {
        
        try {
            final String vmNetwork = vm.getNetworks()[0].getName();
            final String wantedVmNetwork = network.getName();
            if ( !vmNetwork.equalsIgnoreCase( wantedVmNetwork ) ) { throw new VMNetworkException( "The virtual networks do not match!" ); }
        } catch (RemoteException e) {
            logger.error( e.getMessage(), e );
            throw new VMNetworkException( e.getMessage() );
        }
    }
    
    /**
     * Blocks in Task.waitForTask, logs the resulting state string, and converts it with
     * TaskInfoState.valueOf, which only accepts the enum names success, running, queued and error.
     */
    public static TaskInfoState waitForTask( final Task task ) throws RemoteException {
        String state;
        try {
            state = task.waitForTask();
            switch( state ) {
            case "success":
            case "running":
            case "queued": logger.debug( String.format( "Task %s is %s", task.getTaskInfo().getName(), state ) );break;
            // The error is logged only when both the fault and its message are present; the method
            // still returns error instead of throwing.
            case "error": {
                if ( ( task.getTaskInfo().getError() != null ) && ( task.getTaskInfo().getError().getLocalizedMessage() != null ) ) logger.error( task.getTaskInfo().getError().getLocalizedMessage() );
            }
            }
        } catch (InterruptedException e) {
            // On interruption, the state is read from the server at that moment, so it may still
            // be running or queued.
            state = task.getTaskInfo().getState().toString();
        }
        return TaskInfoState.valueOf( state );
    }

    public static String getOvfDescriptor(final String ovfDescFile) throws IOException {
        return readOvfContent(ovfDescFile);
    }
    
    /**
     * Uses an empty deployment option, no import options and an empty message bundle, with the
     * locale taken from the session manager's default.
     */
    public static OvfParseDescriptorParams createOvfParseDescriptorParams(ServiceInstance si) {
        OvfParseDescriptorParams params = new OvfParseDescriptorParams();
        params.setDeploymentOption("");
        params.setImportOption(new String[0]);
        params.setLocale(si.getSessionManager().getDefaultLocale());
        params.setMsgBundle(new KeyValue[0]);
        return params;
    }
    
    /**
     * Reads the whole descriptor file locally and then sends its text to the server's OvfManager
     * for parsing; file read errors surface as IOException.
     */
    public static OvfParseDescriptorResult getOvfParseDescriptorResult(ServiceInstance si, String ovfFile) throws IOException {
        return si.getOvfManager().parseDescriptor(getOvfDescriptor(ovfFile), createOvfParseDescriptorParams(si));
    }
    
    /**
     * Does nothing when the entity already has a non-empty value for name, so an existing value is
     * never overwritten. Otherwise it creates the definition only when none with that name exists
     * (case-insensitive), and only then sets the value, so the definition is in place before
     * setCustomValue runs.
     */
    protected static void addCustomFieldDef( final CustomFieldsManager cfm, final ManagedEntity entity, final String name, final String value, final ManagedEntityType type, final PrivilegePolicyDef ppDefField, final PrivilegePolicyDef instance ) throws RemoteException {
        
        if (!isSet(cfm.getField(), name, entity.getCustomValue())) {
            if (getCustomFieldKey(cfm.getField(), name) == -1) {
                final CustomFieldDef key = cfm.addCustomFieldDef(name, type.entity(), ppDefField, instance);
                logger.trace("{} has been added as key {}", name, key);
            }
            entity.setCustomValue(name, value);
        }
    }
    
    /**
     * Searches only directly below the given entity (non-recursive).
     */
    protected static ManagedEntity[] managedEntities( final ManagedEntity managedEntity ) throws RemoteException {
        return managedEntities( managedEntity, false );
    }
    
    /**
     * Searches the whole inventory from the root folder for entities of the given type.
     */
    protected static ManagedEntity[] managedEntities( final ServiceInstance si, final ManagedEntityType type ) throws RemoteException {
        return ( new InventoryNavigator( si.getRootFolder() ) ).searchManagedEntities( type.entity() );
    }
    
    protected static ManagedEntity[] managedEntities( final ManagedEntity managedEntity, final boolean recursive ) throws RemoteException {
        return ( new InventoryNavigator( managedEntity ) ).searchManagedEntities( recursive );
    }
    
    protected static ManagedEntity[] managedEntities( final ManagedEntity managedEntity, final ManagedEntityType type, final boolean recursive ) throws RemoteException {
        // Pairs the entity type with the "name" property, which the navigator retrieves for each
        // match.
        final String[][] typeinfo = new String[][]{{type.entity(), "name",}};
        return ( new InventoryNavigator( managedEntity ) ).searchManagedEntities( typeinfo , recursive );
    }
    
    protected static ManagedEntity managedEntity( final ManagedEntity managedEntity, final ManagedEntityType type, final String name ) throws RemoteException {
        return ( new InventoryNavigator( managedEntity ) ).searchManagedEntity( type.entity(), name ); 
    }
    
    /**
     * This wrapper and those after it pass their arguments to SearchIndex unchanged; vmSearch
     * chooses virtual machines instead of hosts.
     */
    protected static ManagedEntity[] findAllByDnsName(final SearchIndex searchIndex, final Datacenter datacenter, final String dnsName,final  boolean vmSearch ) throws RemoteException {
        return searchIndex.findAllByDnsName( datacenter, dnsName, vmSearch );
    }
    
    protected static ManagedEntity[] findAllByIp(final SearchIndex searchIndex, final Datacenter datacenter, final String ipAddress,final  boolean vmSearch ) throws RemoteException {
        return searchIndex.findAllByIp( datacenter, ipAddress, vmSearch );
    }
    
    protected static ManagedEntity[] findAllByUuid(final SearchIndex searchIndex, final Datacenter datacenter, final String uuid,final boolean vmSearch, final boolean instanceUuid ) throws RemoteException {
        return searchIndex.findAllByUuid( datacenter, uuid, vmSearch, instanceUuid );
    }
    
    protected static ManagedEntity findByDatastorePath(final SearchIndex searchIndex, final Datacenter datacenter, final String datastorePath ) throws RemoteException {
        return searchIndex.findByDatastorePath( datacenter, datastorePath );
    }
    
    protected static ManagedEntity findByDnsName(final SearchIndex searchIndex, final Datacenter datacenter, final String dnsName,final boolean vmSearch ) throws RemoteException {
        return searchIndex.findByDnsName( datacenter, dnsName, vmSearch );
    }
    
    protected static ManagedEntity findByInventoryPath( final SearchIndex searchIndex, final String inventoryPath ) throws RemoteException {
        return searchIndex.findByInventoryPath( inventoryPath );
    }
    
    protected static ManagedEntity findByIp( final SearchIndex searchIndex, final Datacenter datacenter, final String ipAddress,final  boolean vmSearch ) throws RemoteException {
        return searchIndex.findByIp( datacenter, ipAddress, vmSearch );
    }
    
    protected static ManagedEntity findByUuid( final SearchIndex searchIndex, final Datacenter datacenter, final String uuid, final  boolean vmSearch, final  boolean instanceUuid ) throws RemoteException {
        // Boxing instanceUuid selects the overload that takes the extra instance-UUID flag.
        return searchIndex.findByUuid( datacenter, uuid, vmSearch, Boolean.valueOf( instanceUuid ) );
    }
    
    protected static ManagedEntity findByUuid( final SearchIndex searchIndex, final Datacenter datacenter, final String uuid,final boolean vmSearch ) throws RemoteException {
        return searchIndex.findByUuid( datacenter, uuid, vmSearch );
    }
    
    protected static ManagedEntity findChild( final SearchIndex searchIndex, final ManagedEntity parent, final String name ) throws RemoteException {
        return searchIndex.findChild( parent, name );
    }
    
    /**
     * Reads with the platform default charset and appends lines without separators, so line breaks
     * are dropped from the returned text. The finally block closes the reader even when reading
     * fails.
     */
    private static String readOvfContent(final String ovfFilePath) throws IOException {
        final StringBuilder strContent = new StringBuilder();
        final BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(ovfFilePath)));
        
        String lineStr;
        try {
            while ((lineStr = in.readLine()) != null) { strContent.append(lineStr); }
        } finally {
            in.close();
        }
        return strContent.toString();
    }
    
    /**
     * Returns the key of the first definition whose name matches, ignoring case. It returns -1
     * when defs is null or nothing matches, and callers test for that -1.
     */
    private static int getCustomFieldKey( final CustomFieldDef[] defs, final String name ) {
        if ( defs != null ) { for ( CustomFieldDef def : defs ) { if ( def.getName().equalsIgnoreCase( name ) ) return def.getKey(); } }
        return -1;
    }
    
    /**
     * A protected constructor lets subclasses reach the protected static helpers, while other code
     * cannot create instances.
     */
    protected VMwareUtil() { }
}
