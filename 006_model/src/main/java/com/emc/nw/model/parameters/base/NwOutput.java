/*
 * Wraps one result of type T beside the status and messages inherited from NwBaseOutput. Because T
 * erases to Object, JAXB binds the output field as any type: it writes the value's runtime class
 * with xsi:type and builds that class again on reading. This works only for classes the JAXB
 * context knows, which is why the outputs are listed in @XmlSeeAlso.
 */
package com.emc.nw.model.parameters.base;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import com.emc.nw.model.NwReRegisterServiceOutput;
import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.NwServerConnectOutput;
import com.emc.nw.model.ServerInformationOutput;
import com.emc.nw.model.parameters.backup.BackupDeleteAllOutput;
import com.emc.nw.model.parameters.backup.BackupDeleteForCidOutput;
import com.emc.nw.model.parameters.backup.BackupRestoreOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetClientSessionLogOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobProgressOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobUpdateClientOutput;
import com.emc.nw.model.parameters.vcenter.VCenterInfoConfigOutput;
import com.emc.nw.model.parameters.vcenter.VCenterRegisterPluginOutput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageOutput;

/**
 * The output of a call that returns one object, with the status and messages of the call. The outputs
 * the REST resources return are seen here, so that JAXB can write them.
 */
@XmlRootElement
@XmlSeeAlso({NwServerConnectOutput.class, ServerInformationOutput.class, NwReRegisterServiceOutput.class, NwReferenceId.class,
        VCenterRegisterPluginOutput.class, VCenterInfoConfigOutput.class, VcenterPostMessageOutput.class,
        BackupJobCreateOutput.class, BackupJobDeleteOutput.class, BackupJobGetOutput.class, BackupJobExistsOutput.class,
        BackupJobProgressOutput.class, BackupJobCancelOutput.class, BackupJobCancelSubBackupJobOutput.class,
        BackupJobGetClientSessionLogOutput.class, BackupJobUpdateClientOutput.class, BackupRestoreOutput.class,
        BackupDeleteAllOutput.class, BackupDeleteForCidOutput.class})
public class NwOutput<T> extends NwBaseOutput
{
    // A class missing from the @XmlSeeAlso list, such as VMClient in NwOutputTest, has to be
    // passed to JAXBContext.newInstance alongside NwOutput, or marshalling the value fails.
    private T output;

    public T getOutput()
    {
        return output;
    }

    // May be left null, in which case JAXB writes no output element.
    public void setOutput(T output)
    {
        this.output = output;
    }
}
