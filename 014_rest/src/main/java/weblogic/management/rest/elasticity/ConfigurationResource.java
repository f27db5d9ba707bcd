/*
 * Exposes a REST endpoint that reads and changes the elasticity sampling configuration. GET
 * returns the shared configuration in seconds. POST validates the body and stores the new values
 * in milliseconds. It then builds the WLDF module text for the new rate and queues one worker per
 * server runtime taken from the request. Each worker removes the current module and deploys the
 * new one unless the module text is null.
 */
package weblogic.management.rest.elasticity;

import com.sun.jersey.spi.resource.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.json.JSONTokener;

import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.ExceptionUtils;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Jersey's Singleton makes one instance serve every request, so BaseResource's cached template is
 * loaded once for this endpoint.
 */
@Path("/elasticity-monitoring/configuration")
@Singleton
public class ConfigurationResource extends BaseResource
{
    
    private static final DebugLogger DEBUG =
        DebugLogger.getDebugLogger("DebugManagementServicesResource",ConfigurationResource.class);
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String getConfiguration()
    {
        if (DEBUG.isDebugEnabled())
        {
            DEBUG.debug("GET /elasticity-monitoring/configuration is called.");
        }
        
        int samplingRate;
        int maxTimeWindow;
        // Both values are copied under the lock, so a concurrent POST cannot give a mix of old and
        // new values.
        synchronized (configuration)
        {
            samplingRate = configuration.getSamplingRate();
            maxTimeWindow = configuration.getMaxTimeWindow();
        }
        
        JSONObject root = new JSONObject();
        JSONObject elasticityConfiguration = new JSONObject();
        JsonUtils.put(root, "elasticityConfiguration", elasticityConfiguration);
        // Integer division turns milliseconds into seconds, e.g. 30000 becomes 30.
        JsonUtils.put(elasticityConfiguration, "samplingRate", samplingRate / 1000);
        JsonUtils.put(elasticityConfiguration, "maxTimeWindow", maxTimeWindow / 1000);
        
        return root.toString();
    }
    
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateConfiguration(@Context HttpServletRequest request,
            @Context ServletContext context, String body)
    {
        if (DEBUG.isDebugEnabled())
        {
            DEBUG.debug("POST /elasticity-monitoring/configuration is called with body:\n" + body);
        }
        
        int samplingRate;
        int maxTimeWindow;
        try
        {
            // Expects {"elasticityConfiguration":{"samplingRate":n,"maxTimeWindow":m}}. Malformed
            // JSON, a missing object or a missing or non-integer samplingRate throws
            // JSONException, and the request gets 400 with that message.
            JSONObject root = new JSONObject(new JSONTokener(body));
            JSONObject elasticityConfiguration = root.getJSONObject("elasticityConfiguration");
            int samplingRateInSecs = elasticityConfiguration.getInt("samplingRate");
            // Nonzero rates below 10 s are raised to 10 s, so 5 becomes 10000 ms. A rate of 0
            // passes through, later makes getWldfModule return null, and so only removes the
            // module.
            if (samplingRateInSecs < 0)
            {
                return getErrorResponse(Status.BAD_REQUEST, "samplingRate, " + samplingRateInSecs + ", is negative.");
            }
            else if (samplingRateInSecs < 10 && samplingRateInSecs != 0)
            { 
                if (DEBUG.isDebugEnabled())
                {
                    DEBUG.debug("sampingRate, " + samplingRateInSecs + 
                            ", is below 10 seconds threshold. Use 10 seconds instead.");
                }
                samplingRateInSecs = 10;
            }
            samplingRate = samplingRateInSecs * 1000;
            // maxTimeWindow is optional and defaults to 600 s. Like samplingRate, it is multiplied
            // by 1000 in int arithmetic, so values above 2147483 seconds overflow.
            int maxTimeWindowInSecs = elasticityConfiguration.optInt("maxTimeWindow", 600);
            maxTimeWindow = maxTimeWindowInSecs * 1000;
        }
        catch (JSONException je)
        {
            return getErrorResponse(Status.BAD_REQUEST, je.getMessage());
        }

        // The configuration is stored before deployment, so a later IOException returns 500 but
        // leaves the new values in place.
        synchronized (configuration)
        {
            configuration.setSamplingRate(samplingRate);
            configuration.setMaxTimeWindow(maxTimeWindow);
        }
        
        try
        {
            String wldfModule = this.getWldfModule(context, samplingRate);
            Collection<WldfModuleDeploymentPopulator> workers = new ArrayList<WldfModuleDeploymentPopulator>();
            // One worker is built per server runtime returned for this request.
            ServerRuntimeMBean[] serverRuntimes = MBeanUtils.getServerRuntimes(request);
            for (ServerRuntimeMBean serverRuntime : serverRuntimes)
            {
                workers.add(new WldfModuleDeploymentPopulator(serverRuntime, wldfModule));
            }
            WorkManagerUtils.doWork(workers, null);
        }
        catch (IOException e)
        {
            ExceptionUtils.log(e);
            return getErrorResponse(Status.INTERNAL_SERVER_ERROR, e.getMessage());
        }
        return Response.ok().build();
    }
    
    /**
     * Task for one server. It always undeploys first, so a null module (rate 0) only removes the
     * existing module, and a non-null module replaces it.
     */
    private class WldfModuleDeploymentPopulator implements Runnable
    {
        private ServerRuntimeMBean serverRuntime;
        private String wldfModule;

        private WldfModuleDeploymentPopulator(ServerRuntimeMBean serverRuntime, String wldfModule)
        {
            this.serverRuntime = serverRuntime;
            this.wldfModule = wldfModule;
        }
        
        public void run()
        {
            undeployWldfModule(this.serverRuntime);
            if (wldfModule != null)
            {
                if (DEBUG.isDebugEnabled())
                {
                    DEBUG.debug("Deploy WLDF module descriptor to server " 
                            + this.serverRuntime.getName());
                }
                deployWldfModule(this.serverRuntime, this.wldfModule);
            }
        }
    }
}
