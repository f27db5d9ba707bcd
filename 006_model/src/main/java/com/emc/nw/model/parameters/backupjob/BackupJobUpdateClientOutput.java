/*
 * Holds the same two strings as BackupJobUpdateClientInput, and it is listed in NwOutput's
 * @XmlSeeAlso, so a JAXB context built on NwOutput can marshal it as that wrapper's output.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class BackupJobUpdateClientOutput extends NwBase
{
    private String backupJobName;
    private String backupJobType;

    public String getBackupJobName()
    {
        return backupJobName;
    }

    public void setBackupJobName(String backupJobName)
    {
        this.backupJobName = backupJobName;
    }

    public String getBackupJobType()
    {
        return backupJobType;
    }

    public void setBackupJobType(String backupJobType)
    {
        this.backupJobType = backupJobType;
    }
}
