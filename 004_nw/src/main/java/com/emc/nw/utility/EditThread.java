/*
 * Holds a backup job client update input, the business object, a lock and a result list, together
 * with a terminate flag that terminate sets and shouldTerminate reads back for cooperative
 * stopping.
 */
package com.emc.nw.utility;

import com.emc.nw.business.NwBackupJobBusiness;
import com.emc.nw.model.parameters.backupjob.BackupJobUpdateClientInput;
import com.emc.nw.model.parameters.backupjob.BackupJobUpdateClientOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputList;

import java.util.concurrent.locks.Lock;

public class EditThread extends Thread {

	private BackupJobUpdateClientInput backupJobUpdateClientInput;
	private NwBackupJobBusiness nwBackupJobBusiness;
	private Lock editingMonitor;
	private boolean terminate = false;
	NwOutputList<NwOutput<BackupJobUpdateClientOutput>> returnObj = new NwOutputList<NwOutput<BackupJobUpdateClientOutput>>();

	public void terminate() {
		terminate = true;
	}

	public boolean shouldTerminate() {
		return terminate;
	}
}
