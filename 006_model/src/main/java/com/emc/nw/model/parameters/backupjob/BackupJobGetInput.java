package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while fetching a particular job.
 */
public class BackupJobGetInput extends NwBase {
    /**
     * The unique job name is the only lookup key. It is stored without any check.
     */
    private String backupJobName;

    /**
     *
     * @return The backup job has a unique name with which it gets configured
     *         into Networker.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job has a unique name with which it gets
     *            configured into Networker.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

}
