/*
 * Background thread that, every ten seconds, refreshes the VMs of one multiple-VM backup task and
 * pushes the result through updateReturnStatus until terminate is called. On every exit, whether
 * by terminate or by interruption, the finally block removes the thread from the business object's
 * list of running threads.
 */
package com.emc.nw.utility;

import com.emc.nw.business.NwBackupJobBusiness;
import com.emc.nw.model.NwJobInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MultipleVmBackupThread extends Thread {

	private String multipleVmBackupTaskId;
	private NwBackupJobBusiness nwBackupJobBusiness;
	/**
	 * Volatile so a terminate call from another thread is seen by the loop.
	 */
	private volatile boolean terminate = false;

	private static final Log log = LogFactory
			.getLog(MultipleVmBackupThread.class);

	List<NwJobInfo> returnObj = new ArrayList<NwJobInfo>();

	public MultipleVmBackupThread(String multipleVmBackupTaskId,
			NwBackupJobBusiness nwBackupJobBusiness) {
		this.multipleVmBackupTaskId = multipleVmBackupTaskId;
		this.nwBackupJobBusiness = nwBackupJobBusiness;
	}

	@Override
	public void run() {
		try {
			// The flag is checked only between passes, so after terminate the thread can run up to
			// one more ten-second sleep before stopping.
			while (!terminate) {
				returnObj = nwBackupJobBusiness
						.updateMultipleVmBackupVms(multipleVmBackupTaskId);
				nwBackupJobBusiness.updateReturnStatus(multipleVmBackupTaskId,
						returnObj);
				sleep(10 * 1000);
			}
		} catch (InterruptedException ie) {
			log.error("error in updating multiple vm backup task", ie);
		} finally {
			nwBackupJobBusiness
					.removeMultipleVmBackupThreadFromList(multipleVmBackupTaskId);
		}
	}

	public void terminate() {
		terminate = true;
	}

	public boolean shouldTerminate() {
		return terminate;
	}
}
