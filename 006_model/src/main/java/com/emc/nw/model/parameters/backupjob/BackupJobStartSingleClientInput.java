/*
 * Holds a backup job name and a client name, each a string that stays null until its setter runs;
 * JAXB maps the two getter and setter pairs to the elements backupJobName and clientName.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class BackupJobStartSingleClientInput extends NwBase
{
    private String backupJobName;
    private String clientName;

    public String getBackupJobName()
    {
        return backupJobName;
    }

    public void setBackupJobName(String backupJobName)
    {
        this.backupJobName = backupJobName;
    }

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }
}
