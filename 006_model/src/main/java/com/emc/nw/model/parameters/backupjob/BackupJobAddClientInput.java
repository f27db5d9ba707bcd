package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains parameters to be specified while adding client to the backup job.
 */
@XmlRootElement
public class BackupJobAddClientInput extends NwBase {

    /**
     * The names of these constants are the accepted vmwareEntityType strings. The field stays a
     * String, so no value is checked against this enum here.
     */
    public enum EntityType {
        VirtualMachine, HostSystem, ClusterComputeResource, ComputeResource, VirtualApp, ResourcePool, Datacenter, Folder, Datastore, VMDisk
    };

    /**
     * Every field is optional to JAXB. An absent element leaves the field null.
     */
    private String backupJobName;
    private String backupJobType;
    /**
     * Left null when the hypervisor itself is the one backed up.
     */
    private String vmwareUuid;
    /**
     * Needed only when vmwareEntityType is VMDisk. No check in this class ties the two together.
     */
    private String vmDiskFileName;
    /**
     * Required whenever an entity type is given. Nothing in this class enforces that pairing.
     */
    private String vmwareMorefId;
    /**
     * Stored as a String. Compare it with EntityType.name(), for example "VMDisk", which also
     * needs vmDiskFileName.
     */
    private String vmwareEntityType;

    /**
     *
     * @return Backup job name used by Networker to identify the running job.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job name used by Networker to identify the running
     *            job.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    /**
     *
     * @return universally unique identifier (VMID) of the VM that needs to be
     *         backed up. This parameter is not required if the hypervisor
     *         itself is to be backed up.
     */
    public String getVmwareUuid() {
        return vmwareUuid;
    }

    /**
     * @return The message related to backup job type the caller would like
     *         to add.
     */
    public String getBackupJobType() {
        return backupJobType;
    }

    /**
     * @param backupJobType
     *            The message related to backup job type the caller would like
     *            to add.
     */
    public void setBackupJobType(String backupJobType) {
        this.backupJobType = backupJobType;
    }

    /**
     * @param vmwareUuid
     *            universally unique identifier (VMID) of the VM that needs to
     *            be backed up. This parameter is not required if the hypervisor
     *            itself is to be backed up.
     */
    public void setVmwareUuid(final String vmwareUuid) {
        this.vmwareUuid = vmwareUuid;
    }

    /**
     *
     * @return VMDK file name. This parameter is required if VMDisk entity type
     *         is provided.
     */
    public String getVmDiskFileName() {
        return vmDiskFileName;
    }

    /**
     * @param vmDiskFileName
     *            VMDK file name. This parameter is required if VMDisk entity
     *            type is provided.
     */
    public void setVmDiskFileName(String vmDiskFileName) {
        this.vmDiskFileName = vmDiskFileName;
    }

    /**
     *
     * @return VM moref id. This parameter is required entity type is provided.
     */
    public String getVmwareMorefId() {
        return vmwareMorefId;
    }

    /**
     * @param vmwareMorefId
     *            VM moref id. This parameter is required entity type is
     *            provided.
     */
    public void setVmwareMorefId(String vmwareMorefId) {
        this.vmwareMorefId = vmwareMorefId;
    }

    /**
     *
     * @return Entity type of the VM to be backed up. Possible values are the
     *         names of {@link EntityType}, specified in vCenter format.
     */

    public String getVmwareEntityType() {
        return vmwareEntityType;
    }

    /**
     * @param vmwareEntityType
     *            Entity type of the VM to be backed up.
     */
    public void setVmwareEntityType(final String vmwareEntityType) {
        this.vmwareEntityType = vmwareEntityType;
    }

}
