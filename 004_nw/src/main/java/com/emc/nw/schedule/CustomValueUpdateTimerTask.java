/*
 * Marks vCenter VMs as protected by this appliance. Each run fetches the backup jobs through the
 * proxy bean and reads the local instance UUID once. It then looks up every VMClient item of every
 * job by its instance UUID and hands each VM found to checkAndUpdateAnnotation. That method adds
 * the UUID to the VM's protected-by custom value if it is not already there. A failure while
 * writing one VM's values is logged and the loop continues. Any exception thrown elsewhere in run
 * ends the whole run.
 */
package com.emc.nw.schedule;

import com.emc.nw.common.proxy.BackupJobProxy;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.server.VDRServer;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.List;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Timer task updates the editable VM custom values configured for a VDP instance
 *
 */
@Component
public class CustomValueUpdateTimerTask extends TimerTask {

    private static final Log log = LogFactory.getLog(CustomValueUpdateTimerTask.class);

    /**
     * Custom field written with the pipe-delimited list of appliance UUIDs protecting the VM.
     */
    private final static String VDR_PROTECTED_BY_CUSTOM_FIELD_NAME = "com.vmware.vdp2.protected-by";
    /**
     * Custom field set to "true" whenever the protected-by value is rewritten.
     */
    private final static String VDR_IS_PROTECTED_FIELD_NAME = "com.vmware.vdp2.is-protected";

    @Autowired
    private VDRServer vdrServer;

    @Autowired
    private ViJavaAccess viJavaAccess;

    private CustomValueUpdateTimerTask() {

    }

    public void run() {
        try {
            // The proxy is fetched from the Spring context on each run rather than injected, so
            // run picks up whatever bean is registered under that name at the time it fires.
            BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy", BackupJobProxy.class);
            List<BackupJob> backupJobList = proxy.getBackupJobs();
            // With no backup jobs, no VM lookups are made and nothing is written.
            if (backupJobList.size() > 0) {

                // check to see if my vdr uuid is in the value for each VM
                // custom-field associated with the VM...add the vdr uuid to the value
                // if not there.
                String myUuid = viJavaAccess.getLocalAveInstanceUuid();
                for (BackupJob backupJob : backupJobList) {
                    List<VMBaseObject> vmBaseObjectList = backupJob.getItems();

                    for (VMBaseObject vmBaseObject : vmBaseObjectList) {

                        /* Only VM clients of the backup set are processed */
                        if (vmBaseObject instanceof VMClient) {
                            // Items that are not VMClient instances, for example containers in the
                            // job, are skipped by the instanceof test above. Only direct VM
                            // entries are annotated.
                            VirtualMachine vm = viJavaAccess.findVMByInstanceUUID(((VMClient) vmBaseObject).getInstanceUuid());
                            if (vm != null) {
                                checkAndUpdateAnnotation(vm, vm.getName(), myUuid);
                            } else {
                                log.error("Could not find VM using uuid"
                                        + ((VMClient) vmBaseObject).getInstanceUuid());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("Could not update the custom values.", e);
        }
    }

    /**
     * Reads the current value from the field named by vdrServer and prepends "|uuid|" when the
     * UUID is missing. For example, with current value "|abc|" and myUuid "xyz", the new value is
     * "|xyz||abc|"; with a null value it is just "|xyz|". The check is a plain substring match, so
     * a value already containing the UUID anywhere is left unchanged and nothing is written.
     */
    private void checkAndUpdateAnnotation(VirtualMachine vm, String vmName, String myUuid) {

        String currentValue = this.viJavaAccess.getCustomFieldStringValue(vm,
                this.vdrServer.getVDRProtectedByCustomField());
        log.debug("Current custom-field of " + vmName + "= " + currentValue);

        if (StringUtils.isBlank(currentValue) || (!currentValue.contains(myUuid))) {
            String fieldVal = "|" + myUuid + "|";

            // A blank value that is not null, such as "  ", is still appended, giving "|xyz|  ".
            if (currentValue != null) {
                fieldVal += currentValue;
            }

            // persist the updated custom-field values on the vm.
            try {
                vm.setCustomValue(VDR_IS_PROTECTED_FIELD_NAME, "true");
                vm.setCustomValue(VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, fieldVal);

                log.info("Modified custom-field " + VDR_PROTECTED_BY_CUSTOM_FIELD_NAME + " for vm " + vmName
                        + " - modified value=" + fieldVal);
            } catch (Exception e) {
                log.error("Could not re-set custom fields for VM: " + vmName, e);
            }
        }
    }
}
