/*
 * Wraps the NwJobInfo of a running backup job as an XML root element, bound through its getters
 * and setters.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.NwJobInfo;
import com.emc.nw.model.parameters.base.NwBase;

/**
 * Progress of a running backup job.
 */
@XmlRootElement
public class BackupJobProgressOutput extends NwBase
{
    private NwJobInfo nwJobInfo;

    public NwJobInfo getNwJobInfo()
    {
        return nwJobInfo;
    }

    public void setNwJobInfo(NwJobInfo nwJobInfo)
    {
        this.nwJobInfo = nwJobInfo;
    }
}
