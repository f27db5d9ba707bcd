package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while fetching if backup job exists.
 */
public class BackupJobExistsInput extends NwBase {
    /**
     * Package-private field. JAXB binds it only through the public getter and setter.
     */
    String backupJobName;

    public String getBackupJobName() {
        return backupJobName;
    }

    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

}
