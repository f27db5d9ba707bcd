/*
 * Compares the used share of the appliance's own datastore with a configured alert percentage on
 * each scheduled validate. validate caches the datastore name, reads the threshold and decides
 * once whether a red or a green event may be posted. It then walks the VM's per-datastore usage
 * and skips every datastore but its own. At or above the threshold it posts an alert event when
 * allowed; below it, it posts an OK event when a reset to green is due. The small protected
 * getters wrap each vSphere lookup and can be overridden to supply other values.
 */
package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarm;
import com.emc.nw.events.EventUtils;
import com.vmware.vim25.DatastoreSummary;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.VirtualMachineUsageOnDatastore;
import com.vmware.vim25.mo.Datastore;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This timer tasks detects when VDR's datastore is above a preconfigured
 * alarm trigger point.
 *
 */
@Component
public class DatastoreValidatorTimerTask extends AlarmCheckTimerTask {

    /**
     * Base name for every datastore-alarm property; the alert-percent, repeat and polling keys are
     * all formed by appending suffixes to it.
     */
    public static final String DATASTORE_ALARM_KEY = "com.vmware." + packageName + ".alarm.datastoreApproachingFull";
    public static final String DATASTORE_ALERT_SYSTEM_NAME  = VdrAlarm.formAlarmSystemName(DATASTORE_ALARM_KEY);
    public static final String DATASTORE_ALERT_PERCENT = DATASTORE_ALARM_KEY + ".alertPercent";
    public static final String REPEAT_DATASTORE_ALERT_EVENT = DATASTORE_ALARM_KEY + ".repeatEventPosting";
    
    /**
     * Fallback threshold passed to getValueAsPercent when no alert percent is configured.
     */
    public static final double DEFAULT_DATASTORE_ALERT_PERCENT = 90.0D;
    
    /**
     * Cached name of the VM's first datastore, filled in by getVDPDatastoreName and kept for the
     * life of this task.
     */
    String vdpDatastoreName = null;

    private static final Log log = LogFactory.getLog(DatastoreValidatorTimerTask.class);

    @Autowired
    private EventUtils eventUtils;

    @Override
    protected void validate() {

        getVDPDatastoreName();

        double alertPercent = getAlertPercent();
        // Both posting decisions are made once before the loop, so every datastore checked in this
        // run uses the same answers.
        boolean shouldPostEvent = shouldPostEvent(REPEAT_DATASTORE_ALERT_EVENT,
                DATASTORE_ALERT_SYSTEM_NAME,
                ManagedEntityStatus.red);
        boolean postGreenFlag = shouldPostGreenEvent(DATASTORE_ALERT_SYSTEM_NAME);

        Datastore ds = null;
        DatastoreSummary summary = null;
        String dsName = null;
        String vmName = getVMName();
        String clientPath = getClientPath();
        
        VirtualMachineUsageOnDatastore[] perDatastoreUsage = getVDPDatastores(); 

        for (VirtualMachineUsageOnDatastore usage : perDatastoreUsage) {

            ds = getDatastoreObject(usage);
            dsName = getDatastoreName(ds);
            log.debug("Checking datastore '" + dsName);

            // If the name lookup failed, vdpDatastoreName is null and equals returns false, so
            // every datastore is skipped this run and the lookup is retried on the next one.
            if (!dsName.equals(vdpDatastoreName)) {
                log.info("Not checking usage of datastore '" + dsName + "' as it is not VDP's datastore '"
                        + vdpDatastoreName + "'");
                continue;
            } 

            summary = getDatastoreSummary(ds);

            double freeSpace = Double.valueOf(summary.getFreeSpace());
            double capacity = Double.valueOf(summary.getCapacity());

            // The used share as a percentage of capacity. For example, capacity 1000 GB with 80 GB
            // free gives (1000 - 80) / 1000 * 100 = 92.0, which meets the default 90.0 threshold.
            double curPercent = ((capacity - freeSpace) / capacity) * 100.0;

            log.debug(new StringBuilder().append("DatastoreCapacity=").append(FileUtils.byteCountToDisplaySize(summary.getCapacity())).append("[")
                    .append(summary.getCapacity()).append(" bytes]")
                    .append(" DatastoreFreeSpace=").append(FileUtils.byteCountToDisplaySize(summary.getFreeSpace())).append("[")
                    .append(summary.getFreeSpace()).append(" bytes]").toString());
            
            log.debug(new StringBuilder()
            .append(" VDP-Uncommited=").append(FileUtils.byteCountToDisplaySize(usage.getUncommitted())).append(" [").append(usage.getUncommitted()).append(" bytes]")
            .append(" VDP-Committed=").append(FileUtils.byteCountToDisplaySize(usage.getCommitted()))
                    .append("[").append(usage.getCommitted()).append(" bytes]")
                    .append(" VDP-Total=").append(FileUtils.byteCountToDisplaySize(usage.getCommitted()+usage.getUncommitted()))
                    .append("[").append((usage.getUncommitted() + usage.getCommitted())).append(" bytes]").toString());  
            

            log.info("CurrentPercent=" + curPercent + " AlertPercent=" + alertPercent);
            // The comparison is inclusive, so usage of exactly the alert percent counts as over
            // the limit.
            if (curPercent >= alertPercent) {

                if (shouldPostEvent) {

                    log.warn("Datastore usage percent '" + curPercent + " 'is >= alert percent of ''" + alertPercent
                            + "'. Posting a Datastore alert event for VM '" + vm + "'");

                    eventUtils.postDatastoreAlertEvent(dsName, vmName, clientPath,
                            Double.toString(alertPercent));
                } else {
                    log.warn("Datastore usage percent '" + curPercent + " 'is >= alert percent of ''" + alertPercent
                            + "'. Not repeating event post since alarm is currently red/yellow for VM '" + vm + "'");
                }
            } else {

                log.debug("Percent datastore usage of '" + curPercent + "'is < alert level of '" + alertPercent + "'");

                // A green event is posted only when shouldPostGreenEvent allowed it; otherwise a
                // normal reading produces just the debug log.
                if (postGreenFlag) {
                    log.info("Posting datastore check ok event to reset to green");
                    eventUtils.postDatastoreOKEvent(dsName, vmName, clientPath);
                }
            }

        }
    }

    /**
     * Get the name of VDP's datastore, looked up once and then cached.
     * 
     * @return name
     */
    protected String getVDPDatastoreName() {

        // The lookup runs only while the cache is empty. A failure is logged, leaves the field
        // null and is tried again on the next call.
        if (vdpDatastoreName == null) {
            try {
                // Takes the first datastore the VM reports as the appliance's own; any others it
                // uses are ignored by validate.
                vdpDatastoreName = vm.getDatastores()[0].getName();
                log.info("Found VDP datastore name '" + vdpDatastoreName + "'");
            } catch (Exception e) {
                log.error("Exception getting VDP datastore name: " + e.getMessage());
            }
        }
        return vdpDatastoreName;
    }
    
    /**
     * Reads the configured alert percentage, falling back to the default.
     * 
     * @return double
     *            the alert percentage.  
     */
    protected double getAlertPercent() {
        // The key is the alarm key plus ".alertPercent", and 90.0 is used when the service falls
        // back to the default.
        return this.alarmPropertiesService.getValueAsPercent(DATASTORE_ALERT_PERCENT, DEFAULT_DATASTORE_ALERT_PERCENT);
    }
    
    /**
     * Get the per-datastore storage usage of the VM.
     * @return VirtualMachineUsageOnDatastore[]
     */
    protected VirtualMachineUsageOnDatastore[] getVDPDatastores() {
        // One entry per datastore the VM uses; validate iterates these and filters by name.
        return vm.getStorage().getPerDatastoreUsage();
    }
    
    /**
     * Get a display string of the entity this vm is contained in
     */
    protected String getClientPath() {
        return viJavaAccess.getEntityHostAndClustersDisplayPath(vm);
    }
    
    /**
     * Get the datastore object used by VDP.
     * @param usage
     * @return Datastore
     */
    protected Datastore getDatastoreObject(VirtualMachineUsageOnDatastore usage) {
        // Resolves the datastore reference in the usage entry to a managed Datastore object.
        return ( Datastore ) this.viJavaAccess.getObject(usage.getDatastore());
    }
    
    /**
     * Get the datastore summary object for the specified datastore.
     * @param ds
     * @return DatastoreSummary
     */
    protected DatastoreSummary getDatastoreSummary(Datastore ds) {
        return ds.getSummary();
    }
    
    /**
     * Get the datastore name.
     * @param ds
     * @return dsName
     */
    protected String getDatastoreName(Datastore ds) {
        return ds.getName();
    }
    
    /**
     * Get the VM name
     * @return vmName
     */
    protected String getVMName() {
        return vm.getName();
    }
}
