package com.bea.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The help webapp, deployed from the build's installation-like home at /consolehelp on
 * 127.0.0.1, answers through its desktop, its pages and its error pages.
 */
class ConsoleHelpWebappTest {

    /**
     * Shared by every test; created and started in start, stopped in stop.
     */
    private static Server server;
    /**
     * Filled only after the server starts, because the real port is not known before binding.
     */
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        // a console extension whose jar brings a helpset of its own
        Path extDir = Files.createTempDirectory("console-ext");
        // Try-with-resources closes the jar before the server starts, so the file is complete when
        // the webapp reads it.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(extDir.resolve("jms-help.jar").toFile()))) {
            // The helpset names its map and TOC by relative path; those names must match the
            // entries written below, or the extension has no map or contents.
            entry(jar, "jmshelp.hs", "<?xml version='1.0' encoding='UTF-8' ?>\n<helpset version=\"2.0\"><title>JMS</title>"
                    + "<maps><mapref location=\"jmsmap.jhm\"/></maps><view><name>TOC</name><label>Contents</label>"
                    + "<type>javax.help.TOCView</type><data>jmstoc.xml</data></view></helpset>");
            // Maps help id jms to the topic page stored in the same jar.
            entry(jar, "jmsmap.jhm", "<?xml version='1.0' encoding='UTF-8' ?>\n<map version=\"2.0\">"
                    + "<mapID target=\"jms\" url=\"jmstopics/jms.html\"/></map>");
            // One TOC item whose label and target are what
            // extensionHelpsetJoinsTheTocAndItsTopicsShow looks for.
            entry(jar, "jmstoc.xml", "<?xml version='1.0' encoding='UTF-8' ?>\n<toc version=\"2.0\">"
                    + "<tocitem text=\"Configuring messaging\" target=\"jms\"/></toc>");
            entry(jar, "jmstopics/jms.html", "<html><body><h1>Configuring messaging</h1></body></html>");
        }
        // Set before the webapp starts and cleared only after it stops, so every request in this
        // class sees the extension jar.
        System.setProperty("weblogic.console.extensionDir", extDir.toString());
        // If the home property is unset, getProperty returns null and the File resolves against
        // the working directory instead.
        File helpDir = new File(System.getProperty("weblogic.home"), "lib/consoleapp/consolehelp");
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, so parallel runs do not collide.
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext(helpDir.getAbsolutePath(), "/consolehelp");
        // Classes on the test class path take precedence over copies packed inside the webapp.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        // getLocalPort is read after start, since only then does the connector hold its bound
        // port.
        base = "http://127.0.0.1:" + connector.getLocalPort() + "/consolehelp";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
        System.clearProperty("weblogic.console.extensionDir");
    }

    /**
     * Writes one UTF-8 text entry; closeEntry must come before the next putNextEntry.
     */
    private static void entry(JarOutputStream jar, String name, String text) throws Exception {
        jar.putNextEntry(new JarEntry(name));
        jar.write(text.getBytes(StandardCharsets.UTF_8));
        jar.closeEntry();
    }

    /** One client is one browser: its session keeps the help broker. */
    private static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        // The path may carry a query string, since it is appended to base as is.
        return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A new CookieManager per client gives each simulated browser its own session cookie.
     */
    private static HttpClient browser() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    @Test
    void topicIsShownBesideTheTocTree() throws Exception {
        // Asks for the topic with help id servers through the desktop URI.
        HttpResponse<String> r = get(browser(), "/console-help.portal?_nfpb=true&_pageLabel=page&helpId=servers");
        assertEquals(200, r.statusCode());
        String page = r.body();
        assertTrue(page.contains("<title>Administration Console Help</title>"), page);
        // the topic's body, fetched from the webapp, cut out of its file and turned into a div
        assertTrue(page.contains("<div><h1>Managing servers</h1><p>A domain holds"), page);
        // the TOC tree: the child node names its parent, the shown topic is selected
        assertTrue(page.contains("helpTree.addNode(\"root_0\",null,\"Overview of the console\",\"intro\",\"/consolehelp/console-help.portal?_nfpb=true&_pageLabel=page&helpId=intro\");"), page);
        // The node id root_0_0 follows its parent root_0, in the argument order generateTree
        // writes: node id, parent id, name, help id, URL. Only the prefix is checked, so the URL
        // stays open.
        assertTrue(page.contains("helpTree.addNode(\"root_0_0\",\"root_0\",\"Managing servers\",\"servers\","), page);
        assertTrue(page.contains("helpTree.selectFromHelpID(\"servers\");"), page);
        // The selectedNodeId field holds the help id servers, not a node id such as root_0_0.
        assertTrue(page.contains("name=\"selectedNodeId\" value=\"servers\""), page);
    }

    @Test
    void extensionHelpsetJoinsTheTocAndItsTopicsShow() throws Exception {
        // Works without _nfpb, unlike the first test's URI.
        String page = get(browser(), "/console-help.portal?_pageLabel=page&helpId=jms").body();
        // The extension's TOC label and help id appear in the tree next to the built-in nodes.
        assertTrue(page.contains(",\"Configuring messaging\",\"jms\","), page);
        // The jar topic's body is wrapped in a div in the same way as the built-in topics.
        assertTrue(page.contains("<div><h1>Configuring messaging</h1></div>"), page);
    }

    @Test
    void pageWithoutHelpIdReopensTheSessionsLastTopic() throws Exception {
        // The same client is used for both requests, so the second one runs in the session the
        // first one set up.
        HttpClient client = browser();
        get(client, "/console-help.portal?_pageLabel=page&helpId=servers");
        String again = get(client, "/console-help.portal?_pageLabel=page").body();
        assertTrue(again.contains("<h1>Managing servers</h1>"), again);
        // A fresh browser with no session and no help id gets the intro topic, which is root_0's.
        String fresh = get(browser(), "/console-help.portal").body();
        assertTrue(fresh.contains("<h1>Overview of the console</h1>"), fresh);
    }

    @Test
    void searchListsTheMatchingTopic() throws Exception {
        // A search for managed should list the servers topic and leave out the overview.
        String page = get(browser(), "/console-help.portal?_nfpb=true&_pageLabel=ConsoleHelpSearchPage&searchQuery=managed").body();
        assertTrue(page.contains("<label>Search the help:</label>"), page);
        assertTrue(page.contains("value=\"managed\""), page);
        assertTrue(page.contains("searchList.addNode(\"Managing servers\",\""), page);
        // After the name and one more string come the help id and a file: URL.
        assertTrue(page.contains("\",\"servers\",\"file:"), page);
        assertFalse(page.contains("searchList.addNode(\"Overview"), page);
    }

    @Test
    void searchWithoutHitsListsNothingAndEchoesItsValuesEncoded() throws Exception {
        // %22 decodes to a double quote and %3C/%3E to angle brackets; the page must echo them
        // encoded.
        String page = get(browser(), "/console-help.portal?_pageLabel=ConsoleHelpSearchPage"
                + "&searchQuery=zeppelin%22&helpId=%3Cx%3E").body();
        assertFalse(page.contains("searchList.addNode("), page);
        // With no hits, the list is drawn with the empty-result message and has no nodes.
        assertTrue(page.contains("searchList.drawList('No help topic matches your search.');"), page);
        assertTrue(page.contains("value=\"zeppelin&#34;\""), page);
        assertTrue(page.contains("searchList.selectFromHelpID('&lt;x&gt;');"), page);
    }

    @Test
    void unknownHelpIdShowsTheContentError() throws Exception {
        // An unknown help id is reported by the content part of the page.
        String page = get(browser(), "/console-help.portal?_pageLabel=page&helpId=nosuch").body();
        assertTrue(page.contains("There is no help topic with this help ID."), page);
        // the TOC page leaves its own error to the content page
        assertTrue(page.contains("<!--Simply ignore the exception. Let the content exception handle it.-->"), page);
    }

    @Test
    void unknownPathGetsTheNotFoundPage() throws Exception {
        // A path that does not exist returns the webapp's not-found page, which links back to the
        // help contents.
        HttpResponse<String> r = get(browser(), "/topics/nosuch.html");
        assertEquals(404, r.statusCode());
        assertTrue(r.body().contains("Page Not Found"), r.body());
        assertTrue(r.body().contains("help contents at /consolehelp/console-help.portal"), r.body());
    }

    @Test
    void desktopUriWithPathParameterIsNotFound() throws Exception {
        // A ;jsessionid path parameter on the desktop URI is not accepted and gives 404.
        HttpResponse<String> r = get(browser(), "/console-help.portal;jsessionid=x?_pageLabel=page");
        assertEquals(404, r.statusCode());
        assertTrue(r.body().contains("Page Not Found"), r.body());
    }

    @Test
    void searchPageOutsideTheDesktopFailsIntoTheInternalErrorPage() throws Exception {
        // without the desktop's backing file the session's broker has no helpset
        HttpResponse<String> r = get(browser(), "/jsp/SearchView.jsp?searchQuery=server");
        // Calling the search JSP directly skips the desktop setup, so the request fails with a 500
        // and the internal error page.
        assertEquals(500, r.statusCode());
        assertTrue(r.body().contains("Internal Server Error"), r.body());
    }

    @Test
    void unavailableAndGlobalErrorPagesRender() throws Exception {
        // The 503 page sets its own status when it is requested directly.
        HttpResponse<String> r = get(browser(), "/jsp/errors/503.jsp");
        assertEquals(503, r.statusCode());
        assertTrue(r.body().contains("The help is not available right now."), r.body());
        assertTrue(get(browser(), "/jsp/GlobalException.jsp").body().contains("Global Exception!"));
    }
}
