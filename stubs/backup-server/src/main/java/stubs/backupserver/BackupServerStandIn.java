/*
 * Stand-in for the backup server (its REST API and its nsrvmws SOAP service v1/v2) and for a
 * vProxy's file-level-restore REST API (stubs/backup-server): starts them on 127.0.0.1, the REST
 * APIs over HTTPS with a self-signed certificate made at start, over an inventory read from a seed
 * file.
 */
package stubs.backupserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.xml.ws.Endpoint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

/**
 * The backup-server stand-in. {@link #start} serves, each on its own port of 127.0.0.1 (0 picks a
 * free one): the REST API under /nwrestapi and the vProxy API under /api/v1 over HTTPS, and the
 * SOAP services under /nsrvmws (v1) and /rallaro (v2) over HTTP, as the shipped WSDLs and the
 * appliance's service stubs address them. REST clients trust it through {@link #getKeyStore()}
 * (PKCS12, password {@link #KEYSTORE_PASSWORD}).
 */
public class BackupServerStandIn {

	private static final Log log = LogFactory.getLog(BackupServerStandIn.class);

	public static final String HOST = "127.0.0.1";
	public static final String KEYSTORE_PASSWORD = "changeit";

	private final Inventory inventory;
	private final File keyStore;
	private final Server rest;
	private final Server flr;
	private final HttpServer soap;
	private final ExecutorService soapThreads = Executors.newCachedThreadPool();
	private final List<Endpoint> endpoints = new ArrayList<Endpoint>();

	private BackupServerStandIn(Inventory inventory, int restPort, int flrPort, int soapPort) throws Exception {
		this.inventory = inventory;
		this.keyStore = createKeyStore();
		this.rest = jetty(restPort, new NwRestServlet(inventory), "/nwrestapi/*");
		this.flr = jetty(flrPort, new FlrServlet(inventory), "/api/v1/*");
		this.soap = HttpServer.create(new InetSocketAddress(HOST, soapPort), 0);
	}

	/** Starts the stand-in over the seed read from in. */
	public static BackupServerStandIn start(InputStream seed, int restPort, int flrPort, int soapPort) throws Exception {
		BackupServerStandIn server = new BackupServerStandIn(Inventory.load(seed), restPort, flrPort, soapPort);
		server.startAll();
		return server;
	}

	private void startAll() throws Exception {
		rest.start();
		flr.start();
		synchronized (inventory) {
			for (Seed.VProxyRec vProxy : inventory.seed().vProxies) {
				vProxy.hostname = HOST;
				vProxy.port = (long) getFlrPort();
			}
		}
		soap.setExecutor(soapThreads);
		publish("/nsrvmws", new NsrvmwsService(inventory));
		publish("/rallaro", new Nsrvmws2Service(inventory));
		soap.start();
		log.info("backup-server stand-in: REST https://" + HOST + ":" + getRestPort() + "/nwrestapi, FLR https://" + HOST
				+ ":" + getFlrPort() + "/api/v1, SOAP http://" + HOST + ":" + getSoapPort() + "/nsrvmws and /rallaro, key store "
				+ keyStore);
	}

	private void publish(String path, Object implementor) {
		HttpContext context = soap.createContext(path);
		context.setAuthenticator(new BasicAuthenticator("nsrvmws") {
			@Override
			public boolean checkCredentials(String user, String password) {
				return inventory.checkUser(user, password) != null;
			}
		});
		Endpoint endpoint = Endpoint.create(implementor);
		endpoint.publish(context);
		endpoints.add(endpoint);
	}

	private Server jetty(int port, javax.servlet.Servlet servlet, String mapping) {
		Server server = new Server();
		SslContextFactory.Server ssl = new SslContextFactory.Server();
		ssl.setKeyStorePath(keyStore.getAbsolutePath());
		ssl.setKeyStorePassword(KEYSTORE_PASSWORD);
		ssl.setKeyStoreType("PKCS12");
		HttpConfiguration https = new HttpConfiguration();
		SecureRequestCustomizer customizer = new SecureRequestCustomizer();
		customizer.setSniHostCheck(false);
		https.addCustomizer(customizer);
		ServerConnector connector = new ServerConnector(server, new SslConnectionFactory(ssl, "http/1.1"),
				new HttpConnectionFactory(https));
		connector.setHost(HOST);
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/");
		context.addServlet(new ServletHolder(servlet), mapping);
		server.setHandler(context);
		return server;
	}

	/** A PKCS12 key store with a self-signed certificate for 127.0.0.1 and localhost, made by keytool. */
	private static File createKeyStore() throws IOException, InterruptedException {
		File dir = Files.createTempDirectory("backup-server").toFile();
		File file = new File(dir, "backup-server.p12");
		String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backup-server", "-keyalg", "RSA",
				"-keysize", "2048", "-validity", "365", "-dname", "CN=" + HOST, "-ext", "SAN=ip:" + HOST + ",dns:localhost",
				"-storetype", "PKCS12", "-keystore", file.getAbsolutePath(), "-storepass", KEYSTORE_PASSWORD,
				"-keypass", KEYSTORE_PASSWORD).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
		if (process.waitFor() != 0) {
			throw new IOException("keytool failed: " + output);
		}
		file.deleteOnExit();
		dir.deleteOnExit();
		return file;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The key store holding the certificate the stand-in presents; usable as a trust store. */
	public File getKeyStore() {
		return keyStore;
	}

	public int getRestPort() {
		return ((ServerConnector) rest.getConnectors()[0]).getLocalPort();
	}

	public int getFlrPort() {
		return ((ServerConnector) flr.getConnectors()[0]).getLocalPort();
	}

	public int getSoapPort() {
		return soap.getAddress().getPort();
	}

	public void stop() throws Exception {
		for (Endpoint endpoint : endpoints) {
			endpoint.stop();
		}
		soap.stop(0);
		soapThreads.shutdownNow();
		rest.stop();
		flr.stop();
		inventory.shutdown();
	}

	/**
	 * Arguments: REST port, FLR port, SOAP port, and the seed file (the module's seed.json when
	 * left out). Runs until killed.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: BackupServerStandIn REST_PORT FLR_PORT SOAP_PORT [SEED_FILE]");
			System.exit(2);
		}
		InputStream seed = args.length > 3 ? new FileInputStream(args[3])
				: BackupServerStandIn.class.getResourceAsStream("/backup-server/seed.json");
		BackupServerStandIn server;
		try {
			server = start(seed, Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		} finally {
			seed.close();
		}
		System.out.println("REST https://" + HOST + ":" + server.getRestPort() + "/nwrestapi/v2");
		System.out.println("FLR  https://" + HOST + ":" + server.getFlrPort() + "/api/v1");
		System.out.println("SOAP http://" + HOST + ":" + server.getSoapPort() + "/nsrvmws, /rallaro");
		System.out.println("key store " + server.getKeyStore() + " (PKCS12, password " + KEYSTORE_PASSWORD + ")");
		Thread.currentThread().join();
	}
}
