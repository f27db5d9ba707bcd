package com.emc.commons.vmware.util;

import com.emc.commons.net.NetworkUtility;
import com.emc.commons.vmware.exception.NoDeviceFoundException;
import com.emc.commons.vmware.exception.VMNetworkException;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.monitor.heartbeat.GuestHeartbeatStatus;
import com.emc.commons.vmware.property.mor.VM_MOR_PROPERTY;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.CustomizationAdapterMapping;
import com.vmware.vim25.CustomizationFixedIp;
import com.vmware.vim25.CustomizationFixedName;
import com.vmware.vim25.CustomizationGlobalIPSettings;
import com.vmware.vim25.CustomizationIPSettings;
import com.vmware.vim25.CustomizationLinuxPrep;
import com.vmware.vim25.CustomizationSpec;
import com.vmware.vim25.CustomizationSpecItem;
import com.vmware.vim25.DistributedVirtualSwitchPortConnection;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectUpdate;
import com.vmware.vim25.OptionValue;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.PropertyFilterUpdate;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.UpdateSet;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDeviceConfigSpec;
import com.vmware.vim25.VirtualDeviceConfigSpecFileOperation;
import com.vmware.vim25.VirtualDeviceConfigSpecOperation;
import com.vmware.vim25.VirtualDeviceConnectInfo;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.VirtualDiskMode;
import com.vmware.vim25.VirtualDiskType;
import com.vmware.vim25.VirtualE1000;
import com.vmware.vim25.VirtualEthernetCard;
import com.vmware.vim25.VirtualEthernetCardDistributedVirtualPortBackingInfo;
import com.vmware.vim25.VirtualEthernetCardMacType;
import com.vmware.vim25.VirtualEthernetCardNetworkBackingInfo;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.VirtualMachineFileLayoutDiskLayout;
import com.vmware.vim25.VirtualMachinePowerState;
import com.vmware.vim25.VirtualMachineToolsStatus;
import com.vmware.vim25.VirtualPCNet32;
import com.vmware.vim25.VirtualVmxnet;
import com.vmware.vim25.VirtualVmxnet2;
import com.vmware.vim25.VirtualVmxnet3;
import com.vmware.vim25.WaitOptions;
import com.vmware.vim25.mo.CustomizationSpecManager;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.DistributedVirtualPortgroup;
import com.vmware.vim25.mo.DistributedVirtualSwitch;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.PropertyCollector;
import com.vmware.vim25.mo.PropertyFilter;
import com.vmware.vim25.mo.SearchIndex;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;
import com.vmware.vim25.mox.VirtualMachineDeviceManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The Class VMUtil.
 * 
 */
public class VMUtil extends VMwareUtil {

    /**
     * The labels are compared ignoring case. HARD_DISK is lower case because it is compared
     * against labels that have already been lower-cased.
     */
    private static final String SCSI_CONTR0 = "SCSI Controller 0";
    private static final String HARD_DISK = "hard disk";
    private static final String THIN = "thin";
    private static final String THICK = "thick";
    private static final String EAGER_ZEROED_THICK = "eagerZeroedThick";

    /**
     * Gets the virtual machine by name.
     * 
     * @param host
     *            HostSystem
     * @param vmname
     *            name of the VM
     * @return VirtualMachine
     * @throws RemoteException
     */
    public static VirtualMachine getVMByName(final HostSystem host, final String vmname)
        throws RemoteException {
        return (VirtualMachine)managedEntity(host, ManagedEntityType.VIRTUAL_MACHINE, vmname);
    }

    /**
     * Gets the vm by ip.
     * 
     * @param si
     *            ServiceInstance
     * @param datacenter
     * @param ipAddress
     *            the ip address
     * @return the vm by ip
     * @throws RemoteException
     *             the remote exception
     */
    public static VirtualMachine getVMByIp(final ServiceInstance si, final Datacenter datacenter,
        final String ipAddress) throws RemoteException {
        return (VirtualMachine)findByIp(
            si.getSearchIndex(),
            datacenter,
            ipAddress,
            true);
    }

    /**
     * Gets the vm by ip.
     * 
     * @param si
     *            ServiceInstance
     * @param datacenter
     * @param ipAddress
     *            the ip address
     * @return the vm by ip
     * @throws RemoteException
     */
    public static VirtualMachine getVMByIp(final ServiceInstance si, final Datacenter datacenter,
        final byte[] ipAddress) throws RemoteException {
        // The address bytes are turned into text first, and then the string lookup runs.
        return getVMByIp(si, datacenter, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets the vm by ip.
     * 
     * @param si
     *            ServiceInstance
     * @param ipAddress
     *            the ip address
     * @return the vm by ip
     * @throws RemoteException
     *             the remote exception
     */
    public static VirtualMachine getVMByIp(final ServiceInstance si, final String ipAddress)
        throws RemoteException {
        // A null datacenter searches without limiting the search to one datacenter.
        return getVMByIp(si, null, ipAddress);
    }

    /**
     * Gets the VM by IP.
     * 
     * @param si
     *            ServiceInstance
     * @param ipAddress
     * @return the VM by IP
     * @throws RemoteException
     */
    public static VirtualMachine getVMByIp(final ServiceInstance si, final byte[] ipAddress)
        throws RemoteException {
        return getVMByIp(si, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets the vm by dns name.
     * 
     * @param si
     *            ServiceInstance
     * @param dnsName
     *            the dns name
     * @return the vm by dns name
     * @throws RemoteException
     *             the remote exception
     */
    public static VirtualMachine getVMByDnsName(final ServiceInstance si, final Datacenter datacenter,
        final String dnsName)
        throws RemoteException {

        String shortDnsName = dnsName;
        // The short host name, the part before the first dot, is tried first. For example, "a.b.c"
        // is looked up as "a" and then as "a.b.c" only if that fails. A name with no dot is looked
        // up twice.
        if (dnsName.indexOf('.') != -1) {
            final int index = dnsName.indexOf('.');
            shortDnsName = dnsName.substring(0, index);
        }
        final SearchIndex searchIndex = si.getSearchIndex();
        VirtualMachine vm = (VirtualMachine)findByDnsName(searchIndex, datacenter, shortDnsName, true);

        if (vm == null) {
            vm = (VirtualMachine)findByDnsName(searchIndex, datacenter, dnsName, true);
        }

        return vm;
    }

    /**
     * Gets the VM by DNS name.
     * 
     * @param si
     *            ServiceInstance
     * @param dnsName
     * @return the VM by DNS name
     * @throws RemoteException
     */
    public static VirtualMachine getVMByDnsName(final ServiceInstance si, final String dnsName)
        throws RemoteException {
        return getVMByDnsName(si, null, dnsName);
    }

    /**
     * Gets the vm by instance uuid.
     * 
     * @param si
     *            ServiceInstance
     * @param instanceUUID
     *            the instance uuid
     * @return the vm by instance uuid
     * @throws RemoteException
     *             the remote exception
     */
    public static VirtualMachine getVMByInstanceUUID(final ServiceInstance si, final String instanceUUID)
        throws RemoteException {
        return (VirtualMachine)findByUuid(si.getSearchIndex(), null, instanceUUID, true, true);
    }

    /**
     * Gets the a list of all the VMs with the given IP address.
     * 
     * @param si
     *            the si
     * @param ipAddress
     *            the ip address
     * @return the a list of all the VMs with the given IP address
     * @throws RemoteException
     *             the remote exception
     */
    public static List<VirtualMachine> getVMAllByIp(final ServiceInstance si, final Datacenter datacenter,
            final String ipAddress) throws RemoteException {
        Map<String, VirtualMachine> hashMap = new HashMap<>();
        for (ManagedEntity me : findAllByIp(
                si.getSearchIndex(),
                datacenter,
                ipAddress,
                true)) {
            // Only virtual machine entities are kept. Results are keyed by the managed object id,
            // so an entity returned more than once appears once.
            if (me.getMOR().getType().equals(ManagedEntityType.VIRTUAL_MACHINE.entity())) {
                if (!hashMap.containsKey(me.getMOR().getVal())) {
                    hashMap.put(me.getMOR().getVal(), (VirtualMachine)me);
                }
            }
        }
        // The list order follows the HashMap and is unspecified.
        return new ArrayList<>(hashMap.values());
    }

    /**
     * Gets a list of all VMs with the given IP address.
     * 
     * @param si
     * @param ipAddress
     * @return Gets a list of all VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllByIp(final ServiceInstance si, final String ipAddress)
        throws RemoteException {
        return getVMAllByIp(si, null, ipAddress);
    }

    /**
     * Gets a list of all VMs with the given IP address.
     * 
     * @param si
     * @param ipAddress
     * @return Gets a list of all VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllByIp(final ServiceInstance si, final byte[] ipAddress)
            throws RemoteException {
        return getVMAllByIp(si, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets a list of all VMs with the given IP address.
     *
     * @param si
     * @param datacenter
     * @param ipAddress
     * @return Gets a list of all VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllByIp(final ServiceInstance si, final Datacenter datacenter,
            final byte[] ipAddress) throws RemoteException {
        return getVMAllByIp(si, datacenter, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets a list of powered on VMs with the given IP address.
     * 
     * @param si
     * @param datacenter
     * @param ipAddress
     * @return Gets a list of powered on VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllPoweredOnByIp(final ServiceInstance si, final Datacenter datacenter,
            final String ipAddress) throws RemoteException {

        List<VirtualMachine> vms = new ArrayList<>();
        for (VirtualMachine vm : getVMAllByIp(si, datacenter, ipAddress)) {
            // Reads the runtime power state of each match separately and keeps only the VMs that
            // are powered on.
            if (vm.getRuntime().getPowerState().equals(VirtualMachinePowerState.poweredOn)) {
                vms.add(vm);
            }
        }
        return vms;
    }

    /**
     * Gets a list of powered on VMs with the given IP address.
     * 
     * @param si
     * @param datacenter
     * @param ipAddress
     * @return Gets a list of powered on VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllPoweredOnByIp(final ServiceInstance si, final Datacenter datacenter,
            final byte[] ipAddress) throws RemoteException {
        return getVMAllPoweredOnByIp(si, datacenter, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets a list of powered on VMs with the given IP address.
     * 
     * @param si
     * @param ipAddress
     * @return Gets a list of powered on VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllPoweredOnByIp(final ServiceInstance si, final byte[] ipAddress)
            throws RemoteException {
        return getVMAllPoweredOnByIp(si, null, NetworkUtility.toString(ipAddress));
    }

    /**
     * Gets a list of powered on VMs with the given IP address.
     * 
     * @param si
     * @param ipAddress
     * @return Gets a list of powered on VMs with the given IP address.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAllPoweredOnByIp(final ServiceInstance si, final String ipAddress)
        throws RemoteException {
        return getVMAllPoweredOnByIp(si, null, ipAddress);
    }

    /**
     * Gets all VMs that are currently managed by the server.
     * 
     * @param si
     * @return Gets all VMs that are currently managed by the server.
     * @throws RemoteException
     */
    public static List<VirtualMachine> getVMAll(final ServiceInstance si)
        throws RemoteException {
        final ManagedEntity[] entities = managedEntities(si.getRootFolder(),
            ManagedEntityType.VIRTUAL_MACHINE, true);

        final List<VirtualMachine> vms = new ArrayList<>();
        // A null or empty result gives an empty list, never null.
        if (entities != null && entities.length > 0) {
            for (final ManagedEntity entity : entities) {
                vms.add((VirtualMachine)entity);
            }
        }
        return vms;
    }

    /**
     * Gets the initialized VirtualMachineDeviceManager for a VM.
     * 
     * @param vm
     * @return Gets the initialized VirtualMachineDeviceManager
     */
    public static VirtualMachineDeviceManager getVMDeviceManager(VirtualMachine vm) {
        // Builds a new manager on every call; nothing is cached.
        return new VirtualMachineDeviceManager(vm);
    }

    protected static VirtualDevice[] getAllVirtualDevices(VirtualMachine vm) {
        // Reads the device list from the server through the property path each time it is called.
        return (VirtualDevice[])vm.getPropertyByPath("config.hardware.device");
    }

    /**
     * Gets all the associated VirtualDisk devices for this VM
     * 
     * @param vm
     * @return Gets all the associated VirtualDisk devices for this VM
     */
    public static VirtualDisk[] getAllVirtualDisks(VirtualMachine vm) {
        List<VirtualDisk> disks = new ArrayList<>();
        for (VirtualDevice device : getAllVirtualDevices(vm)) {
            // Disks are picked by label prefix, ignoring case, so only devices labelled "Hard disk
            // ..." are returned.
            if (device.getDeviceInfo().getLabel().toLowerCase().startsWith(HARD_DISK)) {
                disks.add((VirtualDisk)device);
            }
        }
        return disks.toArray(new VirtualDisk[0]);
    }

    /**
     * Gets the next VirtualDisk device label for this VM
     * 
     * @param vm
     * @return Gets the next VirtualDisk device label for this VM
     */
    public static String getNextVirtualDiskLabel(VirtualMachine vm) {
        int previous = -1;
        for (VirtualDisk disk : getAllVirtualDisks(vm)) {
            if (previous == -1) {
                // Takes the number after the "hard disk" prefix, so "Hard disk 3" gives 3. A label
                // with no number after the prefix throws NumberFormatException.
                previous = Integer.valueOf(disk.getDeviceInfo().getLabel().substring(HARD_DISK.length()).trim());
            }
            else {
                final int current = Integer.valueOf(disk.getDeviceInfo().getLabel().substring(HARD_DISK.length())
                    .trim());
                if (previous < current) {
                    previous = current;
                }
            }
        }
        // Returns one more than the highest disk number, whatever the order of the disks. For
        // example, "Hard disk 1" and "Hard disk 3" give "Hard disk 4", and a VM with no disks
        // gives "Hard disk 1".
        return (previous == -1) ? "Hard disk 1" : "Hard disk " + (previous + 1);
    }

    /**
     * Creates and starts a guest heartbeat status monitor for the VM.
     * 
     * @param vm
     * @return the started guest heartbeat status monitor
     */
    public static GuestHeartbeatStatus openGuestHeartbeatStatus(final VirtualMachine vm) {
        // The monitor is started before it is returned. The caller owns it and must pass it to
        // closeGuestHeartbeatStatus when done.
        final GuestHeartbeatStatus heartbeat = new GuestHeartbeatStatus(
            vm.getServerConnection().getServiceInstance().getPropertyCollector(),
            vm.getMOR());
        heartbeat.start();
        return heartbeat;
    }

    /**
     * Waits for a transition of the guest heartbeat status to the given status.
     * 
     * @param heartbeat
     * @param status
     */
    public static void waitGuestHeartbeatStatus(
        final GuestHeartbeatStatus heartbeat,
        final ManagedEntityStatus status) {

        // A null monitor is tolerated, so the result of a failed open can be passed straight in.
        if (heartbeat != null) {
            heartbeat.waitForTransition(status);
        }
    }

    /**
     * Stops the given guest heartbeat status monitor.
     * 
     * @param heartbeat
     */
    public static void closeGuestHeartbeatStatus(final GuestHeartbeatStatus heartbeat) {

        // A null monitor is ignored, so this can run in a finally block whatever happened before
        // it.
        if (heartbeat != null) {
            heartbeat.stop();
        }
    }

    /*
     * This method will wait until the VMware tools status changed to the given status.
     */
    public static void waitForToolStatus(final ServiceInstance si, final ManagedObjectReference moref,
        final VirtualMachineToolsStatus status) {

        final List<String> pathSets = new ArrayList<>();
        pathSets.add(VM_MOR_PROPERTY.guest_toolsStatus.getProperty());

        final PropertyCollector collector = si.getPropertyCollector();
        PropertyFilter pf = null;

        try {
            pf = collector.createFilter(
                PropertyFilterUtil.createPropertyFilterSpec(
                    PropertyFilterUtil.createObjectSpecs(PropertyFilterUtil.createObjectSpec(
                        moref,
                        Boolean.FALSE,
                        PropertyFilterUtil.createSelectionSpecs(PropertyFilterUtil.createSelectionSpec()))),
                    PropertyFilterUtil.createPropertySpecs(PropertyFilterUtil.createPropertySpec(
                        moref,
                        pathSets.toArray(new String[0])))),
                false);

            boolean waitIsOver = false;

            String version = "";
            // Start looking for updates
            while (!waitIsOver) {
                // The first call, with an empty version, returns the current value of the
                // property, so a VM already in the target state ends the wait at once. Later calls
                // pass the last version so that only new changes are returned. A null result
                // repeats the call with the same version.
                UpdateSet update = collector.waitForUpdatesEx(version, new WaitOptions());
                if (update != null && update.getFilterSet() != null) {
                    PropertyFilterUpdate[] pfus = update.getFilterSet();
                    for (PropertyFilterUpdate pfu : pfus) {
                        ObjectUpdate[] ous = pfu.getObjectSet();
                        for (ObjectUpdate ou : ous) {
                            PropertyChange[] changes = ou.changeSet;
                            for (PropertyChange change : changes) {
                                logger.trace("PROPERTY CHANGE: '{}' '{}' '{}'",
                                    change.getName(), change.getVal(), change.getOp());

                                boolean notInstalled = change.getVal().equals(
                                    VirtualMachineToolsStatus.toolsNotInstalled);
                                boolean toolOld = change.getVal().equals(VirtualMachineToolsStatus.toolsOld);
                                logger.debug("'{}' == '{}'? {}", change.getVal(), status, change.getVal().equals(
                                    status));

                                if (change.getVal().equals(status)) {
                                    logger.trace("tools status is now {}", change.getVal());
                                    waitIsOver = true;
                                    // This break leaves only the innermost loop. The outer loops
                                    // finish the current update set and version is still advanced
                                    // before the while condition ends the wait.
                                    break;
                                }
                                else if (notInstalled || toolOld) {
                                    logger.trace("not able to detect tool status. reason: {}", change.getVal());
                                    waitIsOver = true;
                                    break;
                                }
                            }
                        }
                    }
                    version = update.getVersion();
                }
            }
        } catch (final RemoteException e) {
            // A RemoteException is logged and not rethrown, so the method returns normally in that
            // case too.
            logger.error(e.getMessage(), e);
        }
        finally {
            // Destroy the filter when we are done.
            if (pf != null) {
                try {
                    // The filter is destroyed on every exit path so that it does not keep
                    // collecting updates on the session. A failure here is ignored so that it
                    // cannot hide the outcome of the wait.
                    pf.destroyPropertyFilter();
                } catch (final RemoteException ignore) {
                    // ignore
                }
            }
        }

    }

    /**
     * Adds the extra config.
     * 
     * @param vmConfigSpec
     *            the vm config spec
     * @param options
     *            array of extra config options
     */
    protected static void addExtraConfig(final VirtualMachineConfigSpec vmConfigSpec, final OptionValue[] options) {
        if (vmConfigSpec == null) {
            // A null spec is rejected before the options are looked at.
            throw new IllegalArgumentException(SPECIFIED_ARGUMENT_NULL);
        }
        // A null or empty options array leaves any extra config already in the spec unchanged.
        if (options != null && options.length > 0) {
            vmConfigSpec.setExtraConfig(options);
        }
    }

    /**
     * Adds the custom value.
     * 
     * @param si
     *            ServiceInstance
     * @param vm
     *            the VM
     * @param name
     *            the custom field name
     * @param value
     *            the value
     * @throws RemoteException
     */
    public static void addCustomValue(final ServiceInstance si, final VirtualMachine vm,
        final String name, final String value)
        throws RemoteException {
        addCustomFieldDef(si.getCustomFieldsManager(), vm, name, value, ManagedEntityType.VIRTUAL_MACHINE, null, null);
    }

    public static void addOptionValuesToSpec(
        final VirtualMachineConfigSpec vmSpec,
        final List<OptionValue> values) throws RemoteException {

        // Replaces the spec's extra config with exactly these values; an empty list sets an empty
        // array. A null list throws NullPointerException.
        vmSpec.setExtraConfig(values.toArray(new OptionValue[values.size()]));
    }

    /**
     * Adds a new hard disk.
     * 
     * @param vm the VM to add the disk
     * @param dsName the DS name where the disk will be created
     * @param diskBasename the disk name prefix for the creation
     * @param disksize the disk size
     * @param diskmode the disk mode
     * @param diskType the disk provisioning type
     * @return Adds a new hard disk and return true if the disk was added successfully.
     * @throws RemoteException
     */
    public static boolean addDisk(
        final VirtualMachine vm,
        final String dsName,
        final String diskBasename,
        final Long disksize,
        final VirtualDiskMode diskmode,
        final VirtualDiskType diskType)
        throws RemoteException {

        final VirtualMachineConfigSpec vmConfigSpec = new VirtualMachineConfigSpec();
        final VirtualDeviceConfigSpec diskSpec = new VirtualDeviceConfigSpec();

        /* Find the SCSIController in the list of VirtualDevice */
        final VirtualMachineConfigInfo vmConfigInfo = vm.getConfig();
        final VirtualDisk disk = new VirtualDisk();
        final VirtualDiskFlatVer2BackingInfo diskfileBacking = new VirtualDiskFlatVer2BackingInfo();

        // ckey stays 0 and unitNumber stays 0 when no device is labelled "SCSI Controller 0". The
        // unit number comes from the last matching device in the device array, not from the
        // highest unit number in use.
        int ckey = 0;
        int unitNumber = 0;
        for (final VirtualDevice vdevice : vmConfigInfo.getHardware().getDevice()) {
            if (vdevice.getDeviceInfo().getLabel().equalsIgnoreCase(
                SCSI_CONTR0)) {
                ckey = vdevice.getKey();
                unitNumber = vdevice.getUnitNumber() + 1;
            }
            if (vdevice.getDeviceInfo().getLabel().toLowerCase()
                .startsWith(HARD_DISK)) {
                unitNumber = vdevice.getUnitNumber() + 1;
            }
        }

        // Unit number 7 on a SCSI controller is taken by the controller itself, so a disk that
        // would land on 7 is moved to 8. Only the value 7 is checked; no other unit number is
        // checked against devices already present.
        if (unitNumber == 7) {
            unitNumber = unitNumber + 1;
        }

        // For example, datastore "ds1", VM "vm1" and base name "data" give "[ds1] vm1/data.vmdk",
        // so the file goes in the VM's own folder on that datastore.
        final String fileName = String.format("[%s] %s/%s.vmdk", dsName, vm.getName(), diskBasename);
        diskfileBacking.setFileName(fileName);
        diskfileBacking.setDiskMode(diskmode.name());

        /* Set the discType */
        switch (diskType.name()) {
        case THIN:
            diskfileBacking.setThinProvisioned(true);
            break;
        case THICK:
            diskfileBacking.setEagerlyScrub(false);
            break;
        case EAGER_ZEROED_THICK:
            diskfileBacking.setEagerlyScrub(true);
            break;
        default:
            diskfileBacking.setThinProvisioned(true);
            break;
        }

        disk.setControllerKey(ckey);
        disk.setUnitNumber(unitNumber);
        disk.setBacking(diskfileBacking);
        // disksize is taken in GB and converted to KB, so 10 gives 10 * 1024 * 1024 = 10485760 KB.
        // A null disksize throws NullPointerException on unboxing.
        final long size = 1024 * 1024 * disksize;
        disk.setCapacityInKB(size);
        // A negative key marks the disk as a new device, and the server gives it its real key when
        // the reconfigure runs.
        disk.setKey(-1);

        diskSpec.setOperation(VirtualDeviceConfigSpecOperation.add);
        // The create file operation makes the server create a new vmdk at fileName instead of
        // attaching an existing one.
        diskSpec.setFileOperation(VirtualDeviceConfigSpecFileOperation.create);
        diskSpec.setDevice(disk);

        final VirtualDeviceConfigSpec[] vdiskSpecArray =
            { diskSpec };
        vmConfigSpec.setDeviceChange(vdiskSpecArray);

        // Blocks until the reconfigure task finishes, and returns true only on success.
        return (waitForTask(vm.reconfigVM_Task(vmConfigSpec)) == TaskInfoState.success);

    }

    /**
     * Adds a new NIC.
     * 
     * @param vm
     * @param networkName
     * @param cardType
     * @param type
     * @return Adds a new NIC and return true if the NIC was added successfully.
     * @throws RemoteException
     */
    public static boolean addNIC(
        final VirtualMachine vm,
        final String networkName,
        final Class<? extends VirtualEthernetCard> cardType,
        final VirtualEthernetCardMacType type) throws RemoteException {

        final VirtualMachineConfigSpec vmConfigSpec = new VirtualMachineConfigSpec();
        final VirtualDeviceConfigSpec nicSpec = new VirtualDeviceConfigSpec();
        if (networkName != null) {
            nicSpec.setOperation(VirtualDeviceConfigSpecOperation.add);

            try {
                // cardType must have a public no-argument constructor. Reflection failures are
                // rethrown as RemoteException, with only the message kept.
                VirtualEthernetCard nic = cardType.newInstance();
                final VirtualEthernetCardNetworkBackingInfo nicBacking = new VirtualEthernetCardNetworkBackingInfo();
                nicBacking.setDeviceName(networkName);
                nic.setAddressType(type.name());
                nic.setBacking(nicBacking);
                nic.setKey(-1);

                // The card is connected right away, reconnects at every power on, and the guest
                // may connect or disconnect it.
                final VirtualDeviceConnectInfo vdci = new VirtualDeviceConnectInfo();
                vdci.setAllowGuestControl(true);
                vdci.setStartConnected(true);
                vdci.setConnected(true);
                nic.setConnectable(vdci);
                nicSpec.setDevice(nic);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RemoteException(e.getLocalizedMessage());
            }
        }

        final VirtualDeviceConfigSpec[] vdiskSpecArray =
            { nicSpec };
        vmConfigSpec.setDeviceChange(vdiskSpecArray);

        return (waitForTask(vm.reconfigVM_Task(vmConfigSpec)) == TaskInfoState.success);

    }

    /**
     * Removes a disk based on it name.
     * 
     * @param vm
     * @param diskName
     * @return Removes a disk based on it name and return true if the disk was removed successfully.
     * @throws NoDeviceFoundException
     *             if a device name specified was not found!
     * @throws RemoteException
     */
    public static boolean removeDisk(
        final VirtualMachine vm,
        final String diskName) throws NoDeviceFoundException,
        RemoteException {

        final VirtualMachineConfigSpec vmConfigSpec = new VirtualMachineConfigSpec();
        // Throws NoDeviceFoundException before any task is started when no disk carries that name.
        final VirtualDeviceConfigSpec vdiskSpec = createRemoveDiskConfigSpec(vm
            .getConfig(), diskName);
        vmConfigSpec.setDeviceChange(new VirtualDeviceConfigSpec[] { vdiskSpec });
        return (waitForTask(vm.reconfigVM_Task(vmConfigSpec)) == TaskInfoState.success);
    }

    /**
     * Removes a NIC based on it name.
     * 
     * @param vm
     * @param nicName
     * @return Removes a NIC based on it name and return true if the NIC was removed successfully.
     * @throws NoDeviceFoundException
     *             if a device name specified was not found!
     * @throws RemoteException
     */
    public static boolean removeNIC(
        final VirtualMachine vm,
        final String nicName) throws NoDeviceFoundException,
        RemoteException {

        final VirtualMachineConfigSpec vmConfigSpec = new VirtualMachineConfigSpec();
        // Throws NoDeviceFoundException before any task is started when no NIC carries that label.
        final VirtualDeviceConfigSpec vDeviceSpec = createRemoveNICConfigSpec(vm.getConfig(), nicName);
        vmConfigSpec.setDeviceChange(new VirtualDeviceConfigSpec[] { vDeviceSpec });
        return (waitForTask(vm.reconfigVM_Task(vmConfigSpec)) == TaskInfoState.success);
    }

    /**
     * Provides the disk matching a certain file pattern depicted by a RegEx.
     * 
     * @param vm
     *            VirtualMachine
     * @param regex
     *            File pattern
     * @return -1 An exception occurred, 0 no disk files matching the pattern and >0 number of disks matching the
     *         pattern.
     */
    public static int getDiskCountByPattern(final VirtualMachine vm, String regex) {
        int iRetCode = 0;
        if (vm != null) {
            try {
                // Reloads the VM first so the layout reflects the server's current state rather
                // than a cached one.
                vm.reload();

                for (final VirtualMachineFileLayoutDiskLayout diskLayout : vm.getLayout().getDisk()) {
                    for (final String d : diskLayout.getDiskFile()) {
                        // Counts every file in each disk's chain, not each disk, and the regex
                        // must match the whole path. For example, one disk with two delta files
                        // can count 3.
                        if (d.matches(regex)) {
                            iRetCode++;
                        }
                    }
                }
            } catch (RemoteException e) {
                logger.error(e.getLocalizedMessage(), e);
                // -1 reports a server error. A null vm returns 0, the same as no match.
                iRetCode = -1;
            }
        }
        return iRetCode;
    }

    /**
     * Powers on the VM.
     * 
     * @param host
     *            the host system
     * @param vm
     *            the to power on
     * @return true if the power on task succeeded.
     * @throws RemoteException
     */
    public static boolean powerOn(final HostSystem host, final VirtualMachine vm) throws RemoteException {
        return (waitForTask(vm.powerOnVM_Task(host))
            == TaskInfoState.success);
    }

    /**
     * Powers off the VM.
     * 
     * @param vm
     *            the vm to power off
     * @return true if the power off task succeeded.
     * @throws RemoteException
     */
    public static boolean powerOff(final VirtualMachine vm) throws RemoteException {
        return (waitForTask(vm.powerOffVM_Task()) == TaskInfoState.success);
    }

    /**
     * Reboot.
     * 
     * @param vm
     *            the vm
     */
    public static void reboot(final VirtualMachine vm) throws RemoteException {
        // Asks the guest to restart and returns without waiting; this is not a task, so no success
        // state is reported.
        vm.rebootGuest();
    }

    /**
     * Destroy.
     * 
     * @param vm
     *            the vm
     * @throws RemoteException
     */
    public static boolean destroy(final VirtualMachine vm) throws RemoteException {
        // Destroy removes the VM and its files, and returns true only when the task ends in
        // success.
        return waitForTask(vm.destroy_Task()) == TaskInfoState.success;
    }

    /**
     * Removes the given virtual machine from the inventory.
     * 
     * @param vm
     */
    public static void removeFromInventory(final VirtualMachine vm) throws RemoteException {
        // Unregistering removes the VM from the inventory but leaves its files on the datastore,
        // unlike destroy.
        vm.unregisterVM();
    }

    /**
     * Updates the VMware network of a VM by adding an edit device change for its network adapter to the given
     * config spec.
     * 
     * @param vm
     * @param vmConfigSpec
     * @param newNetworkName
     * @throws VMNetworkException
     */
    public static void updateVMNetwork(
        final VirtualMachine vm,
        final VirtualMachineConfigSpec vmConfigSpec,
        final String newNetworkName) throws VMNetworkException {

        Network currentNetwork = null;
        String currentNetworkName = null;
        try {
            // Only the VM's first network is considered. A VM with no networks makes this index
            // fail with ArrayIndexOutOfBoundsException, which is not caught here.
            currentNetwork = vm.getNetworks()[0];
            currentNetworkName = currentNetwork.getName();
        } catch (RemoteException e) {
            throw new VMNetworkException(String.format(
                VMwareCommonResource.getString("vm.commons.vm.not.found"), vm.getName()));
        }
        logger.trace("Network: {} ( {} ) is DistributedVirtualPortgroup {}",
            currentNetwork.getName(),
            currentNetwork.getMOR().getVal(),
            NetworkUtil.isDistributedVirtualPortgroup(currentNetwork));

        final VirtualDevice vDevice = findVirtualDevice(vm.getConfig(), currentNetworkName);
        if (vDevice != null) {
            Network newNetwork = null;
            try {
                newNetwork = NetworkUtil.getNetwork(HostSystemUtil.getHostSystem(vm.getServerConnection(), vm),
                    newNetworkName);
                logger.trace("NEW Network: {} ( {} ) is DistributedVirtualPortgroup {}",
                    newNetwork.getName(),
                    newNetwork.getMOR().getVal(),
                    NetworkUtil.isDistributedVirtualPortgroup(newNetwork));
            } catch (RemoteException e) {
                throw new VMNetworkException(String.format(
                    VMwareCommonResource.getString("vm.commons.network.not.found"),
                    newNetworkName,
                    vm.getName()));
            }

            // A distributed portgroup needs a port connection that names both the portgroup key
            // and the switch UUID. A standard network is addressed by its name alone.
            if (NetworkUtil.isDistributedVirtualPortgroup(newNetwork)) {
                DistributedVirtualPortgroup dvspg = (DistributedVirtualPortgroup)newNetwork;
                DistributedVirtualSwitch dvs = new DistributedVirtualSwitch(
                    vm.getServerConnection(),
                    dvspg.getConfig().getDistributedVirtualSwitch());

                final String key = dvspg.getKey();
                final String uuid = dvs.getConfig().getUuid();
                logger.trace("DVS: {} KEY: {} UUID: {}", dvs.getName(), key, uuid);

                final VirtualEthernetCardDistributedVirtualPortBackingInfo backing =
                    new VirtualEthernetCardDistributedVirtualPortBackingInfo();
                final DistributedVirtualSwitchPortConnection portCon =
                    new DistributedVirtualSwitchPortConnection();
                portCon.setPortgroupKey(key);
                portCon.setSwitchUuid(uuid);
                backing.setPort(portCon);
                vDevice.setBacking(backing);
            }
            else {
                final VirtualEthernetCardNetworkBackingInfo backing = new VirtualEthernetCardNetworkBackingInfo();
                backing.setDeviceName(newNetworkName);
                backing.setUseAutoDetect(false);

                vDevice.setBacking(backing);
            }

            vDevice.getDeviceInfo().setSummary(newNetworkName);
            VirtualDeviceConfigSpec vmDeviceConfigSpec = new VirtualDeviceConfigSpec();
            vmDeviceConfigSpec.setOperation(VirtualDeviceConfigSpecOperation.edit);
            vmDeviceConfigSpec.setDevice(vDevice);
            // This replaces any device changes already in vmConfigSpec. The VM is not reconfigured
            // here; the caller must submit the spec.
            vmConfigSpec.setDeviceChange(new VirtualDeviceConfigSpec[] { vmDeviceConfigSpec });
        }
        else {
            // Raised when no device is found for the current network name, before the new network
            // is looked up.
            throw new VMNetworkException(String.format("The specified virtual device '%s' was not found.",
                currentNetworkName));
        }

    }

    /**
     * Gets a CustomizationSpec to be used in creating a customized VM.
     * 
     * @param si
     * @param vm
     * @return Gets a CustomizationSpec to be used in creating a customized VM.
     * @throws RemoteException
     */
    public static CustomizationSpec getCustomizeVMSpec(final ServiceInstance si,
        final VirtualMachine vm) throws RemoteException {

        final CustomizationSpec newCusSpec = new CustomizationSpec();
        final CustomizationSpecManager csm = si.getCustomizationSpecManager();
        // The customization spec is looked up by the VM's name, so a spec with that exact name
        // must already exist in the manager.
        final CustomizationSpecItem cSpecItem = csm.getCustomizationSpec(vm.getName());
        final CustomizationSpec oldCusSpec = cSpecItem.getSpec();
        CustomizationGlobalIPSettings oldGlobal = oldCusSpec.getGlobalIPSettings();
        Vector<CustomizationAdapterMapping> newAdapterMap = new Vector<>();

        CustomizationAdapterMapping[] oldMapping = oldCusSpec.getNicSettingMap();

        CustomizationGlobalIPSettings global = new CustomizationGlobalIPSettings();
        global.setDnsServerList(oldGlobal.getDnsServerList());
        global.setDnsSuffixList(oldGlobal.getDnsSuffixList());

        CustomizationLinuxPrep prep = new CustomizationLinuxPrep();
        CustomizationFixedName cfn = new CustomizationFixedName();
        cfn.setName(vm.getGuest().getHostName());
        prep.setHostName(cfn);
        // The first DNS suffix becomes the Linux domain. With an empty suffix list no domain is
        // set.
        if (oldGlobal.getDnsSuffixList().length > 0) {
            prep.setDomain(oldGlobal.getDnsSuffixList()[0]);
        }

        // One mapping is built for each old adapter mapping, in the same order. Every adapter gets
        // the guest's current primary IP as a fixed address, while gateway, mask and DNS settings
        // are copied from the old mapping.
        for (CustomizationAdapterMapping oldMap : oldMapping) {
            CustomizationIPSettings oldSettings = oldMap.getAdapter();
            CustomizationAdapterMapping mapping = new CustomizationAdapterMapping();
            CustomizationIPSettings settings = new CustomizationIPSettings();
            CustomizationFixedIp cfi = new CustomizationFixedIp();
            cfi.setIpAddress(vm.getGuest().getIpAddress());
            settings.setIp(cfi);
            settings.setGateway(oldSettings.getGateway());
            settings.setSubnetMask(oldSettings.getSubnetMask());
            settings.setDnsDomain(oldSettings.getDnsDomain());
            settings.setDnsServerList(oldSettings.getDnsServerList());
            mapping.setAdapter(settings);
            newAdapterMap.add(mapping);
        }

        newCusSpec.setGlobalIPSettings(global);
        newCusSpec.setIdentity(prep);
        newCusSpec.setNicSettingMap(newAdapterMap.toArray(
            new CustomizationAdapterMapping[0]));

        return newCusSpec;
    }

    /**
     * Returns true if the given VM is on powered on state.
     * 
     * @param vm
     * @return Returns true if the given VM is on powered on state.
     */
    public static boolean isVMPoweredOn(VirtualMachine vm) {
        // Null-safe: a null VM, runtime or power state gives false.
        return (vm != null && vm.getRuntime() != null && vm.getRuntime().getPowerState() != null
            && vm.getRuntime().getPowerState().equals(VirtualMachinePowerState.poweredOn));
    }

    /**
     * Returns true if the given VM is on powered off state.
     * 
     * @param vm
     * @return Returns true if the given VM is on powered off state.
     */
    public static boolean isVMPoweredOff(VirtualMachine vm) {
        return (vm != null && vm.getRuntime() != null && vm.getRuntime().getPowerState() != null
            && vm.getRuntime().getPowerState().equals(VirtualMachinePowerState.poweredOff));
    }

    /**
     * Returns true if the given VM is on suspended state.
     * 
     * @param vm
     * @return Returns true if the given VM is on suspended state.
     */
    public static boolean isVMSuspended(VirtualMachine vm) {
        return (vm != null && vm.getRuntime() != null && vm.getRuntime().getPowerState() != null
            && vm.getRuntime().getPowerState().equals(VirtualMachinePowerState.suspended));
    }

    /**
     * Returns true if the tool is currently running in the given VM.
     * 
     * @param vm
     * @return Returns true if the tool is currently running in the given VM.
     */
    public static boolean isToolRunning(VirtualMachine vm) {
        // Compared as a plain string against the tools running status value. A missing guest or
        // status gives false.
        return (vm != null && vm.getGuest() != null
            && vm.getGuest().getToolsRunningStatus() != null
            && vm.getGuest().getToolsRunningStatus().equals("guestToolsRunning"));
    }

    /**
     * Creates the remove disk config spec.
     * 
     * @param vmConfig
     *            the vm config
     * @param diskName
     *            the disk name
     * @return the virtual device config spec
     * @throws NoDeviceFoundException
     *             the no device found exception
     */
    public static VirtualDeviceConfigSpec createRemoveDiskConfigSpec(final VirtualMachineConfigInfo vmConfig,
        final String diskName) throws NoDeviceFoundException {

        final VirtualDeviceConfigSpec diskSpec = new VirtualDeviceConfigSpec();
        final VirtualDisk disk = (VirtualDisk)findVirtualDevice(vmConfig, diskName);
        if (null != disk) {
            // No file operation is set, so the disk is detached from the VM and its backing file
            // is left in place.
            diskSpec.setOperation(VirtualDeviceConfigSpecOperation.remove);
            diskSpec.setDevice(disk);
            return diskSpec;
        }
        else {
            throw new NoDeviceFoundException(String.format(
                VMwareCommonResource.getString("vm.commons.no.device.found"), diskName));
        }
    }

    /**
     * Creates the remove nic config spec.
     * 
     * @param vmConfig
     *            the vm config
     * @param nicName
     *            the nic name
     * @return the virtual device config spec
     * @throws NoDeviceFoundException
     *             the no device found exception
     */
    public static VirtualDeviceConfigSpec createRemoveNICConfigSpec(final VirtualMachineConfigInfo vmConfig,
        final String nicName) throws NoDeviceFoundException {

        final VirtualDevice[] vds = vmConfig.getHardware().getDevice();

        for (final VirtualDevice vd : vds) {
            // Returns the first Ethernet card whose label matches nicName, ignoring case. Devices
            // that are not Ethernet cards are never matched, even if their label matches.
            if (vd instanceof VirtualEthernetCard
                && vd.getDeviceInfo().getLabel().equalsIgnoreCase(nicName)) {
                final VirtualDeviceConfigSpec nicSpec = new VirtualDeviceConfigSpec();
                nicSpec.setDevice(vd);
                nicSpec.setOperation(VirtualDeviceConfigSpecOperation.remove);
                return nicSpec;
            }
        }
        throw new NoDeviceFoundException(String.format(
            VMwareCommonResource.getString("vm.commons.no.device.found"), nicName));
    }

    /**
     * Creates the VirtualDeviceConfigSpec with operation add and a VirtualEthernetCard device.
     * 
     * @param adapterType
     *            VirtualNetworkAdapterType
     * @param macType
     *            the macType
     * @param networkName
     *            the networkName
     * @param wakeOnLan
     *            the wakeOnLan
     * @param startConnected
     *            the startConnected
     * @return VirtualDeviceConfigSpec
     */
    public static VirtualDeviceConfigSpec createAddNICConfigSpec(
        final VirtualMachineDeviceManager.VirtualNetworkAdapterType adapterType,
        final VirtualEthernetCardMacType macType,
        final String networkName,
        final boolean wakeOnLan,
        final boolean startConnected) {

        VirtualEthernetCard nic;
        switch (adapterType) {
        case VirtualVmxnet:
            nic = new VirtualVmxnet();
            break;
        case VirtualVmxnet2:
            nic = new VirtualVmxnet2();
            break;
        case VirtualVmxnet3:
            nic = new VirtualVmxnet3();
            break;
        case VirtualPCNet32:
            nic = new VirtualPCNet32();
            break;
        case VirtualE1000:
            nic = new VirtualE1000();
            break;
        // Adapter types not listed here fall back to a Vmxnet card.
        default:
            nic = new VirtualVmxnet();
            break;
        }

        final VirtualEthernetCardNetworkBackingInfo nicBacking = new VirtualEthernetCardNetworkBackingInfo();
        nicBacking.setDeviceName(networkName);
        nic.setAddressType(macType.name());
        nic.setBacking(nicBacking);
        // A negative key marks a new device, and the server assigns the real key.
        nic.setKey(-1);
        nic.setWakeOnLanEnabled(wakeOnLan);

        final VirtualDeviceConnectInfo connectInfo = new VirtualDeviceConnectInfo();
        connectInfo.setStartConnected(startConnected);
        nic.setConnectable(connectInfo);

        final VirtualDeviceConfigSpec nicSpec = new VirtualDeviceConfigSpec();
        nicSpec.setOperation(VirtualDeviceConfigSpecOperation.add);
        nicSpec.setDevice(nic);

        return nicSpec;
    }

    /**
     * Creates a new VirtualDeviceConfigSpec with operation edit and new connected info for the given
     * VirtualEthernetCard.
     * 
     * @param veCard
     * @param allowGuestControl
     * @param connected
     * @param startConnected
     * @param wakeOnLanEnabled
     * @param addressType
     * @return A new VirtualDeviceConfigSpec with operation edit and new connected info for the given
     *         VirtualEthernetCard.
     */
    public static VirtualDeviceConfigSpec updateNICConnectInfo(final VirtualEthernetCard veCard,
        final boolean allowGuestControl,
        final boolean connected,
        final boolean startConnected,
        final boolean wakeOnLanEnabled,
        final VirtualEthernetCardMacType addressType) {

        // A new card of the same concrete type is built rather than editing veCard in place. Key,
        // controller key, unit number, slot and backing are copied so that the edit applies to the
        // existing device. No other field is carried over from veCard.
        final VirtualEthernetCard nic =
            NetworkUtil.createVirtualEthernetCardByType(NetworkUtil.getVirtualEthernetType(veCard));

        // A fresh connect info replaces the card's current one, so all three connection flags are
        // set from the arguments.
        nic.setConnectable(new VirtualDeviceConnectInfo());
        nic.getConnectable().setAllowGuestControl(allowGuestControl);
        nic.getConnectable().setConnected(connected);
        nic.getConnectable().setStartConnected(startConnected);
        nic.setWakeOnLanEnabled(wakeOnLanEnabled);
        nic.setAddressType(addressType.name());

        nic.setControllerKey(veCard.getControllerKey());
        nic.setKey(veCard.getKey());
        nic.setUnitNumber(veCard.getUnitNumber());
        nic.setSlotInfo(veCard.getSlotInfo());
        nic.setBacking(veCard.getBacking());

        final VirtualDeviceConfigSpec spec = new VirtualDeviceConfigSpec();
        spec.setOperation(VirtualDeviceConfigSpecOperation.edit);
        spec.setDevice(nic);

        return spec;
    }

    /**
     * Instantiates a new VM util.
     */
    private VMUtil() {
    }

}
