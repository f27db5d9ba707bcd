/*
 * Bundles the connection details of the backup server's REST API with the restore requests to run
 * against it. It can be used as an XML root element and is bound through its getters and setters.
 */
package com.emc.nw.model.parameters.backup;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.parameters.base.NwBase;
import com.emc.nw.model.restore.RestoreRequest;

/**
 * Input of a restore call: the backup server connection and the restore requests.
 */
@XmlRootElement
public class BackupRestoreParameters extends NwBase
{
    private NwRestApiInfo connInfo;
    /**
     * Requests are kept in list order, and the list is null when none were given.
     */
    private List<RestoreRequest> restoreRequestList;

    public NwRestApiInfo getConnInfo()
    {
        return connInfo;
    }

    public void setConnInfo(NwRestApiInfo connInfo)
    {
        this.connInfo = connInfo;
    }

    public List<RestoreRequest> getRestoreRequestList()
    {
        return restoreRequestList;
    }

    public void setRestoreRequestList(List<RestoreRequest> restoreRequestList)
    {
        this.restoreRequestList = restoreRequestList;
    }
}
