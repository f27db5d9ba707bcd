/*
 * Wraps one RestoreRequest as the output of a restore. It can be used as an XML root element and
 * extends NwBase.
 */
package com.emc.nw.model.parameters.backup;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;
import com.emc.nw.model.restore.RestoreRequest;

/**
 * Output of one restore request.
 */
@XmlRootElement
public class BackupRestoreOutput extends NwBase
{
    /**
     * Null until set.
     */
    private RestoreRequest restoreRequest;

    public RestoreRequest getRestoreRequest()
    {
        return restoreRequest;
    }

    public void setRestoreRequest(RestoreRequest restoreRequest)
    {
        this.restoreRequest = restoreRequest;
    }
}
