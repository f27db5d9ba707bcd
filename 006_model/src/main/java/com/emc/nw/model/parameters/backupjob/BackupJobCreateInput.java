package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while creating backup job.
 */
public class BackupJobCreateInput extends NwBase {
    private String backupJobName;
    /**
     * Free-form string. No set of job types is enforced in this class.
     */
    private String backupJobType;
    /**
     * Integer rather than int, so an unset index stays null instead of becoming 0.
     * BackupJobGetOutput holds the same value as int.
     */
    private Integer ddrIndex;
    /**
     * Reference of the DDR that will hold the job. Nothing here checks that it agrees with
     * ddrIndex.
     */
    private NwReferenceId ddrReferenceId;

    /**
     *
     * @return Backup job name used by Networker to identify the running job.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job name to be used by Networker for identifying
     *            the running job.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    /**
     *
     * @return The message related to backup job type the caller would like to
     *         add.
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
     *
     * @return DDR index of the DDR in which the given client will be inserted.
     */
    public Integer getDdrIndex() {
        return ddrIndex;
    }

    /**
     * @param ddrIndex
     *            DDR index of the DDR in which the given client will be
     *            inserted.
     */
    public void setDdrIndex(Integer ddrIndex) {
        this.ddrIndex = ddrIndex;
    }

    /**
     *
     * @return reference of the ddr provided as input where backup job must be
     *         created.
     */
    public NwReferenceId getDdrReferenceId() {
        return ddrReferenceId;
    }

    /**
     * @param ddrReferenceId
     *            Reference of the ddr provided as input where backup job must
     *            be created.
     */
    public void setDdrReferenceId(NwReferenceId ddrReferenceId) {
        this.ddrReferenceId = ddrReferenceId;
    }
}
