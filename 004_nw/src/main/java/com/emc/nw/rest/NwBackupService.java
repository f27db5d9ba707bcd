/*
 * Exposes backup operations as POST endpoints under /networker/backup/, each accepting and
 * returning XML or JSON except the jobs endpoint, which is XML only. Every method except getJobs
 * logs a line, then hands its request body straight to one of three injected business beans and
 * returns that bean's result unchanged, with no status handling of its own. Retrieval and deletion
 * go to the backup bean. The two restore endpoints share one restore-bean method and differ only
 * in the boolean they pass. Job listing goes to the job bean.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwBackupBusiness;
import com.emc.nw.business.NwBackupJobBusiness;
import com.emc.nw.business.NwRestoreBusiness;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.parameters.backup.BackupDeleteAllInput;
import com.emc.nw.model.parameters.backup.BackupDeleteAllOutput;
import com.emc.nw.model.parameters.backup.BackupDeleteForCidInput;
import com.emc.nw.model.parameters.backup.BackupDeleteForCidOutput;
import com.emc.nw.model.parameters.backup.BackupRestoreOutput;
import com.emc.nw.model.parameters.backup.BackupRestoreParameters;
import com.emc.nw.model.parameters.backup.BackupRetrieveForCidInput;
import com.emc.nw.model.parameters.backup.BackupRetrieveForCidOutput;
import com.emc.nw.model.parameters.base.NwOutputList;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope ("request")
@PerSession
@Path("/networker/backup/")
public class NwBackupService {

	private static final Log log = LogFactory.getLog(NwBackupService.class);

	// Each business bean is chosen by bean name through @Qualifier, so if the named definition is
	// absent or renamed, injection here fails.
	@Autowired
	@Qualifier("NwBackupJobBusiness")
	private NwBackupJobBusiness nwBackupJobBusiness;
	
	@Autowired
	@Qualifier("NwBackupBusiness")
	private NwBackupBusiness nwBackupBusiness;
	
	@Autowired
	@Qualifier("NwRestoreBusiness")
	private NwRestoreBusiness nwRestoreBusiness;
	
	/**
	 * Retrieve backups for a single CID.
	 * @param backupRetrieveForCidInput
	 */
	@POST
	@Path("retrieveForCid")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputList<BackupRetrieveForCidOutput> backupRetrieveForCid(
			BackupRetrieveForCidInput backupRetrieveForCidInput) {
		
		// The client id is read before delegating, so a null input object fails on this
		// dereference before the business call is reached.
		log.info("Bakup Retrieve For Client " + backupRetrieveForCidInput.getClientId());
		NwOutputList<BackupRetrieveForCidOutput> nwOutputList = nwBackupBusiness.backupRetrieveForCid(backupRetrieveForCidInput);
		
		return nwOutputList;
	}
	
	/**
	 * Delete backups for a list of CIDs.
	 * @param backupDeleteForCidInput
	 */
	@POST
	@Path("deleteForCid")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<BackupDeleteForCidOutput> backupDeleteForCid(
			List<BackupDeleteForCidInput> backupDeleteForCidInput) {
		
		log.info("deleting backup list of cid");
		// The whole list goes to the business bean in one call, and the outcome comes back as a
		// single NwOutputMultipleList.
		NwOutputMultipleList<BackupDeleteForCidOutput> nwOutputMultipleList = nwBackupBusiness.backupDeleteForCid(backupDeleteForCidInput);
		
		return nwOutputMultipleList;
	}
	
	/**
	 * Delete all backups described by the input.
	 * @param backupDeleteAllInput
	 */
	@POST
	@Path("deleteAll")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<BackupDeleteAllOutput> backupDeleteAll(
			BackupDeleteAllInput backupDeleteAllInput) {
		log.info("deleting backup list of cid");
		// This endpoint takes a single input object, unlike deleteForCid, which takes a list; the
		// business bean decides which backups that input covers.
		NwOutputMultipleList<BackupDeleteAllOutput> nwOutputMultipleList = nwBackupBusiness.backupDeleteAll(backupDeleteAllInput);
		
		return nwOutputMultipleList;
	}

	/**
	 * Initiate a regular (non instant access) restore.
	 * @param backupRestoreInput
	 */
	@POST
	@Path("restore")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<BackupRestoreOutput> backupRestore(BackupRestoreParameters backupRestoreInput) {
		log.info("backup restore invoked");
		// The false flag selects the regular restore path of the shared restore method;
		// instantAccessRestoreOfBackup calls the same method with true.
		NwOutputMultipleList<BackupRestoreOutput> nwOutputMultipleList = nwRestoreBusiness.backupRestore(backupRestoreInput, false);
		return nwOutputMultipleList;
	}

	@POST
	@Path ("/instantrestore")
	@Produces ({ "application/xml", "application/json" })
	@Consumes ({ "application/xml", "application/json" })
	public NwOutputMultipleList<BackupRestoreOutput> instantAccessRestoreOfBackup(BackupRestoreParameters backupRestoreInput) {
		log.info("instant access restore invoked");
		// The body type and business method are the same as in backupRestore; only the true flag
		// differs, selecting instant access restore.
		NwOutputMultipleList<BackupRestoreOutput> nwOutputMultipleList = nwRestoreBusiness.backupRestore(backupRestoreInput, true);
		return nwOutputMultipleList;
	}
		
	// This endpoint accepts and produces XML only and takes the connection details for the call in
	// the request body.
	@POST
	@Path ("/jobs")
	@Produces ({ MediaType.APPLICATION_XML })
	@Consumes ({ MediaType.APPLICATION_XML })
	public List<BackupJob> getJobs(	NwRestApiInfo connInfo) {
		// Passes false as the first argument along with the connection details, and returns the
		// job list as is, with no status wrapper.
		return nwBackupJobBusiness.getJobs (false, connInfo);
	}
		
}
