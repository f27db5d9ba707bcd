package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobGetOutput {

    String backupJobName;
    String backupJobType;
    /**
     * Stays null until set. Nothing here checks that it agrees with ddrIndex.
     */
    NwReferenceId ddrReferenceId;
    /**
     * Primitive int, so a missing element reads as 0, the same as index 0. BackupJobCreateInput
     * uses Integer instead.
     */
    int ddrIndex;

    public String getBackupJobName() {
        return backupJobName;
    }

    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    public NwReferenceId getDdrReferenceId() {
        return ddrReferenceId;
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

    public void setDdrReferenceId(final NwReferenceId ddrReferenceId) {
        this.ddrReferenceId = ddrReferenceId;
    }

    public int getDdrIndex() {
        return ddrIndex;
    }

    public void setDdrIndex(final int ddrIndex) {
        this.ddrIndex = ddrIndex;
    }

}
