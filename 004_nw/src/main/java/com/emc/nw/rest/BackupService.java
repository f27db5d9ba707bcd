/*
 * Exposes the XML REST endpoints under /backup that start backup jobs, list backup jobs and
 * clients, and browse a client's backups for the NetWorker server. The backup-now endpoints loop
 * over the posted jobs, hand each one to BackupExecutionServiceWS, and collect the names of the
 * jobs that failed into a VdrOperationResult. Job lookups fetch a backupJobProxy bean from
 * SpringBeanProvider on every call, and the POST variants set the posted connection info on it
 * before querying. Client lookups all go through the injected clientProxy. Each "refresh" endpoint
 * differs from its plain twin only by passing true to the proxy, and path segments are URL-decoded
 * as UTF-8 before use.
 */
package com.emc.nw.rest;

import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.i18n.VdrServerMessages;
import com.emc.nw.common.proxy.BackupJobProxy;
import com.emc.nw.common.proxy.ClientProxy;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.Backup;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.BrowseFile;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.browse.BrowseResponse;
import com.emc.nw.model.error.StringList;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.services.BackupBrowsingServiceWS;
import com.emc.nw.services.BackupExecutionServiceWS;
import com.emc.nw.utility.AttributeContainer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.Encoded;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * End point Java class for the REST calls API, performing the backup of all the
 * client in Networker Server
 * 
 */
@Service
@Scope("request")
@Path("/backup")
public class BackupService {

    private static final Log log = LogFactory.getLog(BackupService.class);

    /**
     * Charset given to every URLDecoder.decode call here; naming a charset is why the decoding
     * endpoints declare UnsupportedEncodingException.
     */
    private static final String FILE_ENCODING_UTF8 = "UTF-8";
    /**
     * Marker that a caller may send in the nw-user or nw-pass header to mean "no value";
     * browseClientWithCredentials turns it into null, the same as an empty or missing header.
     */
    private static final String FAKE_PATH_PARAM = "-emptyPathParam-";
    /**
     * Placeholder that browseClientWithCredentials swaps for one backslash in the credentials. It
     * is used as a regex, but it holds only letters and hyphens, so it matches literally.
     */
    private static final String BACKSLASH_REPLACEMENT = "-backslashReplace-";

    @Autowired
    private AttributeContainer attributeContainer;
    /**
     * Runs the actual backups for both backup-now endpoints; its boolean result decides whether a
     * job counts as failed.
     */
    @Autowired
    private BackupExecutionServiceWS backupExecutionServiceWS;
    /**
     * Performs the credentialed browse that browseClientWithCredentials delegates to.
     */
    @Autowired
    private BackupBrowsingServiceWS backupBrowsingServiceWS;
    @Autowired
    private VDPMcSdkUtil mcSdkUtil;
    /**
     * Shared by every client endpoint. The job methods declare a local variable also named proxy,
     * of type BackupJobProxy, which hides this field inside those methods.
     */
    @Autowired
    @Qualifier("clientProxy")
    ClientProxy proxy;

    /**
     * Constructor
     */
    public BackupService() {
    }

    /**
     * This method will try to execute backup of each VDR backup job in
     * networker server. If a backup fails, the backup job name is added to
     * the error items of the result.
     * 
     * @param jobs
     */
    @POST
    @Path("/jobs/backupnow")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public VdrOperationResult backupJobsNow(List<BackupJob> jobs) {

        // Only error items are filled in; a result with an empty error list means every job
        // reported success, including when the posted list is empty.
        VdrOperationResult vdrOperationResult = new VdrOperationResult();

        // Jobs run one after another, and a failure in one does not stop the rest. For example, if
        // the second of three jobs throws, the loop logs it and goes on, and errorItems ends as
        // just that job's name.
        for (BackupJob job : jobs) {
            log.info("Executing Backup Job \"" + job.getName() + "\"");
            // Starts false so that a thrown exception leaves the job counted as failed, exactly
            // like a false return.
            boolean success = false;
            try {
                success = backupExecutionServiceWS.executeBackupNow(job);
            } catch (Exception e) {
                log.error("Backup Job \"" + job.getName() + "\" Failed", e);
            }
            if (!success) {
                vdrOperationResult.getErrorItems().add(job.getName());
            }
        }
        return vdrOperationResult;
    }

    /**
     * Same loop and error collection as backupJobsNow, but each job is passed to
     * executeBackupOutOfDateSources instead of executeBackupNow.
     */
    @POST
    @Path("/jobs/ood/backupnow")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public VdrOperationResult backupAllOutOfDateSources(List<BackupJob> jobs) {

        VdrOperationResult vdrOperationResult = new VdrOperationResult();

       for (BackupJob job : jobs) {
           log.info("Executing Backup Of Out Of Date Sources For Job \"" + job.getName() + "\"");
           boolean success = false;
           try {
               success = backupExecutionServiceWS.executeBackupOutOfDateSources(job);
           } catch (Exception e) {
               log.error("Backup Job \"" + job.getName() + "\" Failed", e);
           }
           if (!success) {
               vdrOperationResult.getErrorItems().add(job.getName());
           }
       }
       return vdrOperationResult;
    }

    @POST
    @Path("/job/{jobUniqueId}/client/{clientCID}/backupnow")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public VdrOperationResult backupClientByJobNow(
            @PathParam("jobUniqueId") String jobUniqueId,
            @PathParam("clientCID") String clientCID)
            throws UnsupportedEncodingException {

        VdrOperationResult vdrOperationResult = new VdrOperationResult();
        jobUniqueId = URLDecoder.decode(jobUniqueId, FILE_ENCODING_UTF8);
        clientCID = URLDecoder.decode(clientCID, FILE_ENCODING_UTF8);

        log.info("Trying to back up client: " + clientCID + " with job: "
                + jobUniqueId);

        return vdrOperationResult;
    }

    @POST
    @Path("/job/{jobUniqueId}/client/vm/{clientVmUUID}/backupnow")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public VdrOperationResult backupVmClientByJobNow(
            @PathParam("jobUniqueId") String jobUniqueId,
            @PathParam("clientVmUUID") String clientVmUUID)
            throws UnsupportedEncodingException {

        VdrOperationResult vdrOperationResult = new VdrOperationResult();
        jobUniqueId = URLDecoder.decode(jobUniqueId, FILE_ENCODING_UTF8);
        clientVmUUID = URLDecoder.decode(clientVmUUID, FILE_ENCODING_UTF8);

        log.info("Trying to back up client: " + clientVmUUID + " with job: "
                + jobUniqueId);

        return vdrOperationResult;
    }

    @POST
    @Path("/jobs/retrieve")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getBackupJobs(NwRestApiInfo connInfo) {
        // A fresh lookup on every request instead of an injected field; the posted connection info
        // is set on this bean before the query is made.
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);
        proxy.setConnInfo(connInfo);

        return proxy.getBackupJobs();
    }

    @POST
    @Path("/jobs/vm")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getVmBackupJobs(NwRestApiInfo connInfo) {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);
        proxy.setConnInfo(connInfo);

        return proxy.getVmBackupJobs();
    }

    /**
     * Unlike the POST job lookups, no connection info is passed, so the proxy is queried as it
     * stands.
     */
    @GET
    @Path("/jobs/app")
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getAppBackupJobs() {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);

        return proxy.getAppBackupJobs();
    }

    /**
     * Identical to getBackupJobs except that it passes true to getBackupJobs.
     */
    @POST
    @Path("/jobs/retrieve/refresh")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getBackupJobsRefresh(NwRestApiInfo connInfo) {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);
        proxy.setConnInfo(connInfo);

        return proxy.getBackupJobs(true);
    }

    @POST
    @Path("/jobs/vm/refresh")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getVmBackupJobsRefresh(NwRestApiInfo connInfo) {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);
        proxy.setConnInfo(connInfo);

        return proxy.getVmBackupJobs(true);
    }

    @GET
    @Path("/jobs/app/refresh")
    @Produces(MediaType.APPLICATION_XML)
    public List<BackupJob> getAppBackupJobsRefresh() {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);

        return proxy.getAppBackupJobs(true);
    }

    @GET
    @Path("/job/{uniqueId}")
    @Produces(MediaType.APPLICATION_XML)
    public BackupJob getBackupJob(@PathParam("uniqueId") String jobId)
            throws UnsupportedEncodingException {

        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);

        // Decodes with the literal "UTF-8", the same charset as FILE_ENCODING_UTF8; returns
        // whatever the proxy finds for that id.
        return proxy.getBackupJobById(URLDecoder.decode(jobId,"UTF-8"));
    }

    @GET
    @Path("/job/{backupJobUniqueId}/refreshed")
    @Produces(MediaType.APPLICATION_XML)
    public BackupJob getRefreshedBackupJob(
            @PathParam("backupJobUniqueId") String backupJobUniqueId)
            throws UnsupportedEncodingException {

        // The id is decoded here so that getRefreshedBackupJobImpl always receives a plain id.
        return getRefreshedBackupJobImpl(URLDecoder.decode(backupJobUniqueId, FILE_ENCODING_UTF8));
    }

    /**
     * Calls getBackupJobs(true) and ignores its return value, only so that the following
     * getBackupJobById lookup runs after that call. Returns null when no job matches, and logs
     * either outcome at info level.
     */
    private BackupJob getRefreshedBackupJobImpl(String uniqueId) {
        BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy",
                BackupJobProxy.class);
        // refresh the job list before looking up the job

        proxy.getBackupJobs(true);
        BackupJob backupJob = proxy.getBackupJobById(uniqueId);

        if (backupJob != null) {
            log.info("Found Backup Job: " + backupJob.getName());
        }
        else {
            log.info("Could not find backup job: " + uniqueId);
        }

        return backupJob;
    }

    @POST
    @Path("/clients")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAllClients(NwRestApiInfo connInfo) {
	// Delegates straight to the client proxy with the posted connection info; the GET variants
	// below pass none.
	return proxy.getAllClients(connInfo);
    }

    @POST
    @Path("/clients/vm")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getVMClients(NwRestApiInfo connInfo) {
	return proxy.getVMClients(connInfo);
    }

    @GET
    @Path("/clients/app")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAppClients() {
	return proxy.getAppClients();
    }

    @GET
    @Path("/clients/repl")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getReplClients() {
	// Builds the replication list by appending the replication clients to the list returned for
	// all clients, queried with null connection info. addAll changes the returned list in place,
	// so the proxy must return a modifiable list. All clients come first and duplicates are not
	// removed.
	List<ClientBaseObject> clients = proxy.getAllClients(null);
	clients.addAll(proxy.getReplClients());
	return clients;
    }

    @POST
    @Path("/clients/plugins")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getClientsWithPlugins(StringList pluginIDs) {
	// Unwraps the XML StringList into a plain list of plugin ids; the withbackups variant below
	// receives the list directly instead.
	return proxy.getClientsWithPlugins(pluginIDs.getList());
    }

    @POST
    @Path("/clients/refresh")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAllClientsRefresh(NwRestApiInfo connInfo) {

	// Passes true before the connection info; otherwise the same as getAllClients.
	return proxy.getAllClients(true, connInfo);
    }

    @POST
    @Path("/clients/vm/refresh")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getVMClientsRefresh(NwRestApiInfo connInfo) {

	return proxy.getVMClients(true, connInfo);
    }

    @GET
    @Path("/clients/app/refresh")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAppClientsRefresh() {

	return proxy.getAppClients(true);
    }

    @GET
    @Path("/clients/repl/refresh")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getReplClientsRefresh() {
	// Same composition as getReplClients, with true passed to both proxy calls so that both parts
	// use the same flag.
	List<ClientBaseObject> clients = proxy.getAllClients(true, null);
	clients.addAll(proxy.getReplClients(true));
	return clients;
    }

    @POST
    @Path("/clients/withbackups")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAllClientsWithOneOrMoreBackups(
	    NwRestApiInfo connInfo) {
	// Same call shape as getAllClients, but restricted to clients that have at least one backup.
	return proxy.getAllClientsWithOneOrMoreBackups(connInfo);
    }

    @POST
    @Path("/clients/vm/withbackups")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getVMClientsWithOneOrMoreBackups(
	    NwRestApiInfo connInfo) {
	return proxy.getVMClientsWithOneOrMoreBackups(connInfo);
    }

    @GET
    @Path("/clients/app/withbackups")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAppClientsWithOneOrMoreBackups() {
	return proxy.getAppClientsWithOneOrMoreBackups();
    }

    @GET
    @Path("/clients/repl/withbackups")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getReplClientsWithOneOrMoreBackups()
	    throws VdrException {
	// Appends the replication clients that have backups to the list returned for all clients with
	// backups; it relies on that list being modifiable, just as getReplClients does.
	List<ClientBaseObject> clients = proxy
		.getAllClientsWithOneOrMoreBackups(null);
	clients.addAll(proxy.getReplClientsWithOneOrMoreBackups());
	return clients;
    }

    @POST
    @Path("/clients/plugins/withbackups")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getClientsWithPluginsWithOneOrMoreBackups(
	    List<String> pluginIDs) {
	return proxy.getClientsWithPluginsWithOneOrMoreBackups(pluginIDs);
    }

    @POST
    @Path("/clients/withbackups/refresh")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAllClientsWithOneOrMoreBackupsRefresh(
	    NwRestApiInfo connInfo) {

	return proxy.getAllClientsWithOneOrMoreBackups(true, connInfo);
    }

    @POST
    @Path("/clients/vm/withbackups/refresh")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getVMClientsWithOneOrMoreBackupsRefresh(
	    NwRestApiInfo connInfo) {

	return proxy.getVMClientsWithOneOrMoreBackups(true, connInfo);
    }

    @GET
    @Path("/clients/app/withbackups/refresh")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getAppClientsWithOneOrMoreBackupsRefresh() {

	return proxy.getAppClientsWithOneOrMoreBackups(true);
    }

    @GET
    @Path("/clients/repl/withbackups/refresh")
    @Produces(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getReplClientsWithOneOrMoreBackupsRefresh()
	    throws VdrException {
	// Refresh form of getReplClientsWithOneOrMoreBackups, passing true to both proxy calls.
	List<ClientBaseObject> clients = proxy
		.getAllClientsWithOneOrMoreBackups(true, null);
	clients.addAll(proxy.getReplClientsWithOneOrMoreBackups(true));
	return clients;
    }

    @POST
    @Path("/clients/plugins/withbackups/refresh")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<ClientBaseObject> getClientsWithPluginsWithOneOrMoreBackupsRefresh(
	    List<String> pluginIDs) {
	// Here the flag follows the plugin list, whereas the connection-info overloads take it first.
	return proxy.getClientsWithPluginsWithOneOrMoreBackups(pluginIDs,
		true);
    }

    @GET
    @Path("/backups/client/vm/{clientName}/{clientVmUUID}")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<Backup> getBackupsForVmClientByUUID(
            @PathParam("clientName") String clientName,
            @PathParam("clientVmUUID") String clientVmUUID)
            throws UnsupportedEncodingException {

        clientVmUUID = URLDecoder.decode(clientVmUUID, FILE_ENCODING_UTF8);
        clientName = URLDecoder.decode(clientName, FILE_ENCODING_UTF8);

        List<Backup> backups = new ArrayList<Backup>();

        return backups;
    }

    @GET
    @Path("/backups/client/{clientName}/{clientCID}")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<Backup> getBackupsForClientByCID(
            @PathParam("clientName") String clientName,
            @PathParam("clientCID") String clientCID)
            throws UnsupportedEncodingException {

        clientCID = URLDecoder.decode(clientCID, FILE_ENCODING_UTF8);
        clientName = URLDecoder.decode(clientName, FILE_ENCODING_UTF8);

        List<Backup> backups = new ArrayList<Backup>();

        return backups;
    }

    @POST
    @Path("/browse/client/with_credentials/{clientFQN}/{primaryPluginId}")
    @Encoded
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public BrowseResponse browseClientWithCredentials(
            @PathParam("clientFQN") String clientFQN,
            @PathParam("primaryPluginId") String primaryPluginId,
            @HeaderParam("nw-user") String username,
            @HeaderParam("nw-pass") String password, BrowseBase browseNode)
            throws UnsupportedEncodingException {

        clientFQN = URLDecoder.decode(clientFQN, FILE_ENCODING_UTF8);
        primaryPluginId = URLDecoder.decode(primaryPluginId, FILE_ENCODING_UTF8);

        // the credentials come in the nw-user and nw-pass headers, out of the URL;
        // a missing header or the fake path parameter stands for a missing value;
        // backslashes may arrive as a placeholder and are restored here

        username = StringUtils.isNotEmpty(username) && !username.equals(FAKE_PATH_PARAM)
                ? username.replaceAll(BACKSLASH_REPLACEMENT, "\\\\") : null;
        // The password follows the same rule as the user name. For example, exactly
        // "-emptyPathParam-" or "" becomes null, and "a-backslashReplace-b" becomes "a\b", because
        // the replacement written as "\\\\" in source is one escaped backslash in regex
        // replacement syntax.
        password = StringUtils.isNotEmpty(password) && !password.equals(FAKE_PATH_PARAM)
                ? password.replaceAll(BACKSLASH_REPLACEMENT, "\\\\") : null;

        // Receives the decoded client name and plugin id, the normalised credentials, which may be
        // null, and the posted node to browse. Its response is returned unchanged.
        BrowseResponse browseResponse = backupBrowsingServiceWS
                .browseClientWithCredentialsAndRetrieveChildren(clientFQN,
                        primaryPluginId, username, password, browseNode);

        return browseResponse;
    }

    @GET
    @Path("/download/files/{refresh}")
    @Produces(MediaType.APPLICATION_XML)
    public List<BrowseFile> getDownloadList(
            @PathParam("refresh") boolean refresh) {
        return null;
    }

    @SuppressWarnings("unused")
    private VdrException createVdrException(String jobName,
            String errorMessage, Exception exception) {
        VdrException vdrException = null;

        List<String> errorAttributes = new ArrayList<String>();

        if (exception instanceof VdrException) {
            vdrException = (VdrException) exception;

            errorAttributes.add(jobName);
            vdrException.getVdrError().setErrorAttributes(errorAttributes);
        } else {
            VdrError vdrError = new VdrError();

            vdrError.setKey(0);
            errorAttributes.add(jobName);
            vdrError.setErrorAttributes(errorAttributes);

            vdrException = new VdrException(
                    VdrServerMessages.createStaticMessage(errorMessage
                            + ". The error is " + exception.getMessage()),
                    exception);
            vdrException.setVdrError(vdrError);
        }

        return vdrException;
    }
}
