/*
 * Deploys an OVF package to an ESX host as a virtual machine and returns the new VM's instance
 * UUID. The full deploy first builds vApp property specs and turns them into key/value pairs for
 * an OVF import spec. It then opens an HttpNfcLease, polls until the lease is ready, streams each
 * disk file over HTTPS and completes the lease. Next it looks the VM up by name, reconfigures its
 * network, calls the customizeVM(vm) hook and can power it on. The instance field previous carries
 * the last reported upload percentage across all files of a deployment. A separate static
 * customizeVM applies a Linux guest customization through vCenter.
 */
package com.emc.commons.vmware.util;

import com.emc.commons.utils.SizeUtil;
import com.emc.commons.vmware.exception.DeployException;
import com.emc.commons.vmware.exception.VMCustomizationException;
import com.emc.commons.vmware.exception.VMNetworkException;
import com.emc.commons.vmware.exception.VMPowerOnException;
import com.emc.commons.vmware.exception.VMReConfigException;
import com.emc.commons.vmware.fault.FaultUtil;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.intrf.IOvfProperties;
import com.emc.commons.vmware.intrf.IVMwareDeploy;
import com.emc.commons.vmware.listener.event.VMwareEventType;
import com.emc.commons.vmware.listener.event.VMwareHelperEvent;
import com.emc.commons.vmware.listener.event.VMwareSeverityType;
import com.emc.commons.vmware.listener.i18n.VMwareHelperEventResource;
import com.emc.commons.vmware.property.VamiPropertyException;
import com.emc.commons.vmware.property.i18n.VamiResource;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.CustomizationAdapterMapping;
import com.vmware.vim25.CustomizationFixedIp;
import com.vmware.vim25.CustomizationFixedName;
import com.vmware.vim25.CustomizationGlobalIPSettings;
import com.vmware.vim25.CustomizationIPSettings;
import com.vmware.vim25.CustomizationLinuxOptions;
import com.vmware.vim25.CustomizationLinuxPrep;
import com.vmware.vim25.CustomizationSpec;
import com.vmware.vim25.CustomizationSpecInfo;
import com.vmware.vim25.CustomizationSpecItem;
import com.vmware.vim25.HttpNfcLeaseDeviceUrl;
import com.vmware.vim25.HttpNfcLeaseInfo;
import com.vmware.vim25.HttpNfcLeaseState;
import com.vmware.vim25.KeyValue;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.OvfCreateImportSpecParams;
import com.vmware.vim25.OvfCreateImportSpecResult;
import com.vmware.vim25.OvfFileItem;
import com.vmware.vim25.OvfNetworkMapping;
import com.vmware.vim25.RequestCanceled;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.VAppPropertyInfo;
import com.vmware.vim25.VAppPropertySpec;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.VirtualMachineToolsStatus;
import com.vmware.vim25.mo.CustomizationSpecManager;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.Folder;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.HttpNfcLease;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract deploy base that holds the service instance and the OVF properties used by every step.
 * Hooks such as createProperties, reconfigVM, customizeVM(vm) and postPowerOnVM are called in a
 * fixed order by the full deploy overload.
 */
public abstract class VMwareDeployHelper implements IVMwareDeploy {

    /** Logger of this class. **/
    protected static final Logger logger = LoggerFactory.getLogger(VMwareDeployHelper.class);

    /**
     * 512 KB, used both as the HTTP chunked streaming size and as the upper bound of the disk read
     * buffer.
     */
    private static final int CHUNK_LEN = 512 * 1024;
    private static final String ESX = "ESX";
    private static final String GENERATED = "generated";
    private static final String MANUAL = "manual";

    /**
     * Last upload percentage that was fired as an event; only a higher value fires again, and the
     * same value is sent to the lease as its progress.
     */
    private int previous = 0;

    private final ServiceInstance si;

    /**
     * Source of the VM name, the OVF file path and the hostname used in the final failure message.
     */
    protected final IOvfProperties ovfProperties;

    protected VMwareDeployHelper(ServiceInstance si, IOvfProperties ovfProperties) {

        this.si = si;
        this.ovfProperties = ovfProperties;
    }

    protected ServiceInstance getServiceInstance() {

        return si;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.commons.vmware.intrf.IVMwareDeploy#deploy(com.vmware.vim25.mo
     * .HostSystem, com.vmware.vim25.mo.Datastore, com.vmware.vim25.mo.Network)
     */
    @Override
    public String deploy(final HostSystem hostSystem, final Datastore datastore, final Network network) throws DeployException {

        // Deploys without powering on and without waiting for VMware Tools.
        return deploy(hostSystem, datastore, network, false, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.commons.vmware.intrf.IVMwareDeploy#deploy(com.vmware.vim25.mo
     * .HostSystem, com.vmware.vim25.mo.Datastore, com.vmware.vim25.mo.Network,
     * boolean)
     */
    @Override
    public String deploy(final HostSystem hostSystem, final Datastore datastore, final Network network, final boolean powerOn) throws DeployException {

        // Deploys with the given power-on choice but never waits for VMware Tools.
        return deploy(hostSystem, datastore, network, powerOn, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.commons.vmware.intrf.IVMwareDeploy#deploy(com.vmware.vim25.mo
     * .HostSystem, com.vmware.vim25.mo.Datastore, com.vmware.vim25.mo.Network,
     * boolean, boolean)
     */
    @Override
    public String deploy(final HostSystem hostSystem, final Datastore datastore, final Network network, final boolean powerOn, final boolean waitForToolsReady) throws DeployException {

        logger.trace("HostSystem: {} ( {} )", hostSystem.getName(), hostSystem.getMOR().getVal());
        logger.trace("Datastore: {} ( {} )", datastore.getName(), datastore.getMOR().getVal());
        logger.trace("Network: {} ( {} ) is DistributedVirtualPortgroup {}", network.getName(), network.getMOR().getVal(), NetworkUtil.isDistributedVirtualPortgroup(network));
        logger.trace("PowerOn: {}", powerOn);
        logger.trace("Wait For Tools: {}", waitForToolsReady);

        try {
            // A null VM name skips all deployment and ends at the generic failure thrown after the
            // try block.
            String name = ovfProperties.getVmName();

            if (name != null) {
                // Properties are built before the import because they become the property mapping
                // of the OVF import spec.
                List<VAppPropertySpec> propertySpecList = createProperties(network, ovfProperties);

                VirtualMachine vm = ovfDeploy(hostSystem, datastore, network, name, propertySpecList);

                /*
                 * An overriding ovfDeploy may return a null VM; take care
                 * about this.
                 */
                if (vm != null) {
                    try {
                        // One empty spec is shared: reconfigVM may fill it, doVmReconfig may add a
                        // network change, and the reconfigure task then always runs with it, even
                        // when it is still empty.
                        VirtualMachineConfigSpec vmSpec = new VirtualMachineConfigSpec();
                        /*
                         * Where necessary, it is possible at
                         * this point to perform reconfiguration operations on a
                         * VM.
                         */
                        reconfigVM(vm, vmSpec);

                        doVmReconfig(vm, vmSpec, network);

                        /* Customize the VM at this point. */
                        customizeVM(vm);

                        if (powerOn) {

                            logger.debug("powering on {}", vm.getName());

                            // Powers on at the same host the VM was imported to, and waits for
                            // that task before validating the result.
                            Task task = vm.powerOnVM_Task(hostSystem);

                            try {

                                task.waitForTask();
                                validatePowerOn(task, vm);

                                if (waitForToolsReady) {

                                    logger.debug("waiting for tools to become ready for {}", vm.getName());
                                    // Blocks until the guest tools report toolsOk; only then does
                                    // postPowerOnVM run.
                                    VMUtil.waitForToolStatus(vm.getServerConnection().getServiceInstance(), vm.getMOR(), VirtualMachineToolsStatus.toolsOk);
                                }

                                postPowerOnVM(vm);

                            }
                            catch (VMPowerOnException | InterruptedException e) {

                                // Power-on and interrupt failures are turned into readable text
                                // before being rethrown as a DeployException.
                                throw new DeployException(FaultUtil.toHumanReadable(e));
                            }
                        }

                    }
                    catch (VMReConfigException e) {

                        throw new DeployException(FaultUtil.toHumanReadable(e));
                    }

                    // Success returns the vCenter instance UUID, not the VM name or managed object
                    // id.
                    return vm.getConfig().getInstanceUuid();
                }
                else {

                    logger.error("Deployment of \"{}\" failed for an unknown reason. Please review the vSphere Recent Tasks panel for more details.", name);
                }

            }

        }
        catch (Exception e) {

            // Every exception is caught here, including the DeployExceptions thrown above, which
            // are rewrapped with their own message. When an exception has no message, FaultUtil
            // produces the text instead.
            if (e.getLocalizedMessage() != null) {
                logger.error(e.getMessage(), e);
                throw new DeployException(e.getLocalizedMessage());
            }
            else {

                String s = FaultUtil.toHumanReadable(e);
                logger.error(s);
                throw new DeployException(s);
            }
        }

        // Reached only when the VM name is null or ovfDeploy returned no VM.
        throw new DeployException(String.format(VMwareCommonResource.getString("vm.common.deployment.failed "), ovfProperties.getHostname()));
    }

    /**
     * Points the VM's network at the target network when validation reports a mismatch, then
     * applies the spec through a reconfigure task and validates the task's outcome.
     */
    private void doVmReconfig(VirtualMachine vm, VirtualMachineConfigSpec vmSpec, Network network) throws VMReConfigException {
        /* Update the network backing, if required. */
        logger.trace("Virtual Machine: {}", vm.getName());
        logger.trace("Network: {} ( {} ) is DistributedVirtualPortgroup {}", network.getName(), network.getMOR().getVal(), NetworkUtil.isDistributedVirtualPortgroup(network));

        try {

            try {

                // A VMNetworkException here means the VM is not on the target network, which is
                // the only case that adds a network update to the spec.
                VMUtil.validateVMNetwork(vm, network);
            }
            catch (VMNetworkException e) {

                try {
                    /* Update the network in the spec. */
                    VMUtil.updateVMNetwork(vm, vmSpec, network.getName());
                }
                catch (VMNetworkException e1) {

                    /*
                     * A failed network update is only logged; the
                     * reconfiguration goes on.
                     */
                    logger.error(e1.getMessage(), e1);
                }
            }

            // The reconfigure task runs whether or not the network update succeeded, so any hook
            // changes in the spec are still applied.
            Task task = vm.reconfigVM_Task(vmSpec);
            task.waitForTask();
            validateReconfig(task, vm);

        }
        catch (RemoteException | InterruptedException e) {

            // Remote and interrupt failures become a VMReConfigException carrying only the
            // message.
            throw new VMReConfigException(e.getLocalizedMessage());
        }
    }

    /**
     * Given an ESX Host, will upload the OVF taken from the OVF properties
     * to the supplied ESX datastore for deployment. The VM is otherwise
     * referred to by the name property.
     *
     * @param host The ESX host.
     * @param datastore The ESX datastore.
     * @param network The ESX network.
     * @param name The deployed VM name.
     * @param pSpecs Properties, may be used for deployment.
     * @throws IOException (Due to upload and or deployment failure)
     * @return VirtualMachine The deployed VM.
     */
    protected VirtualMachine ovfDeploy(HostSystem host, Datastore datastore, Network network, String name, List<VAppPropertySpec> pSpecs) throws IOException {

        logger.info("Start - deployment of VM '{}' to ESX host '{}'.", name, host.getName());

        VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.1", new Object[] { name, host.getName() }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_START));

        logger.trace("HostSystem: {} ( {} )", host.getName(), host.getMOR().getVal());
        logger.trace("Datastore: {} ( {} )", datastore.getName(), datastore.getMOR().getVal());
        logger.trace("Network: {} ( {} ) is DistributedVirtualPortgroup {}", network.getName(), network.getMOR().getVal(), NetworkUtil.isDistributedVirtualPortgroup(network));

        // The descriptor text is read from the OVF file named in the properties; the disk files
        // are later resolved relative to that file's directory.
        String ovfDescriptor = VMwareUtil.getOvfDescriptor(ovfProperties.getOvfFile());

        ResourcePool rp = HostSystemUtil.getResourcePool(host);
        /*
         * Default locale of the current session.
         */
        String locale = getServiceInstance().getSessionManager().getDefaultLocale();
        Folder folder = HostSystemUtil.getVMFolder(host);

        // toKeyValue throws VamiPropertyException for a property with no id, or with neither a
        // value nor a default, which stops the deploy before anything is imported.
        OvfCreateImportSpecParams importSpecParams = createOvfCreateImportSpecParams(locale, host, network, name, toKeyValue(pSpecs));

        OvfCreateImportSpecResult importSpecResult = getServiceInstance().getOvfManager().createImportSpec(ovfDescriptor, rp, datastore, importSpecParams);
        // importVApp starts the import and returns the lease whose state is polled below.
        HttpNfcLease httpNfcLease = rp.importVApp(importSpecResult.getImportSpec(), folder, host);

        HttpNfcLeaseState hls = httpNfcLease.getState();

        logger.trace("'{}' state occurred while waiting for lease to become '{}'.", hls.name(), HttpNfcLeaseState.ready.name());

        VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.3", new Object[] { hls.name(), HttpNfcLeaseState.ready.name() }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_NFC_LEASE_STATE));

        // This local lease state shadows the percentage field of the same name and only serves to
        // detect state changes.
        HttpNfcLeaseState previous = hls;

        // Polls the lease state until it is ready or error, firing a state event only when the
        // state differs from the last one seen. For example, initializing, initializing, ready
        // fires one extra event, for ready.
        while (true) {

            if (previous != hls) {

                logger.trace("'{}' state occurred while waiting for lease to become '{}'.", hls.name(), HttpNfcLeaseState.ready.name());
                VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.3", new Object[] { hls.name(), HttpNfcLeaseState.ready.name() }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_NFC_LEASE_STATE));

                previous = hls;
            }

            if (hls == HttpNfcLeaseState.ready || hls == HttpNfcLeaseState.error) {

                break;
            }

            hls = httpNfcLease.getState();
        }

        if (hls.equals(HttpNfcLeaseState.ready)) {

            // Device URLs may carry "*" in place of the host, so the host's first VMkernel NIC IP
            // address is passed in to replace it.
            HttpNfcLeaseState finalState = uploadOvf(httpNfcLease, host.getConfig().getNetwork().getVnic()[0].getSpec().getIp().getIpAddress(), importSpecResult, ovfProperties.getOvfFile());

            if (finalState.equals(HttpNfcLeaseState.done)) {

                /* Now refer the VM object to configure and power on. */
                VirtualMachine vm = VMUtil.getVMByName(host, name);

                // If no VM with that name is found after a done upload, control falls through to
                // the error reporting below.
                if (vm != null) {

                    logger.info("Finish - deployment of VM '{}' to '{}'.", name, host.getName());

                    VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.9", new Object[] { name, host.getName() }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_FINISH));

                    return vm;
                }
            }

            /* Else log relevant complaints. */
            if (httpNfcLease.getError() == null) {

                // With no lease error, the failure is reported with the final state name only, for
                // example error after an aborted upload.
                String s = String.format(VMwareHelperEventResource.getString("vm.commons.event.messages.10"), finalState.name());
                VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.2", new Object[] { s }, VMwareSeverityType.ERROR, VMwareEventType.DEPLOY_ERROR));
                throw new IOException(s);
            }
            // With a lease error present, the fault is only traced here; the error event and
            // exception below carry its text.
            logger.trace(String.format("### %s - %s", FaultUtil.toHumanReadable(httpNfcLease.getError().getFault()), httpNfcLease.getError().getLocalizedMessage()));

        }

        // Also reached directly when the lease ended in the error state before any upload, in
        // which case the lease error supplies the reason.
        VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.2", new Object[] { String.format(VMwareHelperEventResource.getString("vm.commons.event.messages.10"), hls.name()) + " reason: " + httpNfcLease.getError().getLocalizedMessage() }, VMwareSeverityType.ERROR, VMwareEventType.DEPLOY_ERROR));

        throw new IOException(String.format("%s - %s", FaultUtil.toHumanReadable(httpNfcLease.getError().getFault()), httpNfcLease.getError().getLocalizedMessage()));
    }

    @Override
    public void validatePowerOn(Task task, VirtualMachine vm) throws VMPowerOnException {

        // Delegates to VMwareUtil so that overriding classes can replace the check.
        VMwareUtil.validatePowerOn(task, vm);
    }

    @Override
    public void validateReconfig(Task task, VirtualMachine vm) throws VMReConfigException {

        VMwareUtil.validateReconfig(task, vm);
    }

    public void validateCustomization(Task task, VirtualMachine vm) throws VMCustomizationException {

        VMwareUtil.validateCustomization(task, vm);
    }

    public void validateNetwork(VirtualMachine vm, Network network) throws VMNetworkException {

        try {
            // Only the VM's first network is compared against the target.
            NetworkUtil.validateNetwork(vm.getNetworks()[0], network);
        }
        catch (RemoteException e) {

            throw new VMNetworkException(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the import spec parameters: the target host, the session locale, the entity name, one
     * network mapping, the property key/values and an empty deployment option.
     */
    private OvfCreateImportSpecParams createOvfCreateImportSpecParams(String locale, HostSystem host, Network network, String name, KeyValue[] keyValues) {
        /*
         * Set the minimum specification params required.
         */
        OvfCreateImportSpecParams importSpecParams = new OvfCreateImportSpecParams();
        importSpecParams.setHostSystem(host.getMOR());
        importSpecParams.setLocale(locale);
        importSpecParams.setEntityName(name);

        /* Represents the network as a deploy time argument. */

        OvfNetworkMapping networkMapping = new OvfNetworkMapping();
        ManagedObjectReference moref = new ManagedObjectReference();

        // The mapped reference type must match the network kind, so a distributed port group is
        // typed as DistributedVirtualPortgroup and any other network as Network. The value is the
        // target's own managed object id.
        String type = ManagedEntityType.NETWORK.entity();

        if (NetworkUtil.isDistributedVirtualPortgroup(network)) {

            type = ManagedEntityType.DISTRIBUTED_VIRTUAL_PORTGROUP.entity();
        }

        moref.setType(type);
        moref.setVal(network.getMOR().getVal());

        // The mapping name is the OVF network to map, so it is set to the target network's own
        // name; only an OVF network with that same name gets mapped.
        networkMapping.setName(network.getName());
        networkMapping.setNetwork(moref);

        importSpecParams.setNetworkMapping(new OvfNetworkMapping[] { networkMapping });

        importSpecParams.setPropertyMapping(keyValues);
        // An empty deployment option selects no named configuration from the descriptor.
        importSpecParams.setDeploymentOption("");

        return importSpecParams;
    }

    /**
     * Customizes the VM with supplied properties at the vCenter level.
     *
     * @param si The service instance. Must be non null.
     * @param vm The VirtualMachine object
     * @param dns The dns properties.
     * @param domain The domain suffix properties.
     * @param gateway The gateway properties.
     * @param netmask The netmask.
     * @param hostName The hostname.
     * @param ip IP Address.
     * @param timezone The timezones.
     * @return 0 on success, otherwise -1.
     * @throws RemoteException on communication issues.
     */
    public static int customizeVM(ServiceInstance si, VirtualMachine vm, String[] dns, String[] domain, String[] gateway, String netmask, String hostName, String ip, String timezone) throws RemoteException {

        // Requires a customization spec manager; without one, it logs and throws a
        // RuntimeException rather than returning -1.
        CustomizationSpecManager csm = si.getCustomizationSpecManager();
        if (csm == null) {

            /*
             * Without a customization spec manager, customization is not
             * supported.
             */
            String s = String.format("The specified ESX %s SDK does not support customization.", vm.getParent().getName());
            logger.error(s);

            throw new RuntimeException(s);
        }

        // Customization is applied to a powered-off VM. A running VM is powered off first, and the
        // power-off task is awaited but its result is not checked.
        if (!VMUtil.isVMPoweredOff(vm)) {

            Task task = vm.powerOffVM_Task();
            /* The result of the power off task is not checked. */
            VMUtil.waitForTask(task);
        }

        CustomizationSpecItem specItem = new CustomizationSpecItem();
        specItem.setInfo(new CustomizationSpecInfo());

        specItem.setSpec(new CustomizationSpec());
        specItem.getSpec().setOptions(createCustomizationLinuxOptions());

        specItem.getSpec().setGlobalIPSettings(createCustomizationGlobalIPSettings(dns, domain));

        // Only the part before the first dot is used as the guest hostname, for example
        // "node1.lab" gives "node1". A name that starts with a dot, or has no dot, is kept whole.
        String shortName = hostName;
        if (hostName.indexOf('.') > 0) {
            shortName = hostName.substring(0, hostName.indexOf('.'));
        }
        // domain must hold at least one entry; its first entry becomes the Linux domain and the
        // NIC DNS domain, and the hardware clock is set to UTC.
        specItem.getSpec().setIdentity(createCustomizationLinuxPrep(domain[0], shortName, true, timezone));

        specItem.getSpec().setGlobalIPSettings(createCustomizationGlobalIPSettings(dns, domain));
        // A single adapter mapping is built, so only one NIC receives the fixed IP, netmask,
        // gateways and DNS servers.
        specItem.getSpec().setNicSettingMap(new CustomizationAdapterMapping[] { createCustomizationAdapterMapping(dns, domain[0], gateway, netmask, ip) });

        Task task = vm.customizeVM_Task(specItem.getSpec());

        // Returns 0 when the task succeeds; otherwise the task error is printed to standard error
        // and -1 is returned.
        if (TaskInfoState.success == VMUtil.waitForTask(task)) {

            return 0;
        }
        else {

            System.err.println(task.getTaskInfo().getError().getLocalizedMessage());

            return -1;
        }
    }

    private static CustomizationLinuxOptions createCustomizationLinuxOptions() {

        return new CustomizationLinuxOptions();
    }

    /**
     * The hostname is applied as a fixed name, so the guest gets exactly the given short name.
     */
    private static CustomizationLinuxPrep createCustomizationLinuxPrep(String domain, String hostname, boolean utc, String timezone) {

        CustomizationLinuxPrep prep = new CustomizationLinuxPrep();
        prep.setDomain(domain);
        prep.setHwClockUTC(utc);
        prep.setTimeZone(timezone);

        prep.setHostName(new CustomizationFixedName());
        ((CustomizationFixedName) prep.getHostName()).setName(hostname);

        return prep;
    }

    private static CustomizationAdapterMapping createCustomizationAdapterMapping(String[] dns, String domain, String[] gateway, String subNetmask, String ipAddress) {

        CustomizationAdapterMapping mapping = new CustomizationAdapterMapping();
        mapping.setAdapter(createCustomizationIPSettings(dns, domain, gateway, subNetmask, ipAddress));

        return mapping;
    }

    /**
     * Builds static IP settings for one adapter, with the given address as a fixed IP.
     */
    private static CustomizationIPSettings createCustomizationIPSettings(String[] dns, String domain, String[] gateway, String subNetmask, String ipAddress) {

        CustomizationIPSettings setting = new CustomizationIPSettings();
        setting.setDnsServerList(dns);
        setting.setDnsDomain(domain);
        setting.setGateway(gateway);
        setting.setSubnetMask(subNetmask);

        setting.setIp(new CustomizationFixedIp());
        ((CustomizationFixedIp) setting.getIp()).setIpAddress(ipAddress);

        return setting;
    }

    /**
     * The DNS servers and the whole domain array, used as the suffix search list, apply to all
     * adapters.
     */
    private static CustomizationGlobalIPSettings createCustomizationGlobalIPSettings(String[] dns, String[] domain) {

        CustomizationGlobalIPSettings global = new CustomizationGlobalIPSettings();
        global.setDnsServerList(dns);
        global.setDnsSuffixList(domain);

        return global;
    }

    /*
     * Uploads the files of the import spec and completes the lease; returns
     * done on success or error when an upload fails.
     */
    private HttpNfcLeaseState uploadOvf(HttpNfcLease httpNfcLease, String hostIp, OvfCreateImportSpecResult ovfImportSpecResult, String ovfFile) throws IOException {

        // The total is the sum of the import spec's declared file sizes and is the denominator for
        // every percentage reported during the upload.
        long tSize = addTotalBytes(ovfImportSpecResult);

        logger.trace("Total size of deployment {}.", SizeUtil.formatSize(tSize));
        VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.2", new Object[] { SizeUtil.formatSize(tSize) }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_TOTAL_BYTES));

        HttpNfcLeaseInfo httpNfcLeaseInfo = httpNfcLease.getInfo();

        HttpNfcLeaseDeviceUrl[] deviceUrls = httpNfcLeaseInfo.getDeviceUrl();

        long bytesAlreadyWritten = 0;
        // Each lease device URL is matched to the file items whose device id equals its import
        // key; a device with no matching item uploads nothing.
        for (HttpNfcLeaseDeviceUrl deviceUrl : deviceUrls) {

            String deviceKey = deviceUrl.getImportKey();
            for (OvfFileItem ovfFileItem : ovfImportSpecResult.getFileItem()) {

                if (deviceKey.equals(ovfFileItem.getDeviceId())) {

                    logger.trace("Import key==OvfFileItem device id: '{}'.", deviceKey);

                    VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.5", new Object[] { deviceKey }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_IMPORT));

                    Path ovfPath = Paths.get(ovfFile).getParent();
                    // File item paths are relative to the OVF file's directory, for example
                    // "disk1.vmdk" next to the descriptor.
                    String absoluteFile = Paths.get(ovfPath + File.separator + ovfFileItem.getPath()).toAbsolutePath().toString();

                    // Replaces "*" in the lease URL with the host IP so the connection goes
                    // directly to the ESX host.
                    String urlToPost = deviceUrl.getUrl().replace("*", hostIp);

                    try {

                        uploadVmdkFile(httpNfcLease, ovfFileItem.isCreate(), absoluteFile, urlToPost, bytesAlreadyWritten, tSize);
                    }
                    catch (IOException e) {

                        logger.error("Failed to upload the VMDK file; reason: '{}'.", e.getMessage());
                        VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.7", new Object[] { e.getLocalizedMessage() }, VMwareSeverityType.ERROR, VMwareEventType.DEPLOY_ERROR));

                        try {
                            // Any failed upload aborts the whole lease and returns error, leaving
                            // the remaining files unsent; a failed abort is only logged.
                            httpNfcLease.httpNfcLeaseAbort(null);
                        }
                        catch (RemoteException re) {
                            logger.error("Failed to abort the lease; reason: '{}'.", re.getMessage());
                        }

                        return HttpNfcLeaseState.error;
                    }

                    // The declared size, not the bytes actually sent, is added, so the next file's
                    // percentages start from the sum of the earlier files. For example, after a
                    // 400-byte item, the next file starts at 400.
                    bytesAlreadyWritten += ovfFileItem.getSize();

                    logger.info("Completed uploading the VMDK file ( {} ).", absoluteFile);
                    VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.6", new Object[] { absoluteFile }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_UPLOAD));
                }
            }
        }

        // The lease is set to 100 percent and completed only after every matched file has been
        // uploaded.
        httpNfcLease.httpNfcLeaseProgress(100);
        httpNfcLease.httpNfcLeaseComplete();

        return HttpNfcLeaseState.done;
    }

    /**
     * Streams one disk file to the lease URL in chunks, reporting combined progress after each
     * chunk. Every IOException is rethrown with a readable message, and the stream and connection
     * are always closed.
     */
    private void uploadVmdkFile(HttpNfcLease httpNfcLease, boolean put, String diskFilePath, String urlStr, long bytesAlreadyWritten, long totalBytes) throws IOException {

        /*
         * The upload URL addresses the host by IP, which the host's certificate
         * must name: the default verifier checks it.
         */
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();

        HttpsURLConnection conn = null;
        BufferedOutputStream bos = null;
        BufferedInputStream diskis = null;

        try {

            URL url = new URL(urlStr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setHostnameVerifier(hv);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Chunked streaming keeps the connection from buffering a whole disk file in memory
            // before sending.
            conn.setChunkedStreamingMode(CHUNK_LEN);

            // PUT when the file is to be created, POST otherwise.
            conn.setRequestMethod(put ? "PUT" : "POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            // Content-Length for the entire contiguous file being uploaded.
            conn.setRequestProperty("Content-Type", "application/x-vnd.vmware-streamVmdk");
            // The Content-Length is the size of the local file on disk.
            conn.setRequestProperty("Content-Length", Long.toString(new File(diskFilePath).length()));

            bos = new java.io.BufferedOutputStream(conn.getOutputStream());
            diskis = new BufferedInputStream(new FileInputStream(diskFilePath));

            // The buffer is the smaller of the stream's available count and 512 KB, for example
            // 100 KB for a 100 KB file.
            int bytesAvailable = diskis.available();
            // Find the smaller of bytesAvailable and 512 KB.
            int bufferSize = Math.min(bytesAvailable, CHUNK_LEN);

            byte[] buffer = new byte[bufferSize];
            long totalBytesWritten = 0;
            int bytesRead = 0;

            // Each chunk is written and flushed, then the overall percentage is computed as (bytes
            // sent in this file + earlier files) * 100 / total. For example, (150 + 400) * 100 /
            // 1000 gives 55.
            while ((bytesRead = diskis.read(buffer, 0, bufferSize)) != -1) {
                /*
                 * Compute total bytes written now to update lease progress
                 * only.
                 */
                totalBytesWritten += bytesRead;

                // Now write bytes read to output stream.
                bos.write(buffer, 0, bytesRead);
                /*
                 * Flush after each chunk.
                 */
                bos.flush();
                // Percentage over the whole deployment.
                percentageComplete((int) ((totalBytesWritten + bytesAlreadyWritten) * 100 / totalBytes));

                /*
                 * Report the progress to the lease.
                 */
                if (httpNfcLease != null) {

                    // The lease receives the last fired percentage, so it only moves forward.
                    httpNfcLease.httpNfcLeaseProgress(previous);
                }
            }
            logger.debug("Total bytes written: {}", totalBytesWritten);
        }
        catch (java.io.IOException e) {

            // A cancelled request becomes a localized "cancelled by user" message; any other
            // failure becomes FaultUtil's readable form.
            if (e instanceof RequestCanceled) {

                throw new IOException(VMwareCommonResource.getString("vm.commons.task.cancelled.user"));
            }
            else {

                throw new IOException(FaultUtil.toHumanReadable(e));
            }
        }
        finally {

            // The disk stream is closed first; the output stream is then flushed and closed before
            // the connection is dropped.
            if (diskis != null)
                diskis.close();
            if (bos != null) {
                bos.flush();
                bos.close();
            }
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Fires a percentage event and records the value only when it rises. For example, 55 after 55
     * fires nothing, while 56 fires once and updates previous.
     */
    private void percentageComplete(int percentage) {

        /* Fire only when the percentage has increased. */
        if (previous < percentage) {

            VMwareUtil.fireEvent(new VMwareHelperEvent("vm.commons.event.messages.8", new Object[] { percentage }, VMwareSeverityType.INFO, VMwareEventType.DEPLOY_PERCENTAGE));

            previous = percentage;
        }
    }

    /**
     * Builds the key as classId.id.instanceId, skipping any empty part. For example, "net", "ip0"
     * and "1" give "net.ip0.1", with no class id the result is "ip0.1", and with no instance id it
     * is "net.ip0". A missing id throws VamiPropertyException.
     */
    private String getPropertyKey(VAppPropertyInfo pInfo) {

        if (pInfo.getId() == null || pInfo.getId().length() == 0) {

            throw new VamiPropertyException(VamiResource.getString("no.property.id"));
        }

        StringBuilder sb = new StringBuilder();

        if (pInfo.getClassId() != null && pInfo.getClassId().length() > 0) {

            sb.append(pInfo.getClassId());
        }

        if (sb.length() != 0) {

            sb.append('.');
        }

        sb.append(pInfo.getId());

        if (pInfo.getInstanceId() != null && pInfo.getInstanceId().length() > 0) {

            if (sb.length() != 0) {

                sb.append('.');
            }

            sb.append(pInfo.getInstanceId());
        }

        return sb.toString();
    }

    /**
     * Uses the value when it is non-empty, else the default value. When both are null or empty, it
     * throws VamiPropertyException naming the property id.
     */
    private String getPropertyValue(VAppPropertyInfo pInfo) {

        if (pInfo.getValue() == null || pInfo.getValue().length() == 0) {

            if (pInfo.getDefaultValue() == null || pInfo.getDefaultValue().length() == 0) {

                throw new VamiPropertyException(String.format(VamiResource.getString("no.value.set"), pInfo.getId()));
            }

            return pInfo.getDefaultValue();
        }

        return pInfo.getValue();
    }

    /**
     * Converts each spec's info into one key/value pair in list order; a property that fails key
     * or value resolution throws and aborts the conversion.
     */
    private KeyValue[] toKeyValue(List<VAppPropertySpec> pSpecs) {

        List<KeyValue> lKeyValue = new ArrayList<KeyValue>();

        for (VAppPropertySpec pSpec : pSpecs) {

            logger.trace("KEY: {} VALUE: {}", getPropertyKey(pSpec.getInfo()), getPropertyValue(pSpec.getInfo()));

            KeyValue kv = new KeyValue();
            kv.setKey(getPropertyKey(pSpec.getInfo()));
            kv.setValue(getPropertyValue(pSpec.getInfo()));
            lKeyValue.add(kv);
        }

        return lKeyValue.toArray(new KeyValue[lKeyValue.size()]);
    }

    /**
     * Sums the declared sizes of all file items and returns 0 when the import result lists no
     * items.
     */
    private long addTotalBytes(OvfCreateImportSpecResult ovfImportResult) {

        OvfFileItem[] fileItemArr = ovfImportResult.getFileItem();
        long totalSize = 0L;

        if (fileItemArr != null) {

            for (OvfFileItem fi : fileItemArr) {

                totalSize += fi.getSize();
            }
        }
        return totalSize;
    }
}
