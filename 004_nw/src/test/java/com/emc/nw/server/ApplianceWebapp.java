package com.emc.nw.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.webapp.WebAppContext;

import stub.vim25.VimSdkServer;
import stubs.backupserver.BackupServerStandIn;
import stubs.backupserver.NwRestServlet;
import stubs.sso.SsoServerStandIn;

/**
 * Starts the backup-server, vCenter and vCenter SSO stand-ins and the appliance webapp (src/main/webapp) in
 * Jetty 9.4 over HTTPS (the stand-in's certificate), all on 127.0.0.1. The stored settings (vcenterinfo.cfg, read from the user's home)
 * point at the stand-ins; user.home (and catalina.base, the help sets' web server) is set to a
 * folder of the build so no file of the user's is touched. Used by the tests and, with main, by the README's start command.
 */
public class ApplianceWebapp {
    private static final Log log = LogFactory.getLog(ApplianceWebapp.class);

    public static final String HOST = "127.0.0.1";

    private BackupServerStandIn backupServer;
    private VimSdkServer vimServer;
    private SsoServerStandIn ssoServer;
    private Server jetty;
    private WebAppContext webapp;
    private File home;

    /**
     * @param port the webapp's port, 0 for a free one
     */
    public void start(int port) throws Exception {
        startStandIns();
        startWebapp(port);
    }

    /**
     * The stand-ins alone, for a test that prepares them before the webapp starts.
     */
    public void startStandIns() throws Exception {
        try (InputStream seed = BackupServerStandIn.class.getResourceAsStream("/backup-server/seed.json")) {
            backupServer = BackupServerStandIn.start(seed, 0, 0, 0);
        }
        // the appliance's REST client trusts the backup server's certificate
        System.setProperty("javax.net.ssl.trustStore", backupServer.getKeyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackupServerStandIn.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // and so do the tests' HTTPS calls (a new stand-in has a new certificate)
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(backupServer.getKeyStore())) {
            trusted.load(in, BackupServerStandIn.KEYSTORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        vimServer = new VimSdkServer();
        vimServer.start(0);
        // the vCenter's SSO server (trusted certificates, tokens) knows the vCenter's user
        ssoServer = SsoServerStandIn.start(0);
        ssoServer.addUser("administrator@lab.local", "Passw0rd!");
        // the appliance's SSO token check trusts the SSO server's certificate as well
        trusted.setCertificateEntry("sso", ssoServer.getSslCertificate());
        File trustStore = File.createTempFile("appliance-trust", ".p12");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, BackupServerStandIn.KEYSTORE_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());

        home = new File(moduleDir(), "target/appliance-home");
        home.mkdirs();
        System.setProperty("user.home", home.getAbsolutePath());
        // the web server's base: its webapps/ebr-help holds the help sets (one per locale)
        System.setProperty("catalina.base", home.getAbsolutePath());
        // the first boot's marker of a configured appliance is looked for here (none: a new appliance)
        System.setProperty("appliance.avboot.marker", new File(home, "av_boot_marker").getAbsolutePath());
        new File(home, "webapps/ebr-help/WebHelp-en_US").mkdirs();
        new File(home, "webapps/ebr-help/WebHelp-de_DE").mkdirs();
        Files.write(new File(home, "vcenterinfo.cfg").toPath(), Arrays.asList(
                "vcenter-hostname=" + HOST,
                "vcenter-port=" + vimServer.getPort(),
                "vcenter-http-port=" + vimServer.getPort(),
                "vcenter-username=administrator@lab.local",
                "vcenter-password=Passw0rd!",
                "vcenter-ignore-cert=true",
                "vcenter-sso-hostname=" + HOST,
                "vcenter-sso-port=" + ssoServer.getPort(),
                "networker-hostname=" + HOST,
                "networker-port=" + backupServer.getSoapPort(),
                "networker-username=administrator",
                "networker-password=Admin-pw1"));
    }

    /**
     * The webapp, over the stand-ins startStandIns started.
     *
     * @param port the webapp's port, 0 for a free one
     */
    public void startWebapp(int port) throws Exception {
        jetty = new Server();
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStorePath(backupServer.getKeyStore().getAbsolutePath());
        ssl.setKeyStorePassword(BackupServerStandIn.KEYSTORE_PASSWORD);
        ssl.setKeyStoreType("PKCS12");
        HttpConfiguration https = new HttpConfiguration();
        SecureRequestCustomizer customizer = new SecureRequestCustomizer();
        customizer.setSniHostCheck(false);
        https.addCustomizer(customizer);
        ServerConnector connector = new ServerConnector(jetty, new SslConnectionFactory(ssl, "http/1.1"),
                new HttpConnectionFactory(https));
        connector.setHost(HOST);
        connector.setPort(port);
        jetty.addConnector(connector);
        webapp = new WebAppContext(new File(moduleDir(), "src/main/webapp").getAbsolutePath(), "/");
        // the email report's locales are read from WEB-INF/classes, as a war has it: the build's
        // email-report bundles are laid over the webapp in such a folder
        File classes = new File(moduleDir(), "target/webapp-overlay/WEB-INF/classes");
        classes.mkdirs();
        for (File bundle : new File(moduleDir(), "target/classes").listFiles((dir, name) -> name.startsWith("email-report"))) {
            Files.copy(bundle.toPath(), new File(classes, bundle.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        webapp.setBaseResource(new ResourceCollection(new String[] { new File(moduleDir(), "src/main/webapp").getAbsolutePath(),
                new File(moduleDir(), "target/webapp-overlay").getAbsolutePath() }));
        // the classes are those of the build's class path
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        // the appliance is reached at the address of the backup server's REST API (the code calls
        // that API at the address and port its request came in on): the stand-in's API is served
        // here too, over the same inventory
        webapp.addServlet(new ServletHolder(new NwRestServlet(backupServer.getInventory())), "/nwrestapi/*");
        jetty.setHandler(webapp);
        jetty.start();
        log.info("Appliance webapp on https://" + HOST + ":" + getPort() + "/ (vCenter stand-in https://" + HOST + ":"
                + vimServer.getPort() + "/sdk, SSO server https://" + HOST + ":" + ssoServer.getPort()
                + "/sts/STSService, backup server SOAP http://" + HOST + ":" + backupServer.getSoapPort()
                + "/nsrvmws, REST https://" + HOST + ":" + backupServer.getRestPort() + "/nwrestapi)");
    }

    public void stop() throws Exception {
        if (jetty != null) {
            jetty.stop();
        }
        if (vimServer != null) {
            vimServer.stop();
        }
        if (ssoServer != null) {
            ssoServer.stop();
        }
        if (backupServer != null) {
            backupServer.stop();
        }
        if (home != null) {
            new File(home, "vcenterinfo.cfg").delete();
        }
    }

    public int getPort() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public String getUrl() {
        return "https://" + HOST + ":" + getPort();
    }

    public WebAppContext getWebapp() {
        return webapp;
    }

    public VimSdkServer getVimServer() {
        return vimServer;
    }

    public SsoServerStandIn getSsoServer() {
        return ssoServer;
    }

    public BackupServerStandIn getBackupServer() {
        return backupServer;
    }

    private static File moduleDir() {
        File dir = new File("004_nw");
        return dir.isDirectory() ? dir : new File(".");
    }

    /**
     * args[0]: the webapp's port (8443 when left out). Runs until the process ends.
     */
    public static void main(String[] args) throws Exception {
        ApplianceWebapp appliance = new ApplianceWebapp();
        appliance.start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        appliance.jetty.join();
    }
}
