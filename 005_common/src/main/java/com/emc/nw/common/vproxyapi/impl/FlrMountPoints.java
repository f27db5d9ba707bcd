/*
 * Wraps the virtual proxy's file level recovery REST resources (FlrMountSessions,
 * FlrBrowseSessions, FlrRecoverSessions) through buildWebResource, issuing GET, POST, PUT or
 * DELETE and reading JSON replies with Jersey GenericType. A caller usually finds a mount session
 * by backup id or by vCenter host and VM moref, then posts a browse session on it. It pages
 * through directory contents with sort and filter query strings built from a Search, then posts or
 * updates a recover session and fetches its log. Finally cancelMountSession clears browse sessions
 * and then recover sessions. Most methods log and swallow failures, returning null, empty, false
 * or partial results; some throw BrowseException on an HTTP status.
 */
package com.emc.nw.common.vproxyapi.impl;

import com.emc.nw.common.exception.BrowseException;
import com.emc.nw.common.vproxyapi.FlrMountPointsif;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.vproxyapi.BrowseConfig;
import com.emc.nw.model.vproxyapi.BrowseConfigSession;
import com.emc.nw.model.vproxyapi.BrowseSession;
import com.emc.nw.model.vproxyapi.FileList;
import com.emc.nw.model.vproxyapi.FlrBrowseDirectoryContents;
import com.emc.nw.model.vproxyapi.MountSessions;
import com.emc.nw.model.vproxyapi.RecoverConfig;
import com.emc.nw.model.vproxyapi.RecoverConfigSession;
import com.emc.nw.model.vproxyapi.RecoverSession;
import com.emc.nw.model.vproxyapi.Search;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;
import com.vmware.vim.sso.http.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * virtual proxy api calls for file level recovery: mount,
 * browse and recover sessions.
 */
public class FlrMountPoints extends VProxyApiBase implements FlrMountPointsif {
	
	/**
	 * Shared logger; because several methods swallow exceptions, this log is often the only record
	 * that a proxy call failed.
	 */
	private static final Log log = LogFactory.getLog(FlrMountPoints.class);
	private static final String UTF8 = "UTF-8";
        
		
    /**
     * Lists every recover session on the proxy and keeps those whose config names sessionId as
     * mount session, filtering here rather than by query parameter; getPendingSession builds on
     * this list.
     */
    @Override
    public List<RecoverSession> getRecoverSessions(String sessionId, VProxy vProxy) throws UnsupportedEncodingException {
		log.debug("getting mount session for id: " + sessionId);
		WebResource.Builder sessionService = null;
                List<RecoverSession> sessions = new ArrayList<RecoverSession>();

                try
                {
                    sessionService = buildWebResource(vProxy, "FlrRecoverSessions/", "application/json", "application/json", Request.Method.GET);
                    ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
                    GenericType<List<RecoverSession>> sessionType = new GenericType<List<RecoverSession>>(){};

                    List<RecoverSession> currSessions = sessionResponse.getEntity(sessionType);

                    for (RecoverSession curRecover : currSessions)
                    {
                        // Exact, case-sensitive string match against the session's mount session
                        // id.
                        if (curRecover.getConfig().getFLRMountSessionID().equals(sessionId))
                        {
                            sessions.add(curRecover);
                        }
                    }
                }
                catch (Exception ex)
                {
                        // Any exception, whether from the request, the parse or a session's
                        // fields, ends the loop and returns whatever was gathered so far, possibly
                        // empty, so callers cannot tell a failure from no matches.
                        return sessions;
                }

                return sessions;
    }
    
    /**
	 * looks for virtual proxy mount session based on mountId and downloads
	 * the mount session information.  convert to vProxyClass, return object.
	 * 
	 * @param sessionId (string) mount session id.
	 * @return MountSessions object.
	 * @throws UnsupportedEncodingException 
     * @throws BrowseException 
	 */
	@Override
	public MountSessions getMountSession(String sessionId, VProxy vProxy) throws UnsupportedEncodingException, BrowseException {

		
		log.info("getting mount session for id: " + sessionId);
		WebResource.Builder sessionService = null;
		MountSessions currSession=null;
		
		try {
			sessionService = buildWebResource(vProxy, "FlrMountSessions/" + sessionId, "application/json", "application/json", Request.Method.GET);
			ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
			// This BrowseException is thrown inside the try, so the catch below logs it and the
			// method returns null; callers must test for null rather than expect the exception
			// from this path.
			if (sessionResponse.getStatus() != ClientResponse.Status.OK.getStatusCode())
			{
				throw new BrowseException("Could not connect to vproxy.  Returned status: " + sessionResponse.getStatus());
			}
			GenericType<MountSessions> sessionType= new GenericType<MountSessions>(){};
			currSession = sessionResponse.getEntity(sessionType);
			
			
		} catch (Exception ex) {
			
			log.error("Could not get mount session for sessionId: " + sessionId,ex);
		}
		
		// currSession is still null here when the request, the status check or the parse failed.
		log.info("returning from getMountSession with currSession = " + currSession);
		
		return currSession;
	}
		

	/**
	 * 
	 * retrieves the log of a recover session and saves it to the given directory.
	 * 
	 * @param sessionId (recover session id)
	 * @param fileDir (directory path on vcg to save log)
	 * 
	 * @return output log file name, empty on failure.
     * @throws UnsupportedEncodingException 
	 */
	@Override
	public String getRecoverLog(String sessionId, String fileDir, VProxy vProxy) throws UnsupportedEncodingException {
		log.info("retrieving recover log: " + sessionId);
		String fileName="";
		WebResource.Builder sessionService = null;
		try {
			// The log is a sub-resource of the recover session; its body is read as a stream and
			// written straight to disk, not parsed.
			sessionService = buildWebResource(vProxy, "FlrRecoverSessions/" + sessionId + "/log", "application/json", "text/plain", Request.Method.GET);
			ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
			
			InputStream is = sessionResponse.getEntityInputStream();
			// Any failure here or in the file write leaves fileName empty, which is the failure
			// signal callers get.
			fileName = inputStreamToFile(is, sessionId, fileDir);
		} catch (Exception ex) {
			log.error("Exception thrown while attempting to retrieve recover session log: ", ex);
		}
		
		return fileName;
	}

	
	/**
	 * convert recover input stream to the file format.
	 * save to file directory provided.
	 * 
	 * @param is inputstream data
	 * @param fileName (recover session id used in the file name)
	 * @param fileDirectory (local application directory path)
	 * 
	 * @return output file name
	 * @throws IOException 
	 */
	private String inputStreamToFile(InputStream is, String fileName, String fileDirectory) throws IOException {
			
		// For session id "42" this gives "flrRecover-42.log"; only this bare name is returned, so
		// callers must join it with fileDirectory themselves.
		String fullFileName = "flrRecover-" + fileName + ".log";
		// theDir is the log file itself; its parent is fileDirectory.
		File theDir = new File(fileDirectory + SystemUtils.FILE_SEPARATOR + fullFileName);

                // if the directory does not exist, create it
                if (!theDir.getParentFile().exists()) {
                    // mkdirs creates fileDirectory and any missing ancestors before the empty file
                    // is created.
                    theDir.getParentFile().mkdirs();
                    theDir.createNewFile();
                } else if (!theDir.exists()) {
                    theDir.createNewFile();
                }

		// Writes the whole stream into the file, replacing earlier content, so fetching the same
		// session log twice keeps only the latest copy.
		FileUtils.copyInputStreamToFile(is, theDir);
			
		
		return fullFileName; 
	}
	
	/**
	 * Cancels a specified active recover session. 
	 * @param sessionId (recover session id).
	 * @return boolean (true if succefully canceled).
	 * @throws UnsupportedEncodingException 
	 */
	@Override
	public boolean cancelRecoverSession(String sessionId, VProxy vProxy) throws UnsupportedEncodingException {
        log.info ("Attempting to cancel recover session");
        log.info("Canceling recover session for id: " + sessionId + " and vProxy: " + vProxy.getHostname());
        WebResource.Builder sessionService = null;
        ClientResponse sessionResponse;
        
        try
        {
            // DELETE on the recover session's activity sub-resource.
            sessionService = buildWebResource(vProxy, "FlrRecoverSessions/" + sessionId + "/activity", "application/json", "application/json", Request.Method.DELETE);		
            sessionResponse = sessionService.delete(ClientResponse.class);
            log.info("Response code for posting cancel request: " + sessionResponse.getStatus());
            // Only 202 Accepted counts as success; any other status, including 200 or 204, returns
            // false.
            return sessionResponse.getStatus() == ClientResponse.Status.ACCEPTED.getStatusCode();

        }
        catch (Exception ex)
        {
            // An exception gives the same false result as a rejected request.
            log.error("Exception thrown while attempting to cancel session: ", ex);
        }
        
        return false;
    } 

        /**
         * Cancels a specified active mount session.
         * @param sessionId (mount session uuid).
         * @return boolean (true if succefully canceled).
         * @throws UnsupportedEncodingException
         */
        @Override
        public boolean cancelMountSession(String sessionId, VProxy vProxy) throws UnsupportedEncodingException {

            WebResource.Builder sessionService = null;
            ClientResponse sessionResponse;
            
            // cleanedUp starts true and is cleared by either phase's catch; the early return for
            // an active recover bypasses it.
            boolean cleanedUp = true;
            // List all browse sessions for mount
            // then delete
            try
            {
                // Unlike getRecoverSessions, the proxy filters here through the FlrMountSessionId
                // query parameter.
                sessionService = buildWebResource(vProxy, "FlrBrowseSessions?FlrMountSessionId=" + sessionId, "application/json", "application/json", Request.Method.GET);
                sessionResponse = sessionService.get(ClientResponse.class);

                GenericType<List<BrowseSession>> sessionType = new GenericType<List<BrowseSession>>(){};
                List<BrowseSession> currSessions = sessionResponse.getEntity(sessionType);

                // Each browse session is deleted through the link the server returns for it. Any
                // failure ends this phase and is logged, and the recover phase still runs.
                for (BrowseSession curBrowse : currSessions)
                {
                    sessionService = null;
                    // The server's delete link for the session is passed as the resource path
                    // instead of a path built here.
                    sessionService = buildWebResource(vProxy, curBrowse.getActions().getDeleteSession(), "application/json", "application/json", Request.Method.DELETE);
                    log.info("Deleting browse session id: " + curBrowse.getConfig().getSessionId());
                    sessionResponse = sessionService.delete(ClientResponse.class);
                    // Each response is closed before the next delete; its status is not checked,
                    // so a rejected delete still counts as cleaned up.
                    sessionResponse.close();
                }

            }
            catch (Exception ex)
            {
                log.error("Exception thrown while deleting browse sessions: ", ex);
                cleanedUp = false;
                
            }

            // List all recover sessions for mount
            // delete those that are finished
            // if a recover is QUEUED, RUNNING or PENDING send error
            try
            {
                sessionService = buildWebResource(vProxy, "FlrRecoverSessions?FlrMountSessionId=" + sessionId, "application/json", "application/json", Request.Method.GET);
                sessionResponse = sessionService.get(ClientResponse.class);

                GenericType<List<RecoverSession>> sessionType = new GenericType<List<RecoverSession>>(){};
                List<RecoverSession> currSessions = sessionResponse.getEntity(sessionType);


                for (RecoverSession currRecover : currSessions)
                {
                    // States are compared case-sensitively. Sessions earlier in the list are
                    // already deleted when an active one is found, and later ones are left alone.
                    if (currRecover.getStatus().getState().equals("Queued") ||
                            currRecover.getStatus().getState().equals("Running") ||
                            currRecover.getStatus().getState().equals("Pending"))
                    {
                        log.error("Can not unmount session as recover items are still in queued or running state");
                        return false;
                    }
                    else
                    {
                        log.info("Deleting recover session id: " + currRecover.getConfig().getSessionId());
                        sessionService = null;
                        sessionService = buildWebResource(vProxy, currRecover.getActions().getDeleteSession(), "application/json", "application/json", Request.Method.DELETE);
                        sessionResponse = sessionService.delete(ClientResponse.class);
                        sessionResponse.close();
                    }
                }
            }
            catch (Exception ex)
            {
                log.error("Exception thrown while deleting recover sessions: ", ex);
                cleanedUp = false;
                
            }

            // An active recover, or a failed lookup or delete in either phase, returns false.
            boolean retVal = cleanedUp;
            return retVal;
        }
	
	/**
	 * looks for a virtual proxy mount session of the backup in state mounted or mounting.
	 * Returns the id of the last one found.
	 * 
	 * @param backupId bkup id.
	 * @return mount session id.
	 * @throws UnsupportedEncodingException 
     * @throws BrowseException 
	 */
	@Override
	public String getMountSessionByBackUpId(String backupId, VProxy vProxy) throws UnsupportedEncodingException, BrowseException {
		
		String retSessionId = "";
		log.debug("Finding browse session for backupId: " + backupId);
		
		WebResource.Builder sessionService = null;
		// This request and status check sit outside the try, so a non-OK status reaches the caller
		// as BrowseException, while parse failures below are only logged and give "".
		sessionService = buildWebResource(vProxy, "FlrMountSessions/", "application/json", "application/json", Request.Method.GET);	
		
		ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
		
		if (sessionResponse.getStatus() != ClientResponse.Status.OK.getStatusCode())
		{
			throw new BrowseException("Could not connect to vproxy.  Returned status: " + sessionResponse.getStatus());
		}
		
		try {

			
			GenericType<List<MountSessions>> sessionType= new GenericType<List<MountSessions>>(){};
			List<MountSessions> currSessions = sessionResponse.getEntity(sessionType);
			
			// The loop does not stop at a match, so the id of the last Mounted or Mounting session
			// of the backup wins. The session's backup path is the backup id, or the backup id and
			// the clone id joined by a slash.
			for (MountSessions currSession : currSessions)
			{
				// With backupId "abc", paths "abc" and "abc/7" match because both become "abc/…",
				// but "abcd" does not, since "abcd/" doesn't start with "abc/".
				if ((currSession.getStatus().getState().equals("Mounted") || currSession.getStatus().getState().equals("Mounting"))
						&& (currSession.getConfig().getBackupDevice().getBackupPath() + "/").startsWith(backupId + "/"))
				{
					retSessionId = currSession.getConfig().getSessionId();
				}
				
			}
			
		} catch (Exception ex) {
			
			log.error("Error getting valid sessions: ",ex);
		}
		
		
		
		return retSessionId;
		
	}
	
	/**
	 * Considers only the session whose id equals jobSessionId, and requires it to be Mounted or
	 * Mounting on the given vCenter host and VM moref. It polls while the state is Mounting and
	 * returns the id only if the session ends Mounted, otherwise "". It throws BrowseException
	 * only for a non-OK listing status.
	 */
	@Override
	public String getMountSession(String vCenterHostName, String vmMoref, String jobSessionId, VProxy vProxy) throws UnsupportedEncodingException, BrowseException {
		
		String retSessionId = "";
		log.debug("Finding browse session for vmUUID: " + vmMoref);
		
		WebResource.Builder sessionService = null;
		sessionService = buildWebResource(vProxy, "FlrMountSessions/", "application/json", "application/json", Request.Method.GET);	
		
		ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
		
		if (sessionResponse.getStatus() != ClientResponse.Status.OK.getStatusCode())
		{
			throw new BrowseException("Could not connect to vproxy.  Returned status: " + sessionResponse.getStatus());
		}
		
		try {

			
			GenericType<List<MountSessions>> sessionType= new GenericType<List<MountSessions>>(){};
			List<MountSessions> currSessions = sessionResponse.getEntity(sessionType);
			
			for (MountSessions currSession : currSessions)
			{
				if (currSession.getConfig().getSessionId().equals(jobSessionId))
				{
					
					if (currSession.getStatus().getState().equals("Mounted") || currSession.getStatus().getState().equals("Mounting"))
					{
						if (currSession.getConfig().getVcenter().getHostName().equals(vCenterHostName) &&
								currSession.getConfig().getTargetVm().getMorefId().equals(vmMoref))
						{
							
							retSessionId = currSession.getConfig().getSessionId();
							
							
							// wait while the session is still mounting
							String sessionState = currSession.getStatus().getState();
							int retry = 0;
							// At most 30 polls, 3 seconds apart, so roughly 90 seconds; a session
							// still Mounting after the thirtieth poll makes the method return "".
							while (sessionState.equals("Mounting") && retry < 30)
							{
																	
								retry++;
								Thread.sleep(3000L);
								
								
								log.info("state in Mounting - retrying getMountSession");
								
								WebResource.Builder mountingSession = null;
								// Each poll fetches just this one session by id rather than
								// listing all sessions again.
								mountingSession = buildWebResource(vProxy, "FlrMountSessions/" + retSessionId, "application/json", "application/json", Request.Method.GET);			
								sessionResponse = mountingSession.get(ClientResponse.class);
								
								GenericType<MountSessions> mountingType= new GenericType<MountSessions>(){};
								MountSessions retMount = sessionResponse.getEntity(mountingType);
								
								sessionState = retMount.getStatus().getState();
							}
							
							// Returns from inside the loop, so no further sessions are examined
							// once the job's session matches.
							return sessionState.equals("Mounted") ? retSessionId : "";
						}
					}
					else
					{
						// A job session in another state, such as a failed mount, is only logged
						// with its error text; the loop goes on and the method falls through to
						// return "".
						log.info("Attempting to locate mount for moref: " + vmMoref + " FlrMountSession: " + currSession.getConfig().getSessionId()
								+ " is in state: " + currSession.getStatus().getState()
								+ " with error description: " + currSession.getStatus().getError().getText());
					}
				}
			}
			
		} catch (Exception ex) {
			
			log.error("Error getting valid sessions: ",ex);
		}
		
		
		
		return retSessionId;
		
	}	
	
	/**
	 * looks for virtual proxy mount point for current vm.
	 * Returns first valid state mount id.
	 * 
         * @param vCenterHostName vcenter server name.
         * @param vmMoref
	 * @return browse session id.
	 * @throws UnsupportedEncodingException 
     * @throws BrowseException 
	 */
	@Override
	public String getMountSession(String vCenterHostName, String vmMoref, VProxy vProxy) throws UnsupportedEncodingException, BrowseException {
		
		// Unlike the overload above, no job session id is given. The first Mounted or Mounting
		// session in list order that matches the vCenter host and VM moref wins, and after polling
		// its id is returned whatever state it reached.
		String retSessionId = "";
		log.info("Finding browse session for vmUUID: " + vmMoref);
		
		WebResource.Builder sessionService = null;
		sessionService = buildWebResource(vProxy, "FlrMountSessions/", "application/json", "application/json", Request.Method.GET);	
		
		ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
		
	    //if mount is non existent or does not contain any entries...return nothing
		if (!(sessionResponse.getStatusInfo().getStatusCode() <= 300 && sessionResponse.getStatusInfo().getStatusCode() >= 200))
		{
			log.warn("No mount session found for vCenterHostName: " + vCenterHostName + " and vm moref: " + vmMoref);
			return "";
		}
		
		
		try {

			
			GenericType<List<MountSessions>> sessionType= new GenericType<List<MountSessions>>(){};
			List<MountSessions> currSessions = sessionResponse.getEntity(sessionType);
			
			for (MountSessions currSession : currSessions)
			{
				if (currSession.getStatus().getState().equals("Mounted") || currSession.getStatus().getState().equals("Mounting"))
				{
					if (currSession.getConfig().getVcenter().getHostName().equals(vCenterHostName) &&
							currSession.getConfig().getTargetVm().getMorefId().equals(vmMoref))
					{
						retSessionId = currSession.getConfig().getSessionId();
						
						
						
						
						// wait while the session is still mounting
						String sessionState = currSession.getStatus().getState();
						int retry = 0;
						// Same polling bound as the other overload: 30 polls, 3 seconds apart.
						while (sessionState.equals("Mounting") && retry < 30)
						{
																
							retry++;
							Thread.sleep(3000L);
							
							
							log.info("state in Mounting - retrying getMountSession");
							
							WebResource.Builder mountingSession = null;
							mountingSession = buildWebResource(vProxy, "FlrMountSessions/" + retSessionId, "application/json", "application/json", Request.Method.GET);			
							sessionResponse = mountingSession.get(ClientResponse.class);
							
							GenericType<MountSessions> mountingType= new GenericType<MountSessions>(){};
							MountSessions retMount = sessionResponse.getEntity(mountingType);
							
							sessionState = retMount.getStatus().getState();
						}
						
						
						// Returned even if the session is still Mounting or has moved to another
						// state after polling.
						return retSessionId;
					}
				}
				
			}
			
		} catch (Exception ex) {
			
			// An exception, including an interrupt during the sleep, is logged, and the method
			// returns whatever retSessionId holds at that point.
			log.error("Error getting valid sessions: ",ex);
		}
		
		
		
		return retSessionId;
		
	}
	
	
	/**
	 * creates a recover session in virtual proxy, or updates the pending
	 * recover session with the same mount session id and target.
	 * 
	 * @param sessionId (mount session id)
	 * @param overwrite (overwrite existing files)
	 * @param sourcePaths (objects to recover)
	 * @param targetPath (target directory)
	 * @param hasMore (if websession has for recover data)
	 */
	@Override
	public RecoverSession postRecoverSession (String sessionId, boolean overwrite, List<String> sourcePaths, String targetPath, VProxy vProxy, boolean hasMore) throws UnsupportedEncodingException {
		
		
		// Looks for a Pending recover on the same mount and target first. When one is found, its
		// whole config is reused, so fields not set below keep the values the server returned.
		RecoverSession pendingSession = getPendingSession(sessionId, targetPath, vProxy);
		
		RecoverConfig baseConfig=null;
		if (pendingSession != null)
		{
			 baseConfig = pendingSession.getConfig();
		}
		else
		{
			 baseConfig = new RecoverConfig();
		}
		
		baseConfig.setFLRMountSessionID(sessionId);
		baseConfig.setOverwriteExisting(overwrite);
		baseConfig.setSourceObjects(sourcePaths);

		baseConfig.setTargetDirectory(targetPath);
		baseConfig.setMoreObjects(hasMore);
		
		// Every recover on the same mount session gets the same tag, "FLR_Recover_" plus the mount
		// session id.
		baseConfig.setLogTag("FLR_Recover_" + sessionId);
		
		RecoverConfigSession recoverSession = new RecoverConfigSession();
		recoverSession.setConfig(baseConfig);
		
		log.info("Posting original flr recover for session id: " + sessionId);
		WebResource.Builder sessionService = null;
		
		if (pendingSession != null)
		{
			// An update is a PUT to the pending session's own id; a new session is POSTed to the
			// collection and the server assigns its id.
			sessionService = buildWebResource(vProxy, "FlrRecoverSessions/" + pendingSession.getConfig().getSessionId(), "application/json", "application/json", Request.Method.PUT);
		}
		else
		{
			sessionService = buildWebResource(vProxy, "FlrRecoverSessions/", "application/json", "application/json", Request.Method.POST);
		}
		
		ObjectMapper mapperObj = new ObjectMapper();
		String jsonConfig = "";
		try
		{
			// If serialization fails, jsonConfig stays empty and the request is still sent with
			// that empty body.
			jsonConfig = mapperObj.writeValueAsString(recoverSession);
		}
		catch (Exception ex)
		{
			log.error("Couldn't convert recover info to json string: ", ex);
		}
		
		ClientResponse sessionResponse;
		
		if (pendingSession != null)
		{
			sessionResponse = sessionService.put(ClientResponse.class, jsonConfig);
		}
		else
		{
			sessionResponse = sessionService.post(ClientResponse.class, jsonConfig);
		}
		
		
		GenericType<RecoverSession> sessionType= new GenericType<RecoverSession>(){};
		// The reply status is not checked; whatever body comes back is read as a RecoverSession.
		RecoverSession currSession = sessionResponse.getEntity(sessionType);
		
		
		return currSession;
	}
	
	/**
	 * Check if there is a pending recover by the same mount session id and target.
	 * If there is a pending recover, we are going to append new items to the old session
	 * 
	 * @param mountSessionId
	 * 
	 * @return {@link RecoverSession}
	 */
	private RecoverSession getPendingSession(String mountSessionId, String targetPath, VProxy vProxy)
	{
		RecoverSession pendingSession = null;
		
		try
		{
			// getRecoverSessions swallows its own errors, so a failed listing looks like no
			// pending session and the caller POSTs a new recover.
			List<RecoverSession> currentSessions = getRecoverSessions(mountSessionId, vProxy);
			for (RecoverSession currSession : currentSessions )
			{
				// The first Pending session in list order with an equal target directory is
				// chosen; the break stops at it.
				if (currSession.getStatus().getState().equals("Pending"))
				{
					if (currSession.getConfig().getTargetDirectory().equals(targetPath))
					{
						pendingSession = currSession;
						break;
					}
				}
			}
		}
		catch (Exception ex)
		{
			
			log.error("couldn't find pending recover session", ex);
			
		}
		
		return pendingSession;
		
	}
	
	/**
	 * creates new browse session in virtual proxy.
	 * 
	 * @param sessionId (mount session id).
	 * @param browseDestination (whether the destination is browsed).
	 * @param isWindows (where to browse, windows or linux).
	 * @return BrowseSession.
	 * @throws UnsupportedEncodingException 
	 */
	@Override
	public BrowseSession postBrowseSession(String sessionId, boolean browseDestination, boolean isWindows, VProxy vProxy ) throws UnsupportedEncodingException {
		
		BrowseConfig baseConfig=new BrowseConfig();
		baseConfig.setBrowseDestination(browseDestination);
		
		if (browseDestination)
		{
			if (isWindows)
			{
				// The Java literal "\\\\" is two backslashes, the starting directory for a Windows
				// destination. Other destinations start at "/", and source browsing starts with an
				// empty working directory.
				baseConfig.setCurrentWorkingDirectory("\\\\");
				
			}
			else
			{
				baseConfig.setCurrentWorkingDirectory("/");
			}
		}
		else
		{
			baseConfig.setCurrentWorkingDirectory("");
		}
		
		baseConfig.setBrowseDestination(browseDestination);
		
		baseConfig.setFlrMountSessionId(sessionId);
		
		// cache items
		baseConfig.setCacheRetentionSeconds(60);
		
		baseConfig.setLogTag("FLR_Browse_" + sessionId);
		BrowseConfigSession configSession = new BrowseConfigSession();
		configSession.setConfig(baseConfig);
		
		log.info("Posting original flr browse for session id: " + sessionId);
		
		ObjectMapper mapperObj = new ObjectMapper();
		String jsonConfig = "";
		try
		{
			jsonConfig = mapperObj.writeValueAsString(configSession);
			
		}
		catch (Exception ex)
		{
			log.error("Couldn't convert mount info to json string: ", ex);
		}
		
		
		WebResource.Builder sessionService = null;
		sessionService = buildWebResource(vProxy, "FlrBrowseSessions/", "application/json", "application/json", Request.Method.POST);
		
		// The reply is not status-checked; its body is read straight into the returned
		// BrowseSession.
		ClientResponse sessionResponse = sessionService.post(ClientResponse.class, jsonConfig);

		GenericType<BrowseSession> sessionType= new GenericType<BrowseSession>(){};
		BrowseSession currSession = sessionResponse.getEntity(sessionType);
		
		return currSession;
		
	}
	
	
	/**
	 * mountSession is used as the id in the FlrBrowseSessions path. With pushConfig on page one,
	 * the method first PUTs the path as the session's working directory; then it lists one page of
	 * contents with sort and filter and returns the items with paging info copied onto each.
	 */
	@Override
	public List<FileList> browseMountPoint(String mountSession, String path, boolean browseDestination, int pageNumber, int pageSize, boolean pushConfig, VProxy vProxy, Search search, boolean isWindows ) throws UnsupportedEncodingException, BrowseException {
		
		String contentsLink = "";
		log.info("Requesting flr browse for path: " + path);
		WebResource.Builder sessionService = null;
		// Only page one pushes the path. On later pages the session lists whatever directory it
		// already holds, and the path argument only labels the returned items.
		if (pushConfig && pageNumber == 1)
		{
			sessionService = buildWebResource(vProxy, "FlrBrowseSessions/" + mountSession, "application/json", "application/json", Request.Method.GET);
			
			ClientResponse sessionResponse = sessionService.get(ClientResponse.class);
			
			GenericType<BrowseSession> sessionType= new GenericType<BrowseSession>(){};
			BrowseSession currSession = sessionResponse.getEntity(sessionType);
			BrowseConfig pathConfig = currSession.getConfig();
			
			WebResource.Builder putService=null;
			// The PUT goes to the session's own get link as returned by the server.
			putService = buildWebResource(vProxy, currSession.getActions().getGetSession(), "application/json", "application/json", Request.Method.PUT);
			if (path.equals(""))
			{
				if (isWindows)
				{
					
					// Pattern.quote makes a backslash separator literal in the regex. With a
					// backslash separator, "C:\Users" splits to "C:", so an empty Windows path
					// means the drive root. The separator is the one of the JVM running this code.
					final String pattern = Pattern.quote(System.getProperty("file.separator"));
					String[] basePaths = pathConfig.getCurrentWorkingDirectory().split(pattern);
					
					path = basePaths[0];
					
					log.debug("base path is: " + path);
				}
			}
			
			pathConfig.setBrowseDestination(browseDestination);
			pathConfig.setCurrentWorkingDirectory(path);
			pathConfig.setLogTag("FLR_Browse_" + mountSession);
			
			BrowseConfigSession config = new BrowseConfigSession();
			config.setConfig(pathConfig);
			
			// Only the content link of the PUT reply is used, for the debug log; the listing below
			// builds its own link.
			ClientResponse cliResponse = putService.put(ClientResponse.class, config);
			
			GenericType<BrowseSession> browseType= new GenericType<BrowseSession>(){};
			BrowseSession browseSession = cliResponse.getEntity(browseType);
			
			log.debug("browse session content link: " + browseSession.getActions().getGetDirectoryContents());
		}
		
		String filterString = buildFilterFromSearch(search);
		String sortString = buildSortFromSearch(search);
		int serverPageNumber = pageNumber;
		
		// With no search, page size 50 and page 1, this is
		// "FlrBrowseSessions/<id>/contents?SortField=Name;PageSize=50;PageNumber=1", and a filter
		// string, when present, is appended after it.
		contentsLink = "FlrBrowseSessions/" + mountSession + "/contents?" + sortString + "PageSize=" + pageSize + ";PageNumber=" + serverPageNumber + filterString;
		
		log.debug("pre paging call");		
		WebResource.Builder contentService = null;
		contentService = buildWebResource(vProxy, contentsLink, "application/json", "application/json", Request.Method.GET);
			
		ClientResponse browseResp = contentService.get(ClientResponse.class);

		// 204 No Content is turned into a BrowseException carrying the status and reason phrase.
		if (browseResp.getStatus() == 204)
		{
			log.info("FlrBrowseSessions contents request returned: " + browseResp.getStatusInfo().getReasonPhrase());
			
			throw new BrowseException(browseResp.getStatus() + " " + browseResp.getStatusInfo().getReasonPhrase());
		}
		
		GenericType<FlrBrowseDirectoryContents> contentType= new GenericType<FlrBrowseDirectoryContents>(){};
		FlrBrowseDirectoryContents vProxyResponse = browseResp.getEntity(contentType);
		
		// An empty first page is an error built from the reply's error object; an empty later page
		// simply returns an empty list.
		if (vProxyResponse.getTotalObjects() == 0 && 
			 serverPageNumber == 1)
		{
								
			log.info("FlrBrowseSessions contents request returned: " + vProxyResponse.getError().getText());
			
			throw new BrowseException(vProxyResponse.getError().getCode() + " : " + vProxyResponse.getError().getText());
		}
		log.debug("post paging call");

		List<FileList> returnList = new ArrayList<FileList>();
		if (vProxyResponse.getFileListEntry() != null)
		{
			for (FileList curItem : vProxyResponse.getFileListEntry())
			{
				// Each item carries the requested path, after any Windows rewrite, plus the page's
				// no-more-data flag and total count, so the caller can decide whether to ask for
				// another page.
				curItem.setFilePath(path);
				curItem.setNoMoreData(vProxyResponse.isNoMoreData());
				curItem.setTotalObjects(vProxyResponse.getTotalObjects());
				returnList.add(curItem);
				
				log.debug("adding curItem to list of returned items: " + curItem.getFilePath() + ", " + curItem.getFileName());
			}
		}
		
		log.debug("returning to UI");
		return returnList;
	}
	
	/**
	 * builds sort string for vproxy contents request
	 * @param search
	 * @return
	 */
	private String buildSortFromSearch(Search search)
	{
		
		// retString gets one sort field token and then a direction token.
		String retString = "";
		// No search or an empty sort field means name order with no direction token at all.
		if (search == null || search.getSortField().equals(""))
		{
			return "SortField=Name;";
		}
		
		// Unknown sort fields fall back to Name, as does "name" itself.
		switch (search.getSortField())
		{
			case "name" :
				retString = "SortField=Name;";
			break;
			case "size" :
				retString = "SortField=Size;";
			break;
			case "date" :
				retString = "SortField=ModificationTime;";
			break;
			default: 
				retString = "SortField=Name;";
			break;
		}
		
		// Any direction containing "desc", such as "descending", sorts descending; every other
		// value, including empty, sorts ascending.
		if (search.getSortDirection().contains("desc"))
		{
			retString += ";SortAscending=No;";
		}
		else 
		{
			retString += ";SortAscending=Yes;";
		}
		
		 
		return retString;
	}
	
	/**
	 * Returns a query fragment that begins with ";" and is appended to the contents link, or ""
	 * for no filter. Each filter expression is URL-encoded separately, so operators, the '+' and
	 * ':' of a timestamp become percent escapes.
	 */
	private String buildFilterFromSearch(Search search)
	{
		String retString = "";
				
		// No search or an empty input type means no filter.
		if (search == null || search.getInputType().equals(""))
		{
			return "";
		}
		
		try
		{

			switch (search.getInputType())
			{
			case "name" :
			{
				// Two-character operators are tested first, so a value like "<=x" is not caught by
				// a single "<" branch. The value keeps its operator: "==report" gives
				// "FileName==report".
				if (search.getValue().contains("==") || search.getValue().contains("<<") || search.getValue().contains(">>") ||
						search.getValue().contains("<=") || search.getValue().contains(">=") || search.getValue().contains("<>"))
				{
					retString = ";Filter=" + URLEncoder.encode("FileName" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains("*"))
				{
					// A wildcard without operator becomes a pattern equality: "*.log" gives
					// "FileName==*.log".
					retString = ";Filter=" + URLEncoder.encode("FileName==" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains("="))
				{
					// Single-character operators are doubled by the prefix: "=foo" gives
					// "FileName==foo" and ">foo" gives "FileName>>foo".
					retString = ";Filter=" + URLEncoder.encode("FileName=" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains(">"))
				{
					retString = ";Filter=" + URLEncoder.encode("FileName>" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains("<"))
				{
					retString = ";Filter=" + URLEncoder.encode("FileName<" + search.getValue(), "UTF-8");
				}
				else
				{
					// Plain text becomes a substring pattern: "foo" gives "FileName==*foo*".
					retString = ";Filter=" + URLEncoder.encode("FileName==*" + search.getValue() + "*", "UTF-8");
				}
			}
			break;
			case "size" :
			{
				// Same scheme as names, without "<>". Single operators are checked in the order <,
				// >, =, so "<100" gives "FileSize<<100", and a bare number such as "100" gives
				// "FileSize==100".
				if (search.getValue().contains("==") || search.getValue().contains("<<") || search.getValue().contains(">>") ||
						search.getValue().contains("<=") || search.getValue().contains(">="))
				{
					retString = ";Filter=" + URLEncoder.encode("FileSize" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains("<"))
				{
					retString = ";Filter=" + URLEncoder.encode("FileSize<" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains(">"))
				{
					retString = ";Filter=" + URLEncoder.encode("FileSize>" + search.getValue(), "UTF-8");
				}
				else if (search.getValue().contains("="))
				{
					retString = ";Filter=" + URLEncoder.encode("FileSize=" + search.getValue(), "UTF-8");
				}
				else
				{
					retString = ";Filter=" + URLEncoder.encode("FileSize==" + search.getValue(), "UTF-8");
				}
				
			}
			break;
			
			//Date Section
			case "on" :
			{
				//the end date is set to the day after the start date
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		        Calendar c = Calendar.getInstance();
		        
		        // For day D, the start is midnight of D and the end is midnight of the next day,
		        // so "on" means after D's start and before the next day's start. The end date is
		        // written back into the caller's Search object.
		        c.setTime(sdf.parse(search.getStartDate()));
		        c.add(Calendar.DATE, 1);
		        search.setEndDate(sdf.format(c.getTime()));
				
		        // The first filter is prefixed ";Filter=" and the second is joined with
		        // "&Filter=".
		        retString =  ";Filter=" + URLEncoder.encode("FileModificationTime>>" + toRFC3339(search.getStartDate()), "UTF-8")  
		    		    + "&Filter=" + URLEncoder.encode("FileModificationTime<<" + toRFC3339(search.getEndDate()), "UTF-8");
		    } 
			break;
			case "not on" :
			{
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar c = Calendar.getInstance();
				c.setTime(sdf.parse(search.getStartDate()));
				c.add(Calendar.DATE, 1);
				// Builds the complement of "on": before D's start or after the next day's start.
				// Unlike "on", it leaves the Search's end date untouched.
				retString =  ";Filter=" + URLEncoder.encode("FileModificationTime<<" + toRFC3339(search.getStartDate()), "UTF-8")
	    				+ "&Filter=" + URLEncoder.encode("FileModificationTime>>" + toRFC3339(sdf.format(c.getTime())), "UTF-8");
			}
			break;
			case "before" :
			{
				// A single bound: modified before midnight of the start date.
				retString =  ";Filter=" + URLEncoder.encode("FileModificationTime<<" + toRFC3339(search.getStartDate()), "UTF-8");
	    	} 
			break;
			case "after" :
			{
				// A single bound: modified after midnight of the start date.
				retString =  ";Filter=" + URLEncoder.encode("FileModificationTime>>" + toRFC3339(search.getStartDate()), "UTF-8");
	    		}
				break;
			case "in" :
			{
				// "in" keeps files modified between the Search's start and end dates, both taken
				// at midnight.
				retString =  ";Filter=" + URLEncoder.encode("FileModificationTime>>" + toRFC3339(search.getStartDate()), "UTF-8")  
	    				+ "&Filter=" + URLEncoder.encode("FileModificationTime<<" + toRFC3339(search.getEndDate()), "UTF-8");
	    		} 
			break;
			case "out" :
			{
				// "out" inverts "in": before the start date or after the end date.
				retString =  ";Filter=" + URLEncoder.encode("FileModificationTime<<" + toRFC3339(search.getStartDate()), "UTF-8")  
	    				+ "&Filter=" + URLEncoder.encode("FileModificationTime>>" + toRFC3339(search.getEndDate()), "UTF-8");
	    		} 
			break;
			case "all" :
			{
				retString = "";
			} 
			break;
			default :
			{
	    			// An unknown input type appends the encoded raw value after ";" with no
	    			// Filter= key.
	    			retString=";" + URLEncoder.encode(search.getValue(), "UTF-8");
	    		} 
			break;
			
			}
		}
		catch (Exception ex)
		{
			// retString is assigned only after its whole expression succeeds, so a bad date or
			// encoding failure leaves it "", and the listing runs unfiltered.
			log.error("Couldn't build filter string: ", ex);
		}
		
		return retString;
	}
	
	
	/**
	 * The Z pattern letter writes offsets like "+0530" without a colon; toRFC3339 inserts one.
	 * This single formatter instance is reused by every call.
	 */
	private final SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	/**
	 * Turns a yyyy-MM-dd day into midnight of that day in the JVM's default time zone. With a zone
	 * offset of +0530, the result ends in "T00:00:00+05:30". The colon regex is anchored to the
	 * end, so only the four offset digits are split.
	 */
	private String toRFC3339(String date)
	{
		
		// If parsing fails, an IllegalArgumentException is thrown, so no filter is built from
		// "now" instead of the given day.
		Calendar c = Calendar.getInstance();
		try
		{
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	        c.setTime(sdf.parse(date));
			
		}
		catch (ParseException pe)
		{
			log.error("Could not parse date string to rfc3339", pe);
			// This escapes the try here and is caught by buildFilterFromSearch's catch, which then
			// builds no filter.
			throw new IllegalArgumentException("Could not parse date string to rfc3339: " + date, pe);
		}
		
		// insert a colon into the zone offset (+hhmm -> +hh:mm)
		return rfc3339.format(c.getTime()).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");		
	}
}
