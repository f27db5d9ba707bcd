/*
 * Starts the webapp from src/main/webapp in an embedded Jetty on a free loopback port. The tests
 * then call its tenant-monitoring and elasticity-monitoring resources over HTTP and check the
 * JSON, XML and HTML answers against the domain that StandInDomain serves. All tests share one
 * server and one domain: start runs once before them and stop once after.
 * configurationReadAndChange restores the sampling rate of 30 and the window of 600 that other
 * tests expect. The helpers json, get, post and read turn each exchange into a status and body
 * pair.
 */
package weblogic.management.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;
import weblogic.management.standin.StandInDomain;

/**
 * The webapp in an embedded Jetty on 127.0.0.1, over the stand-in domain its listener starts.
 */
class MonitoringRestTest {

    /**
     * MB is 1,048,576 bytes, so 1024 * MB is 1,073,741,824, a one-gigabyte figure.
     */
    private static final long MB = 1024L * 1024L;
    private static Server server;
    /**
     * Holds scheme, host and bound port with no trailing slash, so each path given to get or json
     * starts with '/'.
     */
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick any free port; the real one is only known after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Parent-first class loading lets the webapp use the classes on the test class path, so
        // StandInDomain.getCurrent() in control and in the archive test reaches the same domain
        // the webapp serves.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        // The connector reports its bound port only after server.start(), which is why base is set
        // last.
        base = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    // Tenant monitoring

    @Test
    void serversCompactAndFull() throws Exception {
        JSONArray items = json("/tenant-monitoring/servers").getJSONObject("body").getJSONArray("items");
        // All four configured servers are listed, running or not; index 2 is ms2 and index 3 is a
        // shut-down server.
        assertEquals(4, items.length());
        JSONObject ms2 = items.getJSONObject(2);
        assertEquals("ms2", ms2.getString("name"));
        assertEquals("RUNNING", ms2.getString("state"));
        // ms2's own health is OK, but the shop application on it warns
        assertEquals("HEALTH_WARN", ms2.getString("health"));
        // The compact format leaves heap figures out; only format=full adds them.
        assertFalse(ms2.has("heapSizeMax"));
        JSONObject ms3 = items.getJSONObject(3);
        assertEquals("SHUTDOWN", ms3.getString("state"));
        // A shut-down server reports no health key at all, not a null one.
        assertFalse(ms3.has("health"));

        JSONArray full = json("/tenant-monitoring/servers?format=full").getJSONObject("body").getJSONArray("items");
        assertEquals(1024 * MB, full.getJSONObject(1).getLong("heapSizeMax"));
        assertEquals("Cluster-0", full.getJSONObject(1).getString("clusterName"));
        assertFalse(full.getJSONObject(3).has("heapSizeMax"));

        JSONObject ms1 = json("/tenant-monitoring/servers/ms1").getJSONObject("body").getJSONObject("item");
        assertEquals("machine-1", ms1.getString("currentMachine"));
        assertEquals(0.25d, ms1.getDouble("jvmProcessorLoad"));
        JSONObject admin = json("/tenant-monitoring/servers/AdminServer").getJSONObject("body").getJSONObject("item");
        // The administration server is in no cluster. Its clusterName is present as JSON null
        // while jvmProcessorLoad is absent, so these checks tell a null value from a missing key.
        assertTrue(admin.isNull("clusterName"));
        assertFalse(admin.has("jvmProcessorLoad"));
    }

    @Test
    void unknownNamesAndHiddenApplicationsAreNotFound() throws Exception {
        // get is used here because json would assert status 200; index 0 of its result is the
        // status code.
        assertEquals(404, get("/tenant-monitoring/servers/nosuch", "application/json")[0]);
        assertEquals(404, get("/tenant-monitoring/clusters/nosuch", "application/json")[0]);
        assertEquals(404, get("/tenant-monitoring/datasources/nosuch", "application/json")[0]);
        // console exists but is hidden, so it answers 404 just like an unknown name.
        assertEquals(404, get("/tenant-monitoring/applications/console", "application/json")[0]);
    }

    @Test
    void clusters() throws Exception {
        JSONArray compact = json("/tenant-monitoring/clusters").getJSONObject("body").getJSONArray("items");
        assertEquals(1, compact.length());
        // Member servers in the cluster list carry no clusterMaster flag; the single-cluster view
        // adds it.
        assertFalse(compact.getJSONObject(0).getJSONArray("servers").getJSONObject(0).has("clusterMaster"));

        JSONObject cluster = json("/tenant-monitoring/clusters/Cluster-0").getJSONObject("body").getJSONObject("item");
        JSONArray servers = cluster.getJSONArray("servers");
        assertEquals(2, servers.length());
        assertEquals("ms1", servers.getJSONObject(0).getString("name"));
        assertTrue(servers.getJSONObject(0).getBoolean("clusterMaster"));
        assertFalse(servers.getJSONObject(1).getBoolean("clusterMaster"));
        assertEquals(300, servers.getJSONObject(1).getLong("fragmentsSentCount"));
    }

    @Test
    void dataSources() throws Exception {
        JSONArray items = json("/tenant-monitoring/datasources").getJSONObject("body").getJSONArray("items");
        // Three data sources are configured; the third runs nowhere, so its instances array is
        // present but empty.
        assertEquals(3, items.length());
        JSONObject orders = items.getJSONObject(0);
        assertEquals("Generic", orders.getString("type"));
        assertEquals(2, orders.getJSONArray("instances").length());
        JSONObject ms2 = orders.getJSONArray("instances").getJSONObject(1);
        assertEquals("ms2", ms2.getString("server"));
        assertEquals("Running", ms2.getString("state"));
        // Connection counts only appear in the single data source view.
        assertFalse(ms2.has("activeConnectionsCurrentCount"));
        assertEquals("GridLink", items.getJSONObject(1).getString("type"));
        assertEquals(0, items.getJSONObject(2).getJSONArray("instances").length());

        JSONObject catalog = json("/tenant-monitoring/datasources/CatalogDS").getJSONObject("body").getJSONObject("item");
        JSONObject instance = catalog.getJSONArray("instances").getJSONObject(0);
        assertEquals("AdminServer", instance.getString("server"));
        assertEquals(3, instance.getInt("activeConnectionsCurrentCount"));
        assertEquals(120, instance.getLong("successfulRCLBBasedBorrowCount"));
        assertEquals("catalog2", instance.getJSONArray("racInstances").getJSONObject(1).getString("instanceName"));

        // configured but running nowhere: found, with no instances
        JSONObject archive = json("/tenant-monitoring/datasources/ArchiveDS").getJSONObject("body").getJSONObject("item");
        assertEquals("Generic", archive.getString("type"));
        assertEquals(0, archive.getJSONArray("instances").length());
    }

    @Test
    void applications() throws Exception {
        JSONArray items = json("/tenant-monitoring/applications").getJSONObject("body").getJSONArray("items");
        assertEquals(2, items.length(), "the internal console application is hidden");
        JSONObject shop = items.getJSONObject(0);
        assertEquals("ear", shop.getString("type"));
        assertEquals("STATE_ACTIVE", shop.getString("state"));
        assertEquals("HEALTH_WARN", shop.getString("health"));
        // Work manager details only appear in the single-application view.
        assertFalse(shop.has("workManagers"));

        JSONObject response = json("/tenant-monitoring/applications/shop");
        // An empty messages array means every part of shop was read without error.
        assertEquals(0, response.getJSONArray("messages").length());
        JSONObject full = response.getJSONObject("body").getJSONObject("item");
        assertEquals("Cluster-0", full.getJSONArray("targetStates").getJSONObject(0).getString("target"));
        JSONArray dataSources = full.getJSONArray("dataSources");
        assertEquals(2, dataSources.length());
        assertEquals("ShopLocalDS", dataSources.getJSONObject(1).getString("name"));
        assertEquals("ms2", dataSources.getJSONObject(1).getString("server"));
        // per server: the application's default work manager, the web and the EJB component's
        assertEquals(6, full.getJSONArray("workManagers").length());
        assertEquals(2, full.getJSONArray("minThreadsConstraints").length());
        assertEquals(2, full.getJSONArray("maxThreadsConstraints").length());
        JSONObject rc = full.getJSONArray("requestClasses").getJSONObject(0);
        assertEquals("fair share", rc.getString("requestClassType"));
    }

    @Test
    void unreadableDescriptorIsAnErrorMessageNotAFailure() throws Exception {
        // The descriptor of reports cannot be read, yet json still sees status 200. The failure
        // comes back as an ERROR message naming the application, next to an empty dataSources
        // list.
        JSONObject response = json("/tenant-monitoring/applications/reports");
        JSONObject message = response.getJSONArray("messages").getJSONObject(0);
        assertEquals("ERROR", message.getString("severity"));
        assertTrue(message.getString("message").contains("reports"));
        assertEquals(0, response.getJSONObject("body").getJSONObject("item").getJSONArray("dataSources").length());
    }

    @Test
    void formatsFollowTheAcceptHeader() throws Exception {
        // The Accept header picks the rendering: XML nests the cluster's name as a child element
        // of item.
        Object[] xml = get("/tenant-monitoring/clusters/Cluster-0", "application/xml");
        assertEquals(200, xml[0]);
        assertTrue(((String)xml[1]).startsWith("<?xml"));
        assertTrue(((String)xml[1]).contains("<item><name>Cluster-0</name>"));
        Object[] html = get("/tenant-monitoring/servers/ms1", "text/html");
        // The HTML page begins with the table of the response object, and ms1's members become
        // header and cell pairs.
        assertTrue(((String)html[1]).startsWith("<html><body><table"));
        assertTrue(((String)html[1]).contains("<th>currentMachine</th><td>machine-1</td>"));
    }

    @Test
    void list() throws Exception {
        // The list page uses relative hrefs that resolve under /tenant-monitoring/, and it gives
        // the hidden console application no link.
        String page = (String)get("/tenant-monitoring/list", "text/html")[1];
        assertTrue(page.contains("<a href='servers/ms1'>ms1</a>"));
        assertTrue(page.contains("<a href='servers?format=full'>"));
        assertTrue(page.contains("<a href='applications/shop'>shop</a>"));
        assertFalse(page.contains("applications/console"));
        assertTrue(page.contains("<a href='datasources/CatalogDS'>"));
        assertTrue(page.contains("<a href='clusters/Cluster-0'>"));
    }

    // Elasticity monitoring

    @Test
    void configurationReadAndChange() throws Exception {
        // The finally block restores 30 and 600 even when an assertion fails, since
        // configurationRejectsBadBodies and metricsSinceATime expect them.
        try {
            JSONObject config = json("/elasticity-monitoring/configuration").getJSONObject("elasticityConfiguration");
            assertEquals(30, config.getInt("samplingRate"));
            assertEquals(600, config.getInt("maxTimeWindow"));

            // below the 10 second floor: raised to it; the module is redeployed on every server
            assertEquals(200, post("{\"elasticityConfiguration\":{\"samplingRate\":5,\"maxTimeWindow\":300}}")[0]);
            config = json("/elasticity-monitoring/configuration").getJSONObject("elasticityConfiguration");
            assertEquals(10, config.getInt("samplingRate"));
            assertEquals(300, config.getInt("maxTimeWindow"));
            // ms3 is left out: it is shut down, so control would find no server runtime to look
            // into.
            for (String name : new String[] { "AdminServer", "ms1", "ms2" }) {
                assertTrue(control(name).isEnabled());
            }

            // 0 turns the monitoring off: the modules are removed
            assertEquals(200, post("{\"elasticityConfiguration\":{\"samplingRate\":0}}")[0]);
            assertNull(control("ms1"));
        } finally {
            post("{\"elasticityConfiguration\":{\"samplingRate\":30,\"maxTimeWindow\":600}}");
        }
    }

    @Test
    void configurationRejectsBadBodies() throws Exception {
        Object[] negative = post("{\"elasticityConfiguration\":{\"samplingRate\":-1}}");
        // A negative rate is refused with HTTP 400, and the JSON error body repeats that code as
        // errorCode.
        assertEquals(400, negative[0]);
        assertEquals(400, new JSONObject((String)negative[1]).getInt("errorCode"));
        // An empty configuration object and a body that is not JSON are refused the same way.
        assertEquals(400, post("{\"elasticityConfiguration\":{}}")[0]);
        assertEquals(400, post("not json")[0]);
        // The stored rate is still 30, so none of the refused posts changed the configuration.
        assertEquals(30, json("/elasticity-monitoring/configuration").getJSONObject("elasticityConfiguration").getInt("samplingRate"));
    }

    @Test
    void metricsSinceATime() throws Exception {
        // beginTime=0 asks for every snapshot. Only the three running servers appear: index 0 is
        // the administration server, 1 is ms1 and 2 is ms2.
        JSONArray servers = json("/elasticity-monitoring/metrics?beginTime=0").getJSONArray("elasticityMetrics");
        assertEquals(3, servers.length());
        JSONObject ms1 = servers.getJSONObject(1);
        assertEquals("ms1", ms1.getString("server"));
        assertEquals(1024 * MB, ms1.getLong("jvmMemoryMax"));
        JSONArray snapshots = ms1.getJSONArray("snapshots");
        JSONObject first = snapshots.getJSONObject(0);
        // 768 * MB committed and 512 * MB used are 805,306,368 and 536,870,912 bytes in ms1's
        // first snapshot.
        assertEquals(768 * MB, first.getJSONObject("jvmMemory").getLong("committed"));
        assertEquals(512 * MB, first.getJSONObject("jvmMemory").getLong("used"));
        assertEquals(20, first.getJSONObject("threadStats").getInt("aliveCount"));
        JSONObject shop = first.getJSONArray("httpSessions").getJSONObject(0);
        assertEquals("/shop", shop.getString("contextRoot"));
        assertEquals(7, shop.getInt("activeCount"));
        assertEquals(70, shop.getInt("createdCount"));
        // the administration server's context roots come through its runtime MBean server;
        // /console is left out
        JSONArray adminSessions = servers.getJSONObject(0).getJSONArray("snapshots").getJSONObject(0).getJSONArray("httpSessions");
        assertEquals(1, adminSessions.length());
        assertEquals("/reports", adminSessions.getJSONObject(0).getString("contextRoot"));

        // Passing the second snapshot's timestamp as beginTime shows the bound is inclusive. That
        // snapshot comes back first, with 576 * MB (603,979,776 bytes) used, and the earlier one
        // is dropped.
        long since = snapshots.getJSONObject(1).getLong("timestamp");
        JSONArray later = json("/elasticity-monitoring/metrics?beginTime=" + since)
            .getJSONArray("elasticityMetrics").getJSONObject(1).getJSONArray("snapshots");
        assertEquals(since, later.getJSONObject(0).getLong("timestamp"));
        assertEquals(576 * MB, later.getJSONObject(0).getJSONObject("jvmMemory").getLong("used"));
        assertTrue(later.length() < snapshots.length());
        assertNotNull(control("ms2"), "reading the metrics deploys the module where it is missing");
    }

    @Test
    void contextRootOfAnUnregisteredWebAppComesFromItsName() throws Exception {
        // The record is dated five seconds back and the same t is the beginTime, which makes it
        // the first ms2 snapshot returned and explains why index 0 is read.
        long t = System.currentTimeMillis() - 5000;
        // The name ms2_/legacy belongs to no registered web app runtime, so the context root must
        // come from the Name key with the server prefix removed, giving /legacy.
        StandInDomain.getCurrent().getArchive("ms2").add(t, "weblogic.management.runtime.WebAppComponentRuntimeMBean",
            "com.bea:Name=ms2_/legacy,Type=WebAppComponentRuntime,ServerRuntime=ms2", "OpenSessionsCurrentCount", 4,
            "ElasticityMonitoring");
        JSONArray snapshots = json("/elasticity-monitoring/metrics?beginTime=" + t)
            .getJSONArray("elasticityMetrics").getJSONObject(2).getJSONArray("snapshots");
        JSONObject legacy = snapshots.getJSONObject(0).getJSONArray("httpSessions").getJSONObject(0);
        assertEquals("/legacy", legacy.getString("contextRoot"));
        assertEquals(4, legacy.getInt("activeCount"));
    }

    /**
     * Reads the elasticity module's control straight from the domain, not over HTTP; null means
     * the module is not deployed on that server. The server must be running, because the lookup
     * goes through its server runtime.
     */
    private static WLDFSystemResourceControlRuntimeMBean control(String serverName) {
        ServerRuntimeMBean serverRuntime = StandInDomain.getCurrent().getServerRuntime(serverName);
        return serverRuntime.getWLDFRuntime().getWLDFControlRuntime().lookupSystemResourceControl("ElasticityMonitoringWLDFModule");
    }

    /**
     * A status other than 200 fails the test with the response body as the message, so the
     * server's error text shows.
     */
    private static JSONObject json(String path) throws Exception {
        Object[] response = get(path, "application/json");
        assertEquals(200, response[0], (String)response[1]);
        return new JSONObject((String)response[1]);
    }

    /**
     * Returns the status, boxed as Integer, and the body. That boxing is why assertEquals(404,
     * ...[0]) compares equal.
     */
    private static Object[] get(String path, String accept) throws Exception {
        HttpURLConnection conn = (HttpURLConnection)new URL(base + path).openConnection();
        conn.setRequestProperty("Accept", accept);
        return read(conn);
    }

    /**
     * Always posts to the configuration resource with a UTF-8 JSON body. Closing the output stream
     * ends the body before read sends the request.
     */
    private static Object[] post(String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection)new URL(base + "/elasticity-monitoring/configuration").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(conn);
    }

    private static Object[] read(HttpURLConnection conn) throws Exception {
        int status = conn.getResponseCode();
        // For a status of 400 or above, HttpURLConnection throws from getInputStream, so the error
        // stream is read instead. The error stream may be null when there is no body, which leaves
        // the body empty.
        InputStream in = (status < 400) ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
            in.close();
        }
        return new Object[] { status, out.toString("UTF-8") };
    }
}
