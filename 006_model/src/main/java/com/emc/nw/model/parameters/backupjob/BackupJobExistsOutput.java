package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobExistsOutput {
    /**
     * Boolean rather than boolean, so null means the answer was never set. Unboxing that null into
     * a boolean throws NullPointerException.
     */
    private Boolean backupJobExists;

    /**
     *
     * @return <b>true</b> if backup job exists in networker and
     *         <b>false</b> otherwise
     */
    public Boolean getBackupJobExists() {
        return backupJobExists;
    }

    /**
     * @param backupJobExists
     *            <b>true</b> if backup job exists in networker and
     *            <b>false</b> otherwise
     */
    public void setBackupJobExists(final Boolean backupJobExists) {
        this.backupJobExists = backupJobExists;
    }

}
