/*
 * Serves GET requests that list the domain's configured servers or return one by name. The list
 * endpoint adds an empty item per ServerMBean to the response, then runs a ServerPopulator for
 * each through WorkManagerUtils.doWork. Each populator calls populateServer on its own item. The
 * detail endpoint looks the server up and calls populateServer directly in full format.
 * populateServer writes name, lifecycle state and health, and in full format cluster, runtime and
 * JVM figures, stopping early when no server runtime is found. Lookup or population failures
 * become HTTP 500, and an unknown name becomes 404.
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

import org.codehaus.jettison.json.JSONObject;

import weblogic.health.HealthState;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.rest.common.CollectionResponse;
import weblogic.management.rest.common.ItemResponse;
import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.JRockitRuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * JAX-RS resource for getting Server information.
 */
@Path("/tenant-monitoring/servers/")
@Singleton
public class ServerResource extends BaseResource {

    private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugManagementServicesResource", ServerResource.class);

    /**
     * Gets server list.
     *
     * @return a CollectionResponse with server list.
     * @throws WebApplicationException if any exceptions occur.
     */
    @GET
    @Produces({ "text/html", "application/json", "application/xml" })
    public CollectionResponse getServers(@Context ThreadLocal<HttpServletRequest> tRequest,
                                         @DefaultValue("compact") @QueryParam("format") String format) throws WebApplicationException {

        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getServers() called with format " + format);
        }

        // This endpoint reads the request from an injected thread-local, while getServer takes it
        // directly.
        HttpServletRequest request = tRequest.get();

        CollectionResponse response = new CollectionResponse();

        Collection<ServerPopulator> workers = new ArrayList<ServerPopulator>();

        try {

            DomainMBean domain = MBeanUtils.getDomain(request);

            ServerMBean[] servers = domain.getServers();
            
            for (ServerMBean server : servers) {

                JSONObject item = new JSONObject();
                // The empty item is added before it is populated, so response order matches
                // domain.getServers.
                response.addItem(item);

                // isFullFormat is applied to the format, which defaults to compact.
                workers.add(new ServerPopulator(item, request, server, isFullFormat(format)));
            }

            // All workers are handed over together after the loop; an exception from setting them
            // up or from doWork becomes a 500.
            WorkManagerUtils.doWork(workers, null);

        } catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }

        return response;
    }

    /**
     * Gets server details.
     *
     * @param serverName the serverName.
     * @return an ItemResponse with server details.
     * @throws WebApplicationException if any exceptions occur.
     */
    @GET
    @Path("{server}/")
    @Produces({ "text/html", "application/json", "application/xml" })
    public ItemResponse getServer(@Context HttpServletRequest request,
                                  @PathParam("server") String serverName) throws WebApplicationException {

        if (DEBUG.isDebugEnabled()) {
            DEBUG.debug("getServer() called for server " + serverName);
        }

        ServerMBean server;

        try {

            // lookupServer returning null leads to the 404 below; an exception here is a 500
            // instead.
            server = MBeanUtils.getDomain(request).lookupServer(serverName);

        } catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }

        // Outside the try, so the NotFoundException is not converted into a 500.
        if (server == null) {

            String msg = "Server, " + serverName + ", is not found";

            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug(msg);
            }

            throw new NotFoundException(msg);
        }

        ItemResponse response = new ItemResponse();
        JSONObject item = response.getItem();

        // Details are always full format and run on the calling thread, with no worker.
        populateServer(item, request, server, true);

        return response;
    }

    /**
     * Writes into the given item in place. Exceptions are caught and rethrown as
     * WebApplicationException here, so a ServerPopulator's run throws that type too.
     */
    private void populateServer(JSONObject item,
                                HttpServletRequest request,
                                ServerMBean server,
                                boolean fullFormat) throws WebApplicationException {

        try {

            String serverName = server.getName();

            JsonUtils.put(item, "name", serverName);

            ServerLifeCycleRuntimeMBean serverLifeCycle =
                MBeanUtils.getServerLifeCycleRuntime(request, serverName);

            // Without a lifecycle runtime the item has no state key.
            if (serverLifeCycle != null) {
                MBeanUtils.fetchProperty(item, serverLifeCycle, "state");
            }

            ServerRuntimeMBean serverRuntime = MBeanUtils.getServerRuntime(request, serverName);

            // Without a server runtime the item holds only name and possibly state: no health,
            // even in full format.
            if (serverRuntime == null) {
                return;
            }

            HealthState healthState =
                MBeanUtils.getIntegratedHealthState(request, serverRuntime);
            // The integrated health state's numeric code is turned into its string form by
            // HealthState.mapToString; health is written in compact format too.
            JsonUtils.put(item, "health", HealthState.mapToString(healthState.getState()));

            if (!fullFormat) {
                return;
            }

            // Read from the configuration ServerMBean, not from the runtime.
            MBeanUtils.fetchProperty(item, server, "clusterName", "Cluster");

            MBeanUtils.fetchProperties(item, serverRuntime, new String[] {
                "currentMachine",
                "weblogicVersion",
                "openSocketsCurrentCount"
            });

            JVMRuntimeMBean jvmRuntime = serverRuntime.getJVMRuntime();

            // When the JVM runtime is null, heap, Java and OS fields are left out.
            if (jvmRuntime != null) {
                
                MBeanUtils.fetchProperties(item, jvmRuntime, new String[] {
                    "heapSizeCurrent",
                    "heapFreeCurrent",
                    "heapSizeMax",
                    "javaVersion",
                    "oSName",
                    "oSVersion"
                });

                // Processor load is added only when the JVM runtime is a JRockitRuntimeMBean.
                if (jvmRuntime instanceof JRockitRuntimeMBean) {

                    JRockitRuntimeMBean jrockitRuntime = (JRockitRuntimeMBean)jvmRuntime;

                    MBeanUtils.fetchProperty(item, jrockitRuntime, "jvmProcessorLoad");
                }
            }

        } catch (Exception e) {
            internalServerError(e);
            throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Worker wrapper whose run delegates to populateServer with the item, request and fullFormat
     * it inherits from BasePopulator.
     */
    private class ServerPopulator extends BasePopulator {

        private ServerMBean server;

        private ServerPopulator(JSONObject item,
                                HttpServletRequest request,
                                ServerMBean server,
                                boolean fullFormat) {
            super(item, request, fullFormat);
            this.server = server;
        }

        @Override
        public void run() {
            ServerResource.this.populateServer(item, request, server, fullFormat);
        }
    }

}
