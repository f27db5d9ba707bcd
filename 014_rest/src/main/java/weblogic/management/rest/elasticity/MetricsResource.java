/*
 * Serves a JSON GET endpoint that reports elasticity metrics for each server runtime visible to
 * the request. For every server it deploys the ElasticityMonitoringWLDFModule when the lookup
 * finds none, then queues a WldfDataAccessPopulator that reads harvested archive records from
 * beginTime onward. Records are grouped into Snapshot objects by timestamp and written into that
 * server's JSON object. The workers run through WorkManagerUtils.doWork, and the whole object is
 * serialized once that call returns.
 */
package weblogic.management.rest.elasticity;

import com.sun.jersey.spi.resource.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import weblogic.diagnostics.accessor.DataRecord;
import weblogic.diagnostics.archive.ArchiveConstants;
import weblogic.management.jmx.MBeanServerInvocationHandler;
import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.ExceptionUtils;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WLDFAccessRuntimeMBean;
import weblogic.management.runtime.WLDFControlRuntimeMBean;
import weblogic.management.runtime.WLDFDataAccessRuntimeMBean;
import weblogic.management.runtime.WLDFRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

@Path("/elasticity-monitoring/metrics")
@Singleton
public class MetricsResource extends BaseResource {

  private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugManagementServicesResource", MetricsResource.class);

  /**
   * Caps how many archive records are read per server, so one request's work stays bounded no
   * matter how large the time window is.
   */
  private static final int MAX_LOG_ENTRIES = 5000;

  /**
   * Harvested attributes the populator's switch understands; each record carries one attribute
   * value.
   */
  private static enum Attribute {
    HEAPFREECURRENT,
    HEAPSIZECURRENT,
    EXECUTETHREADTOTALCOUNT,
    EXECUTETHREADIDLECOUNT,
    OPENSESSIONSCURRENTCOUNT,
    SESSIONSOPENEDTOTALCOUNT
  };
  /**
   * Keys are the exact, case-sensitive attribute names found in the archive; a record whose name
   * is not a key is skipped.
   */
  private static final HashMap<String, Attribute> attrMap = new HashMap<String, Attribute>();
  /**
   * Matched exactly against resolved context roots, including the bare root "/", so session counts
   * for these applications never reach the output.
   */
  private static final Set<String> excludedContextRoots = new HashSet<String>();
  static {
    attrMap.put("HeapFreeCurrent", Attribute.HEAPFREECURRENT);
    attrMap.put("HeapSizeCurrent", Attribute.HEAPSIZECURRENT);
    attrMap.put("ExecuteThreadTotalCount", Attribute.EXECUTETHREADTOTALCOUNT);
    attrMap.put("ExecuteThreadIdleCount", Attribute.EXECUTETHREADIDLECOUNT);
    attrMap.put("OpenSessionsCurrentCount", Attribute.OPENSESSIONSCURRENTCOUNT);
    attrMap.put("SessionsOpenedTotalCount", Attribute.SESSIONSOPENEDTOTALCOUNT);

    // exclude these system context roots from all statistics
    excludedContextRoots.add("/bea_wls_internal");
    excludedContextRoots.add("/bea_wls_management_internal2");
    excludedContextRoots.add("/bea_wls_diagnostics");
    excludedContextRoots.add("/bea_wls_cluster_internal");
    excludedContextRoots.add("/bea_wls_deployment_internal");
    excludedContextRoots.add("/management");
    excludedContextRoots.add("/_async");
    excludedContextRoots.add("/console");
    excludedContextRoots.add("/consolehelp");
    excludedContextRoots.add("/bea-guardian-agent");
    excludedContextRoots.add("/wls-wsat");
    excludedContextRoots.add("/wls-cat");
    excludedContextRoots.add("/ws_utc");
    excludedContextRoots.add("/");
    excludedContextRoots.add("/em");
    excludedContextRoots.add("/dms");
    excludedContextRoots.add("/inspection.wsil");
    excludedContextRoots.add("/wsm-pm");
    excludedContextRoots.add("/wsm-pmrest");
    excludedContextRoots.add("/Diagnostic");
  }

  /**
   * Column positions are resolved once, at class load, for the column set selected by 2;
   * DataRecord.get reads fields by these positions.
   */
  private static final int COLUMN_INDEX_TIMESTAMP =
      ArchiveConstants.getColumnIndex(2, "TIMESTAMP");
  private static final int COLUMN_INDEX_NAME =
      ArchiveConstants.getColumnIndex(2, "NAME");
  private static final int COLUMN_INDEX_ATTRNAME =
      ArchiveConstants.getColumnIndex(2, "ATTRNAME");
  private static final int COLUMN_INDEX_ATTRVALUE =
      ArchiveConstants.getColumnIndex(2, "ATTRVALUE");

  /**
   * A beginTime of -1 (the default) lets each populator substitute now minus the configured
   * maximum window; an indentFactor above zero pretty-prints the response.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  public Response getMetrics(@Context HttpServletRequest request, @Context ServletContext context,
      @DefaultValue( "-1" ) @QueryParam( "beginTime" ) long beginTime,
      @DefaultValue( "-1" ) @QueryParam( "indentFactor" ) int indentFactor) {

    if (DEBUG.isDebugEnabled()) {
      DEBUG.debug("GET /elasticity-monitoring/metrics is called" + ((beginTime != -1) ? (" with beginTime " + beginTime) : ""));
    }

    JSONObject elasticityMetrics = new JSONObject();
    JSONArray servers = new JSONArray();
    // The array is attached before it is filled, so later in-place additions appear in the
    // serialized result.
    JsonUtils.put(elasticityMetrics, "elasticityMetrics", servers);
    try {
      Collection<WldfDataAccessPopulator> workers = new ArrayList<WldfDataAccessPopulator>();

      ServerRuntimeMBean[] serverRuntimes = MBeanUtils.getServerRuntimes(request);
      for (ServerRuntimeMBean serverRuntime : serverRuntimes) {
        JSONObject server = new JSONObject();
        // Each server object is appended before its worker fills it, so output order follows the
        // server runtime order, not worker completion order.
        JsonUtils.put(servers, server);

        // deploy the elasticity monitoring WLDF module, if not already deployed
        WLDFControlRuntimeMBean controlRuntime = serverRuntime.getWLDFRuntime()
            .getWLDFControlRuntime();
        WLDFSystemResourceControlRuntimeMBean control = controlRuntime
            .lookupSystemResourceControl("ElasticityMonitoringWLDFModule");
        // Deployment happens only when no control is found; if getWldfModule returns null, nothing
        // is deployed but the populator is still queued and reads whatever archive data exists.
        if (control == null) {
          String wldfModule = getWldfModule(context, configuration.getSamplingRate());
          if (wldfModule != null) {
            if (DEBUG.isDebugEnabled()) {
              DEBUG.debug("Deploy WLDF module descriptor to server " + serverRuntime.getName());
            }
            deployWldfModule(serverRuntime, wldfModule);
          }
        }

        workers.add(new WldfDataAccessPopulator(server, serverRuntime, beginTime));
      }

      // The entity is built right after this call, so it holds whatever the populators have
      // written into their server objects by then.
      WorkManagerUtils.doWork(workers, null);
    }
    catch (IOException e) {
      ExceptionUtils.log(e);
      return getErrorResponse(Response.Status.INTERNAL_SERVER_ERROR, e.getMessage());
    }

    String entity;
    try {
      // A JSONException here yields a 500 even though the worker data was gathered.
      entity = (indentFactor > 0) ? elasticityMetrics.toString(indentFactor) : elasticityMetrics.toString();
    }
    catch (JSONException e) {
      return getErrorResponse(Response.Status.INTERNAL_SERVER_ERROR, e.getMessage());
    }
    return Response.ok().entity(entity).build();
  }

  /**
   * Inner, non-static class, so run() can read the enclosing resource's configuration; each
   * instance writes only into its own server object.
   */
  private class WldfDataAccessPopulator implements Runnable {

    /**
     * Filter passed to the archive so only records from the elasticity monitoring module are
     * returned.
     */
    private static final String QUERY = "WLDFMODULE='ElasticityMonitoring'";

    private JSONObject server;
    private ServerRuntimeMBean serverRuntime;
    /**
     * Mutable: run() replaces a negative value with a computed start time.
     */
    private long beginTime;

    private WldfDataAccessPopulator(JSONObject server, ServerRuntimeMBean serverRuntime, long beginTime) {
      this.server = server;
      this.serverRuntime = serverRuntime;
      this.beginTime = beginTime;
    }

    @Override
    public void run() {
      try {
        // Caches MBean name to context root for this run, so the proxy lookup is done once per
        // name rather than once per record.
        HashMap<String, String> contextRootMap = new HashMap<String, String>();

        String serverName = serverRuntime.getName();
        JsonUtils.put(server, "server", serverName);

        // get server max JVM memory
        long heapSizeMax = serverRuntime.getJVMRuntime().getHeapSizeMax();
        JsonUtils.put(server, "jvmMemoryMax", heapSizeMax);

        WLDFRuntimeMBean runtime = serverRuntime.getWLDFRuntime();
        WLDFAccessRuntimeMBean accessRuntime = runtime.getWLDFAccessRuntime();
        WLDFDataAccessRuntimeMBean dataAccess = accessRuntime
            .lookupWLDFDataAccessRuntime("HarvestedDataArchive");

        // Example: a window of 600000 ms at a current time of 1000000 gives a beginTime of 400000.
        if (beginTime < 0) {
          beginTime = System.currentTimeMillis() - configuration.getMaxTimeWindow();
        }
        MBeanServerConnection msConn;
        // The admin server uses the runtime connection with names as stored; other servers go
        // through the domain runtime connection, which needs a Location key appended.
        if (serverRuntime.isAdminServer()) {
          msConn = MBeanUtils.getRuntimeMSConn();
        }
        else {
          msConn = MBeanUtils.getDomainRuntimeMSConn();
        }

        int count = 0;
        // Insertion order is kept, so snapshots are emitted in the order their timestamps first
        // appear in the record stream.
        LinkedHashMap<Long, Snapshot> snapshotsMap = new LinkedHashMap<Long, Snapshot>();
        if (DEBUG.isDebugEnabled()) {
          DEBUG.debug("Retrieve elasticity monitoring data from " + serverName + " , starting from timestamp " + beginTime);
        }
        Iterator iterator = dataAccess.retrieveDataRecords(beginTime, QUERY);
        // Post-increment means count ends above MAX_LOG_ENTRIES only when the cap check itself
        // ended the loop; running out of records with fewer than the cap leaves it at or below the
        // cap.
        while ((count++ < MAX_LOG_ENTRIES) && iterator.hasNext()) {
          DataRecord dataRecord = (DataRecord) iterator.next();
          Long timestamp = (Long) dataRecord.get(COLUMN_INDEX_TIMESTAMP);
          Snapshot snapshot = snapshotsMap.get(timestamp);
          if (snapshot == null) {
            snapshot = new Snapshot(timestamp);
            snapshotsMap.put(timestamp, snapshot);
          }
          Object value = dataRecord.get(COLUMN_INDEX_ATTRVALUE);
          String attrName = (String) dataRecord.get(COLUMN_INDEX_ATTRNAME);
          // The snapshot for this timestamp already exists, so a timestamp carrying only unknown
          // attributes still yields a snapshot with zero values.
          Attribute attribute = attrMap.get(attrName);
          if (attribute == null) {
            continue;
          }

          switch (attribute) {
            case HEAPSIZECURRENT:
              snapshot.setJvmMemoryCommitted((Long) value);
              break;
            case HEAPFREECURRENT:
              // Used memory is measured against the maximum heap, not the current size: with a max
              // of 1024 and 300 free, used is 724.
              snapshot.setJvmMemoryUsed(heapSizeMax - (Long) value);
              break;
            case EXECUTETHREADTOTALCOUNT:
              // The cast expects an Integer; any other type throws, which the outer catch turns
              // into a 500.
              snapshot.setThreadStatsTotalCount((Integer) value);
              break;
            case EXECUTETHREADIDLECOUNT:
              snapshot.setThreadStatsIdleCount((Integer) value);
              break;
            case OPENSESSIONSCURRENTCOUNT:
            case SESSIONSOPENEDTOTALCOUNT:
              String name = (String) dataRecord.get(COLUMN_INDEX_NAME);
              String contextRoot = contextRootMap.get(name);
              if (contextRoot == null) {
                ObjectName objName;
                try {
                  // The ObjectName is built from the record's NAME column, matching the connection
                  // chosen above.
                  if (serverRuntime.isAdminServer()) {
                    objName = new ObjectName(name);
                  }
                  else {
                    objName = new ObjectName(name + ",Location=" + serverName);
                  }
                }
                catch (Exception e) {
                  // A malformed name skips this record without caching, so the next record with
                  // that name tries again.
                  continue;
                }
                try {
                  WebAppComponentRuntimeMBean webAppComp = (WebAppComponentRuntimeMBean) MBeanServerInvocationHandler
                      .newProxyInstance(msConn, objName);
                  if (webAppComp != null) {
                    contextRoot = webAppComp.getContextRoot();
                  }
                }
                catch (Exception e) {
                  // fall back to deriving the context root from the MBean name
                  String nameProp = objName.getKeyProperty("Name");
                  if (nameProp == null) {
                    continue;
                  }
                  if (nameProp.startsWith(serverName + "_")) {
                    contextRoot = nameProp.substring(serverName.length() + 1);
                  }
                  else {
                    contextRoot = nameProp;
                  }
                }
                // Both the proxy result and the fallback are cached, so later records for this
                // MBean skip the lookup.
                contextRootMap.put(name, contextRoot);
              }

              if (!excludedContextRoots.contains(contextRoot)) {
                // Same attribute as the switch case; it separates the two session counters that
                // share this branch.
                if (attrMap.get(attrName) == Attribute.OPENSESSIONSCURRENTCOUNT) {
                  // Values are added, not replaced, so several MBeans mapping to one context root
                  // in the same snapshot are summed.
                  snapshot.setHttpSessionsActiveCount(contextRoot, (Integer) value);
                }
                else {
                  snapshot.setHttpSessionsCreatedCount(contextRoot, (Integer) value);
                }
              }
              break;
            default:
              break;
          }
        }
        // Only logs the truncation; the snapshots gathered so far are still returned.
        if ((count > MAX_LOG_ENTRIES) && DEBUG.isDebugEnabled()) {
          DEBUG.debug("Max log entries " + MAX_LOG_ENTRIES + " reached for retrieving elasticity monitoring data from " + serverName);
        }

        // Snapshots are written only after the loop, so a failure during reading leaves this
        // server without a snapshots array.
        JSONArray snashots = new JSONArray();
        JsonUtils.put(server, "snapshots", snashots);
        for (Snapshot snapshot : snapshotsMap.values()) {
          JsonUtils.put(snashots, snapshot.toJSON());
        }
      }
      catch (Exception e) {
        ExceptionUtils.log(e);
        throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
      }
    }
  }

  /**
   * Holds the values harvested at one timestamp; numeric fields stay zero when their attribute
   * never appears for that timestamp.
   */
  private static class Snapshot {

    private long timestamp;
    private long committed;
    private long used;
    private int totalCount;
    private int idleCount;
    private HashMap<String, JSONObject> httpSessionsMap;

    public Snapshot(long timestamp) {
      this.timestamp = timestamp;
      this.httpSessionsMap = new HashMap<String, JSONObject>();
    }

    public void setJvmMemoryCommitted(long value) {
      this.committed = value;
    }

    public void setJvmMemoryUsed(long value) {
      this.used = value;
    }

    public void setThreadStatsTotalCount(int value) {
      this.totalCount = value;
    }

    public void setThreadStatsIdleCount(int value) {
      this.idleCount = value;
    }

    /**
     * Accumulates rather than sets: createdCount values of 3 and 4 for "/shop" give 7, because
     * optInt returns 0 for the first call.
     */
    public void setHttpSessionsCreatedCount(String contextRoot, int value) {
      JSONObject httpSession = getHttpSession(contextRoot);
      int createdCount = httpSession.optInt("createdCount") + value;
      JsonUtils.put(httpSession, "createdCount", createdCount);
    }

    /**
     * Accumulates the same way as createdCount, starting from 0 for a new context root.
     */
    public void setHttpSessionsActiveCount(String contextRoot, int value) {
      JSONObject httpSession = getHttpSession(contextRoot);
      int activeCount = httpSession.optInt("activeCount") + value;
      JsonUtils.put(httpSession, "activeCount", activeCount);
    }

    public JSONObject toJSON() {
      JSONObject json = new JSONObject();
      JsonUtils.put(json, "timestamp", timestamp);

      JSONObject jvmMemory = new JSONObject();
      JsonUtils.put(jvmMemory, "committed", committed);
      JsonUtils.put(jvmMemory, "used", used);
      JsonUtils.put(json, "jvmMemory", jvmMemory);

      JSONObject threadStats = new JSONObject();
      // Alive threads are derived: 20 total and 5 idle give an aliveCount of 15.
      JsonUtils.put(threadStats, "aliveCount", totalCount - idleCount);
      JsonUtils.put(threadStats, "idleCount", idleCount);
      JsonUtils.put(json, "threadStats", threadStats);

      JSONArray httpSessions = new JSONArray();
      // The array order follows HashMap iteration, not the order context roots were first seen.
      for (JSONObject httpSession : httpSessionsMap.values()) {
        httpSessions.put(httpSession);
      }
      JsonUtils.put(json, "httpSessions", httpSessions);

      return json;
    }

    /**
     * Creates the per-context-root entry on first use, with its contextRoot key set, so both
     * counters land in one object.
     */
    private JSONObject getHttpSession(String contextRoot) {
      JSONObject httpSession = httpSessionsMap.get(contextRoot);
      if (httpSession == null) {
        httpSession = new JSONObject();
        JsonUtils.put(httpSession, "contextRoot", contextRoot);
        httpSessionsMap.put(contextRoot, httpSession);
      }
      return httpSession;
    }
  }
}
