/*
 * Builds Jersey request builders for calls to a NW server's REST API over HTTPS. Each call creates
 * a new Client with its own SSL context and the default hostname verifier, forms the URL from
 * host, port and path, and returns a builder with content type, accept type and an English
 * Accept-Language already set. The NwRestApiInfo variant also inserts the API version segment,
 * fills in a default port and adds optional Basic credentials and the verbose header. Subclasses
 * call these once per request; nothing but constants is shared.
 */
package com.emc.nw.common.nwrestapi.impl;

import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.urlconnection.HTTPSProperties;
import com.vmware.vim.sso.http.Request;

import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwRestApiBase {

	private static final Log log = LogFactory.getLog(NwRestApiBase.class);
	
	/**
	 * Only the NwRestApiInfo variant puts this segment into the URL; buildBaseWebResource leaves
	 * it out.
	 */
	private static final String NW_REST_API_VERSION = "v2";
	
	// http constants in a common place for all classes to use
	protected static final String JSESSIONID = "JSESSIONID";
	/**
	 * Used when the host info has no port or a port of zero.
	 */
	protected static final long DEFAULT_PORT = 9090L;
	protected static final String DEFAULT_PROTOCOL = "https";
	protected static final String AUTHORIZATION = "Authorization";
	protected static final String VERBOSE = "EMC-NWRESTAPI-Verbose";
	protected static final String LOG_FILE = "vdr-server-user.log";
	
	/**
	 * The user and Pass arguments are not read; credentials always come from host, because this
	 * delegates with useCreds set to true.
	 */
	public WebResource.Builder buildWebResource(NwRestApiInfo host, String path, String type, String accept, 
			Request.Method method, boolean setJsonFeature, String user, String Pass, boolean verbose) {
		
		return buildWebResource(host, path, type, accept, method, setJsonFeature, true, verbose);
	}

	public WebResource.Builder buildBaseWebResource(String host, Long port, String path, String type, String accept, 
			Request.Method method) {
	    
	    // A null host becomes a 404 response carrying a VdrError with key 10, thrown before any
	    // client is created.
	    if (host == null) {
        Throwable hostIsNull = new Throwable("The NW server was null or no hostname or IP address was specified.");
        VdrError error = new VdrError();
        error.setKey(10);
        Response response = Response.status(Response.Status.NOT_FOUND)
                .entity(error).type(MediaType.APPLICATION_XML).build();
        throw new WebApplicationException(hostIsNull, response);

	    }
    
        WebResource services = null;
        
		try {
			ClientConfig config = new DefaultClientConfig();
			SSLContext ctxt = SSLContext.getInstance("SSL");
			// Passing null for key managers, trust managers and the random source makes the
			// context use the JSSE defaults.
			ctxt.init(null, null, null);
			config.getProperties().put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
					new HTTPSProperties(HttpsURLConnection.getDefaultHostnameVerifier(), ctxt));
			Client client = Client.create(config);
			String formattedHostAddress = IPAddressUtility.formatHostnameForURL(host);
			UriBuilder restfulServer = UriBuilder.fromUri("https://" + formattedHostAddress + ":" + port + "/" + "nwrestapi" + path);
			URI baseUri = restfulServer.build();
			log.info("Call NW: [" + baseUri.toString() + "]");
			services = client.resource(baseUri);
			
		} catch (Exception e) {
			
			log.warn("Caught exception building NW rest api connection request: " + e.getMessage());
			// The original exception is only logged; callers get a WebApplicationException without
			// it as the cause.
			throw new WebApplicationException();
		}

		return services.type(type).accept(accept).acceptLanguage("en");
	}

	public WebResource.Builder buildWebResource(NwRestApiInfo host, String path, String type, String accept, 
			Request.Method method, boolean setJsonFeature, boolean useCreds, boolean verbose) {
	
		
		if (host == null) {
	        Throwable hostIsNull = new Throwable("The NW server was null or no hostname or IP address was specified.");
	        VdrError error = new VdrError();
	        error.setKey(10);
	        Response response = Response.status(Response.Status.NOT_FOUND)
	                .entity(error).type(MediaType.APPLICATION_XML).build();
	        throw new WebApplicationException(hostIsNull, response);

		}
	    WebResource services = null;
		try {
			ClientConfig config = new DefaultClientConfig();
			SSLContext ctxt = SSLContext.getInstance("SSL");
			ctxt.init(null, null, null);
			config.getProperties().put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
					new HTTPSProperties(HttpsURLConnection.getDefaultHostnameVerifier(), ctxt));
			
			// support received JSON mapping and transformation
			if (setJsonFeature) {
				config.getFeatures().put("com.sun.jersey.api.json.POJOMappingFeature",
						Boolean.TRUE);
			}

			Client client = Client.create(config);
			String formattedHostAddress = IPAddressUtility.formatHostnameForURL(host.getHost());
			
			// get the port and set to default if missing or zero
			Long port = host.getPort();
			if (port == null || port == 0) {
				port = DEFAULT_PORT;
			}
			
			UriBuilder restfulServer = UriBuilder.fromUri("https://" + formattedHostAddress + ":" + port + "/"
					+ "nwrestapi" + "/" + NW_REST_API_VERSION + path);
			URI baseUri = restfulServer.build();
			log.info("Call NW: [" + baseUri.toString() + "]");
			services = client.resource(baseUri);
			
		} catch (Exception e) {
			
			log.warn("Caught exception building NW rest api connection request: " + e.getMessage());
			throw new WebApplicationException();
		}

		// The header value is "Basic " followed by the Base64 of "user:pass", built with the
		// platform's default charset.
		if (useCreds) {
			// construct the authorization header and append it to the HTTP request.
			String authHeader = "Basic "
					+ new String(Base64.encodeBase64((host.getUser() + ":" + host.getPass()).getBytes()));
			// The verbose flag is sent on every request from this method, whether or not
			// credentials are used.
			return services.type(type).accept(accept).header(AUTHORIZATION, authHeader).acceptLanguage("en").header(VERBOSE, verbose);
		}
		else {
			return services.type(type).accept(accept).acceptLanguage("en").header(VERBOSE, verbose);
		}
	}

}
