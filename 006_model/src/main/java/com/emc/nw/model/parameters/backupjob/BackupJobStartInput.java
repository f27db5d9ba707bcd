/*
 * Holds one backup job name for JAXB to read and write as a document root; its only type tie is
 * the empty NwBase it extends.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class BackupJobStartInput extends NwBase
{
    private String backupJobName;

    public String getBackupJobName()
    {
        return backupJobName;
    }

    public void setBackupJobName(String backupJobName)
    {
        this.backupJobName = backupJobName;
    }
}
