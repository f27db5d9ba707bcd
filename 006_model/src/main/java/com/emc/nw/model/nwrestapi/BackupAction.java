/*
 * Nests the backup-specific data one level inside an action's settings, so the full path from an
 * action is ActionSpecificData.backup.backupSpecificData.vmwareVProxy. JAXB binds the field
 * directly, and Jackson ignores unknown JSON properties.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Settings of a backup action.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backupAction")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupAction
{
    protected BackupSpecificData backupSpecificData;

    public BackupSpecificData getBackupSpecificData()
    {
        return backupSpecificData;
    }

    public void setBackupSpecificData(BackupSpecificData backupSpecificData)
    {
        this.backupSpecificData = backupSpecificData;
    }
}
