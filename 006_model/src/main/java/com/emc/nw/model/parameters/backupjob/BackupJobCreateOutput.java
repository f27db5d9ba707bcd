/*
 * Result bean for creating a backup job, returning only the job name; the JsonAutoDetect
 * annotation lets Jackson bind it through the public getter and setter.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement
@JsonAutoDetect
public class BackupJobCreateOutput {
    
    private String backupJobName;
    
    /**
     * @return backup job name
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }
}
