/*
 * Wraps the settings of an action by its kind and holds only a backup entry. FIELD access makes
 * JAXB bind the protected field directly, and Jackson ignores unknown JSON properties when it
 * reads this type.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The settings of an action by its kind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionSpecificData")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionSpecificData
{
    protected BackupAction backup;

    public BackupAction getBackup()
    {
        return backup;
    }

    public void setBackup(BackupAction backup)
    {
        this.backup = backup;
    }
}
