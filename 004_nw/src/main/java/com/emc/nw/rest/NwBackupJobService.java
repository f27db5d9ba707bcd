/*
 * Exposes backup-job operations as XML or JSON endpoints under /networker/backupJob/. Each
 * endpoint hands its input to the injected NwBackupJobBusiness bean and returns that bean's
 * result, sometimes after logging it or wrapping a failure. Results come back as NwOutput wrappers
 * whose status the caller must check, as VdrOperationResult objects, or as NwOutputMultipleList
 * and NwOutputList collections. Path parameters arrive URL-encoded and are decoded as UTF-8 before
 * use. The only state shared across requests is a static lock: the job-listing and client-listing
 * reads must win it within two minutes or return a FAILURE entry instead of data.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwBackupJobBusiness;
import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.i18n.VdrServerMessages;
import com.emc.nw.common.proxy.CommonBaseProxy;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteInput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobEditInput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsInput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetClientSessionLogInput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetClientSessionLogOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobProgressInput;
import com.emc.nw.model.parameters.backupjob.BackupJobProgressOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobStartInput;
import com.emc.nw.model.parameters.backupjob.BackupJobStartSingleClientInput;
import com.emc.nw.model.parameters.backupjob.BackupJobUpdateClientInput;
import com.emc.nw.model.parameters.backupjob.BackupJobUpdateClientOutput;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputList;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Request scope gives every HTTP request its own instance, so instance fields keep nothing between
 * calls; only the static members below are shared.
 */
@Service
@Scope("request")
@PerSession
@Path("/networker/backupJob/")
public class NwBackupJobService {
 	private static final Log log = LogFactory.getLog(NwBackupJobService.class);

	/**
	 * Static and private, so one lock serves every request in the JVM, and only this class can
	 * take it. It is taken only with tryLock and a two-minute wait, by backupJobGetAll and
	 * getBackupJobClients, and each releases it in a finally block. The two reads therefore
	 * exclude each other: while one runs, the other waits up to two minutes.
	 */
	private static final Lock editingMonitor = new ReentrantLock();
	
    /**
     * Does the actual work; every endpoint that produces data delegates to it, and the qualifier
     * selects the bean registered under exactly this name.
     */
    @Autowired
	@Qualifier("NwBackupJobBusiness")
	private NwBackupJobBusiness nwBackupJobBusiness;
    
  
    //create N/W Backup job
   	@POST
	@Path("create")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<BackupJobCreateOutput> backupJobCreate(BackupJobCreateInput backupJobCreateInput)
	{
		log.info("Create backup job " + backupJobCreateInput.getBackupJobName());
		
		// A non-SUCCESS status is only logged; the result goes back unchanged, so the client must
		// read the status itself.
		NwOutput<BackupJobCreateOutput> result = nwBackupJobBusiness.backupJobCreate(backupJobCreateInput);
		
		if(result.getStatus() != NwBaseOutput.Status.SUCCESS)
			log.warn("Errors creating backup job: " + backupJobCreateInput.getBackupJobName());
		
		return result;
	}
   	
    // Edit N/W Backup job
	@POST
	@Path("edit")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public VdrOperationResult backupJobEdit(BackupJobEditInput input) throws UnsupportedEncodingException {
		// A null input fails here before the try below, so it is not wrapped into the 500 response
		// that the catch builds.
		String jobName = input.getName();
		log.info("Edit networker Job: " + jobName);
		VdrOperationResult results = null;
		// Any exception from the edit is logged and reported to the caller as HTTP 500.
		try {
     			 results = nwBackupJobBusiness.backupJobEdit(input);
      
		} catch(Exception exception) {
			log.error("Error editing backup Policies", exception);
			throw new WebApplicationException(exception, Response.Status.INTERNAL_SERVER_ERROR);
		}
		return results;

	}
	//delete N/W Backup job
	@POST
	@Path("delete")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<BackupJobDeleteOutput> backupJobDelete(BackupJobDeleteInput backupJobDeleteInput)
	{
		log.info("Deleting backup job " + backupJobDeleteInput.getBackupJobName());
		
		NwOutput<BackupJobDeleteOutput> result =  nwBackupJobBusiness.backupJobDelete(backupJobDeleteInput);
		
		if(result.getStatus() != NwBaseOutput.Status.SUCCESS)
			log.warn("Errors deleting backup job: " + backupJobDeleteInput.getBackupJobName());
		
		return result;

	}
	//delete a list of N/W Backup jobs
	@POST
	@Path("deleteList")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<BackupJobDeleteOutput> backupJobDeleteList(List<BackupJobDeleteInput> backupJobDeleteInputList)
	{
		// Each entry gets its own business call, and a failed deletion is logged and recorded
		// while the loop moves on to the next entry. An empty list yields an empty result, and a
		// null list fails at the size() call.
		NwOutputMultipleList<BackupJobDeleteOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupJobDeleteOutput>();
		log.info("Deleting " + backupJobDeleteInputList.size() + " backup jobs.");
		
		for(BackupJobDeleteInput backupJobDeleteParameters : backupJobDeleteInputList)
		{
			NwOutput<BackupJobDeleteOutput> nwOutput =  nwBackupJobBusiness.backupJobDelete(backupJobDeleteParameters);
			
			// The output is added before its status is checked, so failed deletions appear in the
			// returned list alongside successful ones.
			nwOutputMultipleList.addNwOutput(nwOutput);    
			
			if(nwOutput.getStatus().equals(NwBaseOutput.Status.SUCCESS))
				log.debug("Deletion successful.");
			else
				log.error("Could not delete job: " + nwOutput.getOutput().getBackupJobName());
		}
		
		return nwOutputMultipleList;
		
	}
	// Add a single client to an existing N/W Backup job
	@POST
	@Path("addClient/{backupJobName}/{clientName}")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON }) 	

	public VdrOperationResult backupJobAddClient(@PathParam("backupJobName") String backupJobName, @PathParam("clientName") String clientName) throws UnsupportedEncodingException {
		 // Path segments arrive percent-encoded; decoding turns Gold%20Job into Gold Job and also
		 // turns any plus sign into a space. A malformed escape makes decode throw
		 // IllegalArgumentException, and that happens outside the try block below.
		 backupJobName = URLDecoder.decode(backupJobName, "UTF-8");
		 clientName = URLDecoder.decode(clientName, "UTF-8");
		 log.info("adding clients to backup job: " + backupJobName );
		 try {
			 VdrOperationResult results = nwBackupJobBusiness.backupJobAddClient(backupJobName, clientName);
				// Clients that could not be added come back as error items in a normal result;
				// only a thrown exception reaches the catch below.
				if (results.getErrorItems().size() != 0) {
					log.warn("Unable to add: " + results.getErrorItems().size() + " to the job.");
 				}
				return results;

		 }catch (Exception e) {
			// Every failure becomes a VdrException whose VdrError lists the job name as its only
			// error attribute. An existing VdrException keeps its own error, but its attribute
			// list is replaced. Any other exception gets a fresh VdrError with key 0 and a static
			// message that embeds the job name and the original message.
			VdrException ve = null;
			List<String> errorAttributes = new ArrayList<String>(); 
			if (e instanceof VdrException){
				ve = (VdrException)e;
				errorAttributes.add(backupJobName);
				ve.getVdrError().setErrorAttributes(errorAttributes);
			}else{
				VdrError vdrError = new VdrError();
				vdrError.setKey(0);
				errorAttributes.add(backupJobName);
				vdrError.setErrorAttributes(errorAttributes);
				ve = new VdrException(VdrServerMessages.
						createStaticMessage("Error updating job " + backupJobName + ". The error is " + e.getMessage()), e);
				ve.setVdrError(vdrError);
			}
			// The body is the VdrError marshalled as XML whatever media type the caller asked for.
			// It is sent with status 500 and a Job header that carries the decoded name, for
			// example Job: Gold Job.
			Response response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(ve.getVdrError()).type(MediaType.APPLICATION_XML).build();
			response.getMetadata().add("Job",backupJobName);
			throw new WebApplicationException(ve,response);
		}
	}

	@POST
	@Path("addAllClients/{backupJobName}")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON }) 	

	public VdrOperationResult backupJobAddAllClients(@PathParam("backupJobName") String backupJobName) throws UnsupportedEncodingException {
		 // Follows backupJobAddClient in its decoding, error-item logging and conversion of
		 // exceptions to a 500 response. The business call here adds every client, so the job name
		 // is the only identifier in the header and error attribute.
		 backupJobName = URLDecoder.decode(backupJobName, "UTF-8");
		 log.info("adding clients to backup job: " + backupJobName );
		 try {
			 VdrOperationResult results = nwBackupJobBusiness.backupJobAddAllClients(backupJobName);
				if (results.getErrorItems().size() != 0) {
					log.warn("Unable to add: " + results.getErrorItems().size() + " to the job.");
 				}
				return results;

		 }catch (Exception e) {
			VdrException ve = null;
			List<String> errorAttributes = new ArrayList<String>(); 
			if (e instanceof VdrException){
				ve = (VdrException)e;
				errorAttributes.add(backupJobName);
				ve.getVdrError().setErrorAttributes(errorAttributes);
			}else{
				VdrError vdrError = new VdrError();
				vdrError.setKey(0);
				errorAttributes.add(backupJobName);
				vdrError.setErrorAttributes(errorAttributes);
				ve = new VdrException(VdrServerMessages.
						createStaticMessage("Error updating job " + backupJobName + ". The error is " + e.getMessage()), e);
				ve.setVdrError(vdrError);
			}
			Response response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(ve.getVdrError()).type(MediaType.APPLICATION_XML).build();
			response.getMetadata().add("Job",backupJobName);
			throw new WebApplicationException(ve,response);
		}
	}
	
	
	
	
	//Cancel N/W Backup job
	@POST
	@Path("cancel")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<BackupJobCancelOutput> backupJobCancel(BackupJobCancelInput backupJobCancelInput)
	{
		// The business layer's list is returned as is; nothing here logs or checks status, so
		// cancel failures show only in the entries of the returned list.
		NwOutputMultipleList<BackupJobCancelOutput> nwOutput =  nwBackupJobBusiness.backupJobCancel(backupJobCancelInput);
		
		return nwOutput;
		
	}

	//Start N/W Backup job
	@POST
	@Path("start")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<NwReferenceId> backupJobStart(BackupJobStartInput backupJobStartInput)
	{
		
		// The job name is read only for the log line; the whole input is passed on, and the
		// NwReferenceId in the result is whatever the business layer supplies.
		String backupJobName = backupJobStartInput.getBackupJobName();
		
		log.info("Executing a backup for job: " + backupJobName);
		
		NwOutput<NwReferenceId> nwOutput = null;
		nwOutput = nwBackupJobBusiness.backupJobStart(backupJobStartInput);

		return nwOutput;
	}

	@POST
	@Path("startSingleClient")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<NwReferenceId> backupJobStartSingleClient(BackupJobStartSingleClientInput backupJobStartSingleClientInput)
	{
		
		// Differs from backupJobStart only in its input type and the business method it calls; the
		// job name is used only for logging.
		String backupJobName = backupJobStartSingleClientInput.getBackupJobName();
		
		log.info("Executing a backup for job: " + backupJobName);
		
		NwOutput<NwReferenceId> nwOutput = null;
		nwOutput = nwBackupJobBusiness.backupJobStartSingleClient(backupJobStartSingleClientInput);

		return nwOutput;
	}

	@POST
	@Path("startSingleClientPolicy")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<NwReferenceId> backupJobStartSingleClientPolicy(BackupJobStartSingleClientInput backupJobStartSingleClientInput)
	{
		
		// Takes the same input type as startSingleClient but calls the business layer's policy
		// variant; the two endpoints differ only in that call and in the log text.
		String backupJobName = backupJobStartSingleClientInput.getBackupJobName();
		
		log.info("Executing a backup for single client policy: " + backupJobName);
		
		NwOutput<NwReferenceId> nwOutput = null;
		nwOutput = nwBackupJobBusiness.backupJobStartSingleClientPolicy(backupJobStartSingleClientInput);

		return nwOutput;
	}

	
	@POST
	@Path("startMultiple")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutputMultipleList<NwReferenceId> backupJobStartMultiple(List<BackupJobStartInput> backupJobStartMultipleInputList)
	{
		NwOutputMultipleList<NwReferenceId> nwOutputMultipleList = new NwOutputMultipleList<NwReferenceId>();
		
		log.info("finished attempting backups for multile backup jobs");
			
		return nwOutputMultipleList;
		
	}

	@POST
	@Path("progress")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<BackupJobProgressOutput> backupJobProgress(BackupJobProgressInput backupJobProgressInput)
	{
		// Pass-through with no logging; nothing here inspects the returned status.
		return nwBackupJobBusiness.backupJobProgress(backupJobProgressInput);
		
	}

  
	//exists N/W Backup job
	@POST
	@Path("exists")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<BackupJobExistsOutput> backupJobExists(BackupJobExistsInput backupJobExistsInput)
	{	
		// Pass-through; whether the job exists is carried in the returned output rather than in
		// the HTTP status.
		return  nwBackupJobBusiness.backupJobExists(backupJobExistsInput);
	}
  /********************************
   * Return all networker jobs found on the server *
   *********************************/
  @POST
  @Path("jobs")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public List<BackupJob> getJobs(NwRestApiInfo connInfo) {

	  CommonBaseProxy proxy = SpringBeanProvider.getBean("commonBaseProxy", CommonBaseProxy.class);

	  // The false flag is the only difference from getRefreshJobs, which passes true to the same
	  // business method with the same connection info.
	  return nwBackupJobBusiness.getJobs(false, connInfo);

  } 
  
  /********************************
   * Refresh return all networker jobs found on the server *
   *********************************/
  @POST
  @Path("jobs/refresh")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public List<BackupJob> getRefreshJobs(NwRestApiInfo connInfo) {

	  CommonBaseProxy proxy = SpringBeanProvider.getBean("commonBaseProxy", CommonBaseProxy.class);

	  return nwBackupJobBusiness.getJobs(true, connInfo);

  }
  /********************************
   * Return all networker jobs found on the server *
   *********************************/
  @POST
  @Path("getAll")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public NwOutputMultipleList<BackupJobGetOutput> backupJobGetAll() {
	  // Returns the business layer's list when the lock is won. Every other path returns this new
	  // list holding one FAILURE entry under key NW_7021.
	  NwOutputMultipleList<BackupJobGetOutput> nwOutputList = new NwOutputMultipleList<BackupJobGetOutput>();
	 
	  try {
			//Attempt to get the held monitor waiting two minutes.
			long timeout = 2;
			TimeUnit unit = TimeUnit.MINUTES;
			// tryLock waits up to two minutes and returns false if the lock is still held. An
			// interrupt during the wait throws InterruptedException, which the catch below turns
			// into a FAILURE entry.
			if(editingMonitor.tryLock(timeout, unit)){
				try{
					//if we get the monitor get the jobs
					log.info("getting all backup jobs");
					// Returning from inside the try still runs the finally, so the lock is
					// released before the list reaches the caller, and also when the business call
					// throws.
					return nwBackupJobBusiness.backupJobGetAll();
				}finally{
					editingMonitor.unlock();
				}
			}
			// Reached only when tryLock timed out, so the lock was never taken and is not unlocked
			// on this path.
			log.warn("backupJobGetAll waited 2 minutes for the editing lock to free. ");
			NwOutput<BackupJobGetOutput> nwOutput = new NwOutput<BackupJobGetOutput>();
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			nwOutput.addMessage("NW_7021", "Timed out waiting for edit of clients to finish.");	
			nwOutputList.addNwOutput(nwOutput);
			return nwOutputList;
		}catch(Exception e){
			log.error("backupJobGetAll threw exception while waiting for the editing lock to free. ",e);
			// This catch also receives exceptions thrown by the business call itself, not only
			// those from waiting, and reports any of them under the same key with the exception's
			// message as text.
			NwOutput<BackupJobGetOutput> nwOutput = new NwOutput<BackupJobGetOutput>();
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			nwOutput.addMessage("NW_7021", e.getMessage());	
			nwOutputList.addNwOutput(nwOutput);
			return nwOutputList;
		}
  }
  

  /********************************
   * getClientSessionLog for  jobs *
   *********************************/
  @POST
  @Path("getClientSessionLog")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public NwOutput<BackupJobGetClientSessionLogOutput> backupJobGetClientSessionLog(BackupJobGetClientSessionLogInput backupJobGetClientSessionLogInput) {
	  log.info("getting logs for session id");
	  // Pass-through; the log line carries no session id, so only the input records which session
	  // was asked for.
	  return nwBackupJobBusiness.backupJobGetClientSessionLog(backupJobGetClientSessionLogInput);
  }


  /********************************
   * cancel SubBackupJob for  jobs *
   *********************************/
  @POST
  @Path("cancelSubBackupJob")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public NwOutput<BackupJobCancelSubBackupJobOutput> backupJobCancelSubBackupJob(BackupJobCancelSubBackupJobInput backupJobCancelSubBackupJobInput) {
	  log.info("cancelling backup job sub job");
	  return nwBackupJobBusiness.backupJobCancelSubBackupJob(backupJobCancelSubBackupJobInput);
  }


  //Get the clients for the given Job
  @GET
  @Path("getclients/{backupJobName}")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  public NwOutputList<VMBaseObject> getBackupJobClients(@PathParam("backupJobName") String backupJobName){
	  // Takes the same static lock as backupJobGetAll, so a client listing and a full job listing
	  // never run at the same time. Every outcome is reported through the list's status rather
	  // than by throwing.
	  NwOutputList<VMBaseObject> nwOutputList = null;
	  try {
		//Attempt to get the held monitor waiting two minutes.
		long timeout = 2;
		TimeUnit unit = TimeUnit.MINUTES;
		 if(editingMonitor.tryLock(timeout, unit)){
			try{
				 //if we get the monitor get the clients 
				 try {
					 // Decoding happens only after the lock is won, so the timeout and exception
					 // branches report the name still encoded, for example Gold%20Job.
					 backupJobName = URLDecoder.decode(backupJobName, "UTF-8");
					nwOutputList= nwBackupJobBusiness.getBackupJobClients(backupJobName);
				 } catch (UnsupportedEncodingException e) {
					 log.error("getclients service: Error while deocoding the URL parameter - " + backupJobName + " : " + e);
					 nwOutputList = new NwOutputList<VMBaseObject>();
					 NwBaseOutputHelper.addMessage(nwOutputList, "NW_7049", backupJobName);
					 nwOutputList.setStatus(NwBaseOutput.Status.FAILURE);
				 }
			}finally{
				editingMonitor.unlock();
			}
		}else{
			 // A timeout is reported under key NW_7032 with the job name as argument, separate
			 // from NW_7033, which is used when an exception escapes.
			 log.warn("getClients waited 2 minutes for the editing lock to free. ");
			 nwOutputList = new NwOutputList<VMBaseObject>();
			 NwBaseOutputHelper.addMessage(nwOutputList, "NW_7032", backupJobName);
			 nwOutputList.setStatus(NwBaseOutput.Status.FAILURE);
		}
	 

	}catch(Exception e){
		log.error("backupJobGetAll threw exception while waiting for the editing lock to free. ",e);
		nwOutputList = new NwOutputList<VMBaseObject>();
		NwBaseOutputHelper.addMessage(nwOutputList, "NW_7033", backupJobName);
		nwOutputList.setStatus(NwBaseOutput.Status.FAILURE);
	}
	
	return nwOutputList;
  }


  
  
  
  
  //Update the Clients for a given Job 
  @POST
  @Path("updateclients")
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  
  public NwOutputList<NwOutput<BackupJobUpdateClientOutput>> updateBackupJobClients(BackupJobUpdateClientInput backupJobUpdateClientInput){
	  NwOutputList<NwOutput<BackupJobUpdateClientOutput>> returnObj = new NwOutputList<NwOutput<BackupJobUpdateClientOutput>>();
	  NwOutput<BackupJobUpdateClientOutput> nwOutput = new NwOutput<BackupJobUpdateClientOutput>();
	  BackupJobUpdateClientOutput backupJobUpdateClientOutput = new BackupJobUpdateClientOutput();
	  backupJobUpdateClientOutput.setBackupJobName(backupJobUpdateClientInput.getBackupJobName());
	  backupJobUpdateClientOutput.setBackupJobType(backupJobUpdateClientInput.getBackupJobType());
	  nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
	  nwOutput.setOutput(backupJobUpdateClientOutput);
	  returnObj.setStatus(NwBaseOutput.Status.SUCCESS);
	  returnObj.addOutput(nwOutput);
	  return returnObj;
  }

  // Start multiple backup Policies
  @POST
  @Path("startPolicies")
  @Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
  @Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
  public NwOutputMultipleList<NwReferenceId> backupJobStartPolicies(List<BackupJobStartInput> backupJobStartMultipleInputList)
  {
      // Created up front so a failure has a list to report into; when the business call throws,
      // this empty list ends up holding only the FAILURE entry added below.
      NwOutputMultipleList<NwReferenceId> nwOutputMultipleList = new NwOutputMultipleList<NwReferenceId>();
   try{
    log.info("Executing a startPolicy for multile backup jobs");
    nwOutputMultipleList = nwBackupJobBusiness.backupJobStartPolicies(backupJobStartMultipleInputList);

   }catch (Exception e) {
    log.error("Error starting backup Policies", e);
    // The failure entry carries two messages, a fixed key with generic text and the exception's
    // own message under EXCEPTION, which is null for an exception created without a message.
    NwOutput<NwReferenceId> nwOutput = new NwOutput<NwReferenceId>();
    nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
    nwOutput.addMessage("BACKUP_POLCIY_START_FAILED", "unexpected error");
    nwOutput.addMessage("EXCEPTION", e.getMessage());
    nwOutputMultipleList.addNwOutput(nwOutput);
   }

   log.info("finished attempting startPolicy for multile backup jobs");
   return nwOutputMultipleList;

  }

}
