/*
 * Serves GET requests that report the domain's JDBC data sources, as a list and as one named
 * entry. Both endpoints walk the configured JDBC system resources to set name and type, then call
 * populateDataSourceInstances. That method creates one empty JSON object per data source runtime,
 * appends it to the instances array and hands it to a DataSourcePopulator run through
 * WorkManagerUtils.doWork. Each populator fills only its own object: server and state always, plus
 * pool statistics and Oracle RAC details in full format. Because objects are appended before any
 * worker runs, array order follows the runtime order, whatever order the workers run in.
 * Exceptions are passed to internalServerError and rethrown as HTTP 500.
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
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.JDBCSystemResourceMBean;
import weblogic.management.rest.common.CollectionResponse;
import weblogic.management.rest.common.ItemResponse;
import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.JdbcUtils;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.JDBCDataSourceRuntimeMBean;
import weblogic.management.runtime.JDBCOracleDataSourceInstanceRuntimeMBean;
import weblogic.management.runtime.JDBCOracleDataSourceRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * JAX-RS resource for getting Data Source information.
 */
@Path("/tenant-monitoring/datasources/")
@Singleton
public class DataSourceResource extends BaseResource {

    /**
     * Static logger shared by all requests, under the same category name that ServerResource uses.
     */
    private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugManagementServicesResource", DataSourceResource.class);

    /**
     * Gets data source list.
     *
     * @return a CollectionResponse with data source list.
     * @throws javax.ws.rs.WebApplicationException if any exceptions occur.
     */
    @GET
    @Produces({ "text/html", "application/json", "application/xml" })
    public CollectionResponse getDataSources(@Context ThreadLocal<HttpServletRequest> tRequest,
                                             @DefaultValue("compact") @QueryParam("format") String format) throws WebApplicationException {

        // The guard keeps the message string from being built when debugging is off.
        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getDataSources() called with format " + format);
        }

        // The resource is a singleton shared by all requests, so the request is read on each call
        // and passed down as an argument rather than kept in a field.
        HttpServletRequest request = tRequest.get();

        CollectionResponse response = new CollectionResponse();

        try {

            // map the data source instance to its data source
            JDBCSystemResourceMBean[] systemResources =
                MBeanUtils.getDomain(request).getJDBCSystemResources();

            // One item is produced per configured system resource, even when it has no runtimes;
            // its instances array then stays empty.
            for (JDBCSystemResourceMBean systemResource : systemResources) {

                String dataSourceName = systemResource.getJDBCResource().getName();

                // create the data source object
                JSONObject item = new JSONObject();

                JsonUtils.put(item, "name", dataSourceName);
                // The type is decided from configuration by JdbcUtils.isGridLinkDS, not from the
                // runtime class the populators later check.
                JsonUtils.put(item, "type", (JdbcUtils.isGridLinkDS(systemResource)) ? "GridLink" : "Generic");

                // create the instance array
                JSONArray instances = new JSONArray();
                JsonUtils.put(item, "instances", instances);

                // format defaults to compact when the query parameter is absent; isFullFormat
                // decides whether workers go past server and state.
                populateDataSourceInstances(instances, request, dataSourceName, isFullFormat(format));

                response.addItem(item);
            }

        } catch (Exception e) {
            // A failure on any data source aborts the whole list, and the partly built response is
            // discarded.
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }

        return response;
    }

    /**
     * Gets data source details.
     *
     * @param dataSourceName the data source name.
     * @return an ItemResponse with data source details.
     * @throws javax.ws.rs.WebApplicationException if any exceptions occur.
     */
    @GET
    @Path("{datasource}/")
    @Produces({ "text/html", "application/json", "application/xml" })
    public ItemResponse getDataSource(@Context ThreadLocal<HttpServletRequest> tRequest,
                                      @PathParam("datasource") String dataSourceName) throws WebApplicationException {

        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getDataSource() called for datasource " + dataSourceName);
        }

        HttpServletRequest request = tRequest.get();

        ItemResponse response = new ItemResponse();
        JSONObject item = response.getItem();

        JsonUtils.put(item, "name", dataSourceName);
        // Type starts as an empty string, so a data source found only through its runtimes still
        // carries a type key, with the value "".
        JsonUtils.put(item, "type", "");

        // create the instance array
        JSONArray instances = new JSONArray();
        JsonUtils.put(item, "instances", instances);

        // found becomes true if a configured resource has this exact name or if at least one
        // runtime instance exists; only when both fail is a 404 sent.
        boolean found = false;

        try {

            // map the data source instance to its data source
            JDBCSystemResourceMBean[] systemResources =
                MBeanUtils.getDomain(request).getJDBCSystemResources();

            for (JDBCSystemResourceMBean systemResource : systemResources) {

                // Exact, case-sensitive comparison against the configured resource name.
                if (dataSourceName.equals(systemResource.getJDBCResource().getName())) {

                    found = true;
                    JsonUtils.put(item, "type", (JdbcUtils.isGridLinkDS(systemResource)) ? "GridLink" : "Generic");
                    // Only the first matching system resource sets the type.
                    break;
                }
            }

            // Runs whether or not a configuration match was found, and always in full format.
            populateDataSourceInstances(instances, request, dataSourceName, true);

            // Example: with no matching system resource but two runtimes on two servers, instances
            // has length 2, the item is returned with type "", and no 404 is thrown.
            if (instances.length() > 0) {
                found = true;
            }

        } catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }

        // The not-found check sits outside the try, so the NotFoundException is not caught by the
        // handler above and turned into a 500.
        if (!found) {

            String msg = "Data Source, " + dataSourceName + ", is not found";

            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug(msg);
            }

            throw new NotFoundException(msg);
        }

        return response;
    }

    /**
     * For each runtime returned by JdbcUtils.getJDBCDataSourceRuntimes, it appends a new empty
     * object to instances and queues a populator for it, then passes all populators to
     * WorkManagerUtils.doWork at once. With zero runtimes the worker collection is empty and
     * instances is left unchanged.
     */
    protected void populateDataSourceInstances(JSONArray instances,
                                               HttpServletRequest request,
                                               String dataSourceName,
                                               boolean fullFormat) throws Exception {

        Collection<DataSourcePopulator> workers = new ArrayList<DataSourcePopulator>();

        JDBCDataSourceRuntimeMBean[] dsRuntimes =
            JdbcUtils.getJDBCDataSourceRuntimes(request, dataSourceName);

        for (JDBCDataSourceRuntimeMBean dsRuntime : dsRuntimes) {

            JSONObject instance = new JSONObject();
            // Appending before the worker runs fixes the object's slot in the array, so results
            // keep runtime order.
            JsonUtils.put(instances, instance);
            workers.add(new DataSourcePopulator(instance, request, dsRuntime, fullFormat));
        }

        WorkManagerUtils.doWork(workers, null);
    }

    /**
     * Inner, non-static class so run can reach the enclosing resource's internalServerError. The
     * item, request and fullFormat values it uses come from BasePopulator.
     */
    protected class DataSourcePopulator extends BasePopulator {

        private JDBCDataSourceRuntimeMBean dataSourceRuntime;

        protected DataSourcePopulator(JSONObject instance,
                                      HttpServletRequest request,
                                      JDBCDataSourceRuntimeMBean dataSourceRuntime,
                                      boolean fullFormat) {
            super(instance, request, fullFormat);
            this.dataSourceRuntime = dataSourceRuntime;
        }

        @Override
        public void run() {

            try {

                // A runtime's parent is either the server runtime itself or an object one level
                // below it; the else branch reads the grandparent as the server runtime.
                WebLogicMBean parent = dataSourceRuntime.getParent();

                ServerRuntimeMBean serverRuntime;

                if (parent instanceof ServerRuntimeMBean) {
                    serverRuntime = (ServerRuntimeMBean)parent;
                } else {
                    // If the grandparent is not a ServerRuntimeMBean the cast throws, and the
                    // catch below reports it as a 500.
                    serverRuntime = (ServerRuntimeMBean)parent.getParent();
                }

                String server = serverRuntime.getName();

                JsonUtils.put(item, "server", server);

                // State is written in both formats; compact format returns right after it.
                MBeanUtils.fetchProperty(item, dataSourceRuntime, "state");

                if (!fullFormat) {
                    return;
                }

                // Each name is read from the runtime by MBeanUtils.fetchProperties and written
                // into this instance's object.
                MBeanUtils.fetchProperties(item, dataSourceRuntime, new String[] {
                    "enabled",
                    "VersionJDBCDriver",
                    "activeConnectionsAverageCount",
                    "activeConnectionsCurrentCount",
                    "activeConnectionsHighCount",
                    "connectionDelayTime",
                    "currCapacity",
                    "currCapacityHighCount",
                    "failedReserveRequestCount",
                    "failuresToReconnectCount",
                    "highestNumAvailable",
                    "leakedConnectionCount",
                    "numAvailable",
                    "numUnavailable",
                    "prepStmtCacheAccessCount",
                    "prepStmtCacheAddCount",
                    "prepStmtCacheDeleteCount",
                    "prepStmtCacheCurrentSize",
                    "prepStmtCacheHitCount",
                    "prepStmtCacheMissCount",
                    "reserveRequestCount",
                    "waitSecondsHighCount",
                    "waitingForConnectionCurrentCount",
                    "waitingForConnectionHighCount",
                    "waitingForConnectionTotal",
                    "waitingForConnectionSuccessTotal",
                    "waitingForConnectionFailureTotal",
                    "connectionsTotalCount"
                });

                // Only Oracle data source runtimes get the RCLB and affinity counters and the
                // racInstances array.
                if (dataSourceRuntime instanceof JDBCOracleDataSourceRuntimeMBean) {

                    JDBCOracleDataSourceRuntimeMBean odsRuntime = (JDBCOracleDataSourceRuntimeMBean)dataSourceRuntime;

                    MBeanUtils.fetchProperties(item, odsRuntime, new String[] {
                        "successfulRCLBBasedBorrowCount",
                        "failedRCLBBasedBorrowCount",
                        "successfulAffinityBasedBorrowCount",
                        "failedAffinityBasedBorrowCount"
                    });

                    // racInstances is attached first, then each RAC instance object is appended
                    // once its properties are fetched, so the array keeps the order of
                    // getInstances.
                    JSONArray racInstances = new JSONArray();
                    JsonUtils.put(item, "racInstances", racInstances);

                    JDBCOracleDataSourceInstanceRuntimeMBean[] odsInstanceRuntimes = odsRuntime.getInstances();

                    for (JDBCOracleDataSourceInstanceRuntimeMBean odsInstanceRuntime : odsInstanceRuntimes) {

                        JSONObject racInstance = new JSONObject();

                        MBeanUtils.fetchProperties(racInstance, odsInstanceRuntime, new String[] {
                            "instanceName",
                            "signature",
                            "state",
                            "currentWeight",
                            "affEnabled",
                            "activeConnectionsCurrentCount",
                            "reserveRequestCount",
                            "connectionsTotalCount",
                            "currCapacity",
                            "numAvailable",
                            "numUnavailable",
                            "enabled"
                        });

                        JsonUtils.put(racInstances, racInstance);
                    }
                }

            } catch (Exception e) {
                // The qualified this calls the outer resource's method; the exception is then
                // rethrown out of run.
                DataSourceResource.this.internalServerError(e);
                throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
            }
        }
    }

}
