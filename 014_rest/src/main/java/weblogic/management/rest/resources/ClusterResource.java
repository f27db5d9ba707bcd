/*
 * Serves JAX-RS GET requests that describe the domain's clusters, either all of them or one named
 * cluster, each with its member servers. populateCluster writes the cluster name and a servers
 * array, adds one empty JSON object per configured server and hands each to a ServerPopulator,
 * then passes the batch to WorkManagerUtils.doWork. Each populator fills its own server object
 * with name, lifecycle state, health and, in full format, cluster statistics. MBean failures are
 * logged and reported as HTTP 500, and an unknown cluster name gives a 404.
 */
package weblogic.management.rest.resources;

import com.sun.jersey.api.NotFoundException;
import com.sun.jersey.spi.resource.Singleton;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import weblogic.health.HealthState;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.rest.common.CollectionResponse;
import weblogic.management.rest.common.ItemResponse;
import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.ClusterRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

@Path("/tenant-monitoring/clusters/")
@Singleton
public class ClusterResource extends BaseResource {

    private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugManagementServicesResource", ClusterResource.class);

    /**
     * GET http://[host]:[port]/tenant-monitoring/clusters/
     * Returns a representation of all the clusters in the domain.
     * 
     * @param  tRequest an injected <code>ThreadLocal</code> instance of the <code>HttpServletRequest</code>
     * @param  format   a query parameter representing the extent of server detail; the choices are "compact" and 
     *         "full"
     * @return          a response whose entity is the representation of the clusters
     * @throws WebApplicationException (status = 500) if an error occurs processing the request
     */
    @GET
    @Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
    public CollectionResponse getClusters(
    		@Context ThreadLocal<HttpServletRequest> tRequest,
    		@DefaultValue("compact") @QueryParam("format") String format) throws WebApplicationException {
        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getClusters() called with format " + format);
        }
        // Read from the injected ThreadLocal on each call, since this singleton instance is shared
        // by all requests.
        HttpServletRequest request = tRequest.get();
        CollectionResponse response = new CollectionResponse();
        try {
            DomainMBean domain = MBeanUtils.getDomain(request);
            // Clusters are not filtered for visibility: every configured cluster gets an item, and
            // a domain without clusters gives an empty collection.
            ClusterMBean[] clusters = domain.getClusters();
			for (ClusterMBean cluster : clusters) {
            	JSONObject item = new JSONObject();
            	response.addItem(item);
            	// Only an exact "full" format string adds clusterMaster and the cluster statistics
            	// to each server entry.
            	populateCluster(item, request, cluster, isFullFormat(format));
            }
        }
        catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }
        return response;
    }

    /** 
     * GET http://[host]:[port]/tenant-monitoring/clusters/[cluster]/
     * GET http://[host]:[port]/tenant-monitoring/clusters/[cluster]
     * Returns a representation of the target cluster, including its
     * managed server instances.
     * 
     * @param  tRequest    an injected <code>ThreadLocal</code> instance of the <code>HttpServletRequest</code>
     * @param  clusterName a path parameter representing the name of the target cluster
     * @return             a response whose entity is the representation of the target cluster
     * @throws WebApplicationException (status = 404) if the resource is not configured
     * @throws WebApplicationException (status = 500) if an error occurs processing the request
     */
    @GET
    @Path("{cluster}/")
    @Produces({
        MediaType.TEXT_HTML, 
        MediaType.APPLICATION_JSON, 
        MediaType.APPLICATION_XML
    })
    public ItemResponse getCluster(
    		@Context ThreadLocal<HttpServletRequest> tRequest,
    		@PathParam("cluster") String clusterName) throws WebApplicationException {
        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getCluster() called for cluster " + clusterName);
        }
        HttpServletRequest request = tRequest.get();
        ClusterMBean cluster;
        try {
            // A null result leads to the 404 below, which is thrown outside the try so it is not
            // turned into a 500.
            cluster =  MBeanUtils.getDomain(request).lookupCluster(clusterName);
        }
        catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }
        if (cluster == null) {
        	String msg = "Cluster, " + clusterName + ", is not found";
            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug(msg);
            }
        	throw new NotFoundException(msg);
        }
        
        ItemResponse response = new ItemResponse();
        JSONObject item = response.getItem();
    	// The single-cluster endpoint always uses full format and takes no format parameter.
    	populateCluster(item, request, cluster, true);

        return response;
    }

    private void populateCluster(JSONObject item, HttpServletRequest request, 
    		ClusterMBean cluster, boolean fullFormat) throws WebApplicationException {

        // Workers are collected while the servers array is built, then handed to doWork as one
        // batch holding one worker per configured server.
        Collection<ServerPopulator> workers = new ArrayList<>();      
        
        try {
        	String clusterName = cluster.getName();
            JsonUtils.put(item, "name", clusterName);
            JSONArray servers = new JSONArray();
            JsonUtils.put(item, "servers", servers);

			ServerMBean[] serverMBeans = cluster.getServers();
			for (ServerMBean serverMBean : serverMBeans) {
				JSONObject server = new JSONObject();
				// The empty server object is placed in the array first, so the servers array keeps
				// the order of cluster.getServers() regardless of when each populator fills its
				// object.
				JsonUtils.put(servers, server);
				workers.add(new ServerPopulator(server, request, serverMBean, fullFormat));
			}

            // Run the workers in a WorkManager
			WorkManagerUtils.doWork(workers, null);
	    }
        catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    // ******************************************************************************************************************

    /**
	 * Extension of <code>BaseResource.BasePopulator</code> for
	 * <code>ServerMBean</code> instances.
	 */
    private class ServerPopulator extends BasePopulator {
        private ServerMBean server;
        
        private ServerPopulator(JSONObject item, HttpServletRequest request, ServerMBean server, boolean fullFormat) {
			super(item, request, fullFormat);
        	this.server = server;
        }
        
		@Override
		public void run() {
	        try {
	        	String serverName = server.getName();

	            JsonUtils.put(item, "name", serverName);
	            // The lifecycle state is written whenever a lifecycle runtime is found, even if
	            // the server has no server runtime.
	            ServerLifeCycleRuntimeMBean serverLifeCycle = MBeanUtils.getServerLifeCycleRuntime(request, serverName);
	            if (serverLifeCycle != null) {
	                MBeanUtils.fetchProperty(item, serverLifeCycle, "state");
		        }

	            ServerRuntimeMBean serverRuntime = MBeanUtils.getServerRuntime(request, serverName);
	            // Without a server runtime, the entry keeps only its name and possibly its state;
	            // health and the full-format fields are left out.
	            if (serverRuntime == null) {
	            	return;
	            }

	            HealthState healthState = MBeanUtils.getIntegratedHealthState(request, serverRuntime);
	            if (healthState != null) {
	            	JsonUtils.put(item, "health", HealthState.mapToString(healthState.getState()));
	            }

	            // Compact format stops here, after name, state and health.
	            if (!fullFormat) {
	            	return;
	            }

	            MBeanUtils.fetchProperty(item, serverRuntime, "clusterMaster");

	            // The four counters are added only when the server runtime has a cluster runtime;
	            // otherwise the entry has clusterMaster but none of these counters.
	            ClusterRuntimeMBean clusterRuntime = serverRuntime.getClusterRuntime();
	            if (clusterRuntime != null) {
	                MBeanUtils.fetchProperties(item, clusterRuntime, new String[] {
					        "dropOutFrequency",
					        "resendRequestsCount",
					        "fragmentsSentCount",
					        "fragmentsReceivedCount"
					    });
	            }
	        }
	        catch (Exception e) {
	            // Failures inside a worker are logged and rethrown unchecked with status 500,
	            // since run cannot throw checked exceptions.
	            internalServerError(e);
	            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
	        }
		}
    }
}
