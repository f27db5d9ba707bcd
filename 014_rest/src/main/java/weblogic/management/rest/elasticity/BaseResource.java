/*
 * Shared base for the elasticity resources. It holds a process-wide sampling configuration and
 * deploys or removes a WLDF system resource module on a server. getWldfModule loads
 * /WEB-INF/wldf.xml once per instance, caches it, and puts the sampling rate in place of the
 * _SAMPLINGRATE_ placeholder. deployWldfModule creates and enables a control under a fixed module
 * name, and undeployWldfModule destroys any control that has that name. ConfigurationResource
 * undeploys before every deploy.
 */
package weblogic.management.rest.elasticity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletContext;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WLDFControlRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;

public class BaseResource
{

    protected final String WLDFMODULENAME = "ElasticityMonitoringWLDFModule";
    /**
     * Static, so all instances and threads share it. ConfigurationResource reads and writes it
     * only inside synchronized (configuration) blocks, so the two values change together.
     */
    protected static final Configuration configuration = new Configuration();
    protected static final JSONArray messages = new JSONArray();

    /**
     * Cached text of /WEB-INF/wldf.xml, filled by this instance's first getWldfModule call.
     */
    protected String wldfModuleTemplate = null;

    protected String getWldfModule(ServletContext context, int samplingRate)
            throws IOException
    {
        if (this.wldfModuleTemplate == null)
        {
            this.wldfModuleTemplate = this.getWldfModuleTemplate(context);
        }
        String wldfModule = null;
        // Rates below 10000 ms, including 0, give null, and ConfigurationResource then only
        // undeploys. For example, 30000 replaces every "_SAMPLINGRATE_" with "30000".
        if (samplingRate >= 10 * 1000)
        {
            wldfModule = this.wldfModuleTemplate.replace("_SAMPLINGRATE_",
                    Integer.toString(samplingRate));
        }
        return wldfModule;
    }

    protected void deployWldfModule(ServerRuntimeMBean serverRuntime,
            String wldfModule)
    {
        WLDFControlRuntimeMBean controlRuntime = serverRuntime.getWLDFRuntime().getWLDFControlRuntime();
        // The control is enabled only when creation returns a non-null control that is still
        // disabled.
        WLDFSystemResourceControlRuntimeMBean resourceControl = controlRuntime.createSystemResourceControl(WLDFMODULENAME,
            wldfModule);
        if (resourceControl != null && !resourceControl.isEnabled())
        {
            resourceControl.setEnabled(true);
        }
    }

    protected void undeployWldfModule(ServerRuntimeMBean serverRuntime)
    {
        WLDFControlRuntimeMBean controlRuntime = serverRuntime.getWLDFRuntime().getWLDFControlRuntime();
        // A null lookup means no module with this name is deployed, so there is nothing to
        // destroy.
        WLDFSystemResourceControlRuntimeMBean control = controlRuntime.lookupSystemResourceControl(WLDFMODULENAME);
        if (control != null)
        {
            controlRuntime.destroySystemResourceControl(control);
        }
    }

    private String getWldfModuleTemplate(ServletContext context)
            throws IOException
    {
        BufferedReader reader = null;
        try
        {
            // If the file is absent, getResourceAsStream returns null and the InputStreamReader
            // constructor throws NullPointerException.
            reader = new BufferedReader(new InputStreamReader(context.getResourceAsStream("/WEB-INF/wldf.xml")));
            String text = "";
            StringBuilder sb = new StringBuilder();
            while ((text = reader.readLine()) != null)
            {
                // readLine strips line terminators and none are added back, so the template
                // becomes one line with the original lines joined directly.
                sb.append(text);
            }
            return sb.toString();
        }
        finally
        {
            // A failure to close is swallowed so that it does not replace the returned text or an
            // exception already thrown.
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException ex)
            {
            // Do nothing.
            }
        }
    }
    
    /**
     * Builds a response with the given status and a JSON entity such as
     * {"errorCode":400,"errorMessage":msg}.
     */
    protected static Response getErrorResponse(Status status, String msg)
    {
        JSONObject err = new JSONObject();
        JsonUtils.put(err, "errorCode", status.getStatusCode());
        JsonUtils.put(err, "errorMessage", msg);
        return Response.status(status).entity(err).build();
    }
    
    protected static void debug(DebugLogger DEBUG, String msg)
    {
        if (DEBUG.isDebugEnabled())
        {
            DEBUG.debug(msg);
        }
    }
    
    /**
     * Both values are kept in milliseconds, and the REST layer converts them to and from seconds.
     * The defaults are 30 s sampling and a 600 s window.
     */
    protected static class Configuration
    {
        
        private int samplingRate; // in milliseconds
        private int maxTimeWindow; // in milliseconds
        
        private Configuration()
        {
            this.samplingRate = 30 * 1000;
            this.maxTimeWindow = 600 * 1000;
        }
        
        private Configuration(int samplingRate, int maxTimeWindow)
        {
            this.samplingRate = samplingRate;
            this.maxTimeWindow = maxTimeWindow;
        }

        public int getSamplingRate()
        {
            return samplingRate;
        }

        public void setSamplingRate(int samplingRate)
        {
            this.samplingRate = samplingRate;
        }

        public int getMaxTimeWindow()
        {
            return maxTimeWindow;
        }

        public void setMaxTimeWindow(int maxTimeWindow)
        {
            this.maxTimeWindow = maxTimeWindow;
        }
        
        public String toString()
        {
            return "samplingRate: " + this.samplingRate + " maxTimeWindow: " + this.maxTimeWindow;
        }
    }
}
