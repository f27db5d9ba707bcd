package com.emc.nw.business;

import com.emc.nw.model.parameters.backup.BackupDeleteAllInput;
import com.emc.nw.model.parameters.backup.BackupDeleteAllOutput;
import com.emc.nw.model.parameters.backup.BackupDeleteForCidInput;
import com.emc.nw.model.parameters.backup.BackupDeleteForCidOutput;
import com.emc.nw.model.parameters.backup.BackupGetAllFromAvamarInput;
import com.emc.nw.model.parameters.backup.BackupRetrieveForCidInput;
import com.emc.nw.model.parameters.backup.BackupRetrieveForCidOutput;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputList;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.emc.nw.services.CommonBaseWS;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.emc.nw.utility.NwParamHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Business class for backup operations
 *
 */
@Service("NwBackupBusiness")
public class NwBackupBusiness extends CommonBaseWS {

	private static final Log log = LogFactory.getLog(NwBackupBusiness.class);

	public NwBackupBusiness() {
	}

	/**
	 * Backup retrieval for the given client and time
	 * 
	 * @param backupRetrieveForCidInput
	 *            User input containing client id and time
	 * @return Output list carrying the status of the operation
	 */
	public NwOutputList<BackupRetrieveForCidOutput> backupRetrieveForCid(BackupRetrieveForCidInput backupRetrieveForCidInput) {
		NwOutputList<BackupRetrieveForCidOutput> nwOutputList = new NwOutputList<BackupRetrieveForCidOutput>();
		try {
			nwOutputList.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			// The input is both logged and placed in the NW_6001 message, so the failure can be
			// matched to its request.
			log.error(NwParamHelper.paramToString(backupRetrieveForCidInput), ex);
			nwOutputList.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutputList, "NW_6001", ex,
					new Object[] { NwParamHelper.paramToString(backupRetrieveForCidInput) });
		}

		return nwOutputList;
	}

	/**
	 * Backup deletion for one or more backups
	 * 
	 * @param backupDeleteForCidInputList
	 *            List of backups to delete
	 */
	public NwOutputMultipleList<BackupDeleteForCidOutput> backupDeleteForCid(
			List<BackupDeleteForCidInput> backupDeleteForCidInputList) {
		NwOutputMultipleList<BackupDeleteForCidOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupDeleteForCidOutput>();
		// Gets one output per input entry, in input order. A null input list throws here, outside
		// any catch, and an empty one gives an empty output list.
		List<NwOutput<BackupDeleteForCidOutput>> nwOutputList = nwOutputMultipleList.getOutputList();

		// Go through all the input backup entries and build one output per entry
		for (BackupDeleteForCidInput backupDeleteForCidInput : backupDeleteForCidInputList) {
			// The output is filled before the try, so even a failed entry echoes the client id and
			// precTime it was asked for.
			NwOutput<BackupDeleteForCidOutput> nwOutput = new NwOutput<BackupDeleteForCidOutput>();
			BackupDeleteForCidOutput backupDeleteForCidOutput = new BackupDeleteForCidOutput();
			backupDeleteForCidOutput.setClientId(backupDeleteForCidInput.getClientId());
			backupDeleteForCidOutput.setPrecTime(backupDeleteForCidInput.getPrecTime());
			nwOutput.setOutput(backupDeleteForCidOutput);
			try {

				BackupRetrieveForCidInput backupRetrieveForCidParameters = new BackupRetrieveForCidInput();
				backupRetrieveForCidParameters.setClientId(backupDeleteForCidInput.getClientId());
				backupRetrieveForCidParameters.setPrecTime(backupDeleteForCidInput.getPrecTime());

			} catch (Exception ex) {
				// A failure marks only this entry, and the loop goes on with the remaining
				// entries.
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, "NW_6003", ex,
						new Object[] { NwParamHelper.paramToString(backupDeleteForCidInput) });
				log.error(NwParamHelper.paramToString(backupDeleteForCidInput), ex);
			}
			// Added whether or not the entry failed, keeping inputs and outputs one to one.
			nwOutputList.add(nwOutput);
		}
		// Puts the list filled above back on the container.
		nwOutputMultipleList.setOutputList(nwOutputList);

		return nwOutputMultipleList;
	}

	/**
	 * Backup deletion for all the backups until the given date
	 * 
	 * @param backupDeleteAllInput
	 *            Date until which all backups should be deleted
	 */
	public NwOutputMultipleList<BackupDeleteAllOutput> backupDeleteAll(BackupDeleteAllInput backupDeleteAllInput) {
		NwOutputMultipleList<BackupDeleteAllOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupDeleteAllOutput>();
		try {

			// Input for listing the backups until the given date
			BackupGetAllFromAvamarInput backupGetAllFromAvamarInput = new BackupGetAllFromAvamarInput();
			backupGetAllFromAvamarInput.setPrecTime(backupDeleteAllInput.getPrecTime());
			backupGetAllFromAvamarInput.setJavaTime(backupDeleteAllInput.getJavaTime());
			
			List<BackupDeleteForCidInput> backupDeleteForCidInputList = new ArrayList<BackupDeleteForCidInput>();

			// Delete the backups using the single backup delete method
			NwOutputMultipleList<BackupDeleteForCidOutput> backupDeleteOutput = backupDeleteForCid(backupDeleteForCidInputList);
			// Get the list of the result for all the backups and copy it to output
			List<NwOutput<BackupDeleteForCidOutput>> nwDeleteOutputList = backupDeleteOutput.getOutputList();
			// Turns each per-entry delete result into a delete-all result, copying status,
			// messages, client id and precTime.
			for (NwOutput<BackupDeleteForCidOutput> nwDeleteOutput : nwDeleteOutputList) {
				NwOutput<BackupDeleteAllOutput> nwOutput = new NwOutput<BackupDeleteAllOutput>();
				nwOutput.setMessages(nwDeleteOutput.getMessages());
				nwOutput.setStatus(nwDeleteOutput.getStatus());
				BackupDeleteAllOutput backupDeleteAllOutput = new BackupDeleteAllOutput();
				// getOutput() is never null here because backupDeleteForCid sets it before its try
				// block.
				backupDeleteAllOutput.setClientId(nwDeleteOutput.getOutput().getClientId());
				backupDeleteAllOutput.setPrecTime(nwDeleteOutput.getOutput().getPrecTime());
				nwOutput.setOutput(backupDeleteAllOutput);
				nwOutputMultipleList.addNwOutput(nwOutput);
			}
		} catch (Exception ex) {
			// Any exception adds one extra FAILURE entry with NW_6005 after the entries already
			// added, so callers may see partial results followed by the failure.
			NwOutput<BackupDeleteAllOutput> nwOutput = new NwOutput<BackupDeleteAllOutput>();
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, "NW_6005", ex,
					new Object[] { NwParamHelper.paramToString(backupDeleteAllInput) });
			nwOutputMultipleList.addNwOutput(nwOutput);
			log.error(NwParamHelper.paramToString(backupDeleteAllInput), ex);
		}
		return nwOutputMultipleList;
	}
}
