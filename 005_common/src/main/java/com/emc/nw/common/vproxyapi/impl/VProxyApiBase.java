/*
 * Builds Jersey request builders for REST calls to a vProxy host over HTTPS. buildWebResource
 * checks that a hostname is set and picks the port. It then configures TLS with the platform
 * default trust managers and hostname verifier, turns on JSON POJO mapping and forms the URL under
 * api/v1. The protected constants hold defaults and header and cookie names, and subclasses can
 * see them.
 */
package com.emc.nw.common.vproxyapi.impl;

import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.nwrestapi.VProxy;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.json.JSONConfiguration;
import com.sun.jersey.client.urlconnection.HTTPSProperties;
import com.vmware.vim.sso.http.Request;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VProxyApiBase {   
    
    private static final Log log = LogFactory.getLog(VProxyApiBase.class);
    /**
     * Set on first use and shared by all instances. It keeps HttpsURLConnection's default verifier
     * as it was at that first call, so a later change to that default is not picked up.
     */
    private static HostnameVerifier ignoreHostCheck = null;
    
    protected static final String JSESSIONID = "JSESSIONID";
    /**
     * Used when the VProxy port is null or 0.
     */
    protected static final long DEFAULT_PORT = 9090;
    protected static final String DEFAULT_PROTOCOL = "https";
    protected static final String AUTHORIZATION = "Authorization";
   
    // Log file name for server logs
    protected static final String LOG_FILE = "vdr-server-user.log";
    
    /**
     * Returns a builder with content type, accepted type and accept-language already set, and the
     * caller picks the HTTP method when sending.
     */
    public WebResource.Builder buildWebResource(VProxy vCenterServer, String path, String mediaType, String acceptPathMediaType, Request.Method method ) {

        // A missing hostname fails early with a 404 response that carries a VdrError of key 10 as
        // XML, so no URL without a host is ever built.
        if ( vCenterServer.getHostname() == null ){
            Throwable t = new Throwable("The NW server was null or no hostname or IP address was specified.");
            VdrError err = new VdrError();
            err.setKey(10);
            Response response = Response.status(Response.Status.NOT_FOUND).entity(err).type(MediaType.APPLICATION_XML).build();
            throw new WebApplicationException(t, response);
        }

        Long nwPort = vCenterServer.getVProxyPort();
        if ( nwPort == null || nwPort == 0) {
            nwPort = DEFAULT_PORT;
        }
        WebResource rc = null;
        try {
        	
        	ClientConfig clientCfg = new DefaultClientConfig();
        	
        	// Null key managers mean no client certificate is offered, and a null SecureRandom
        	// lets the context use its default source.
        	SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, getApatheticTrustManager(), null);
            clientCfg.getProperties().put(
                    HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
                    new HTTPSProperties(getApatheticHostnameVerifier(), sc));
            // Enable JSON POJO mapping for entities in the service responses
            clientCfg.getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, Boolean.TRUE);
            
        	
            // A new Client is made on each call, so no client configuration is carried from one
            // request to the next.
            Client c = Client.create(clientCfg);
            String hostName = IPAddressUtility.formatHostnameForURL(vCenterServer.getHostname());
            URI location = path.contains("api/v1") ?  UriBuilder.fromUri(DEFAULT_PROTOCOL + "://" + hostName + ":" + nwPort + "/" + path).build() : UriBuilder.fromUri(DEFAULT_PROTOCOL + "://" + hostName + ":" + nwPort + "/" + "api/v1/" + path).build();
            log.debug("Call NW: ["+location.toString()+"]");
            rc = c.resource(location);
        } catch ( Exception e) {
            // Any failure in the try block, including a null path or a malformed URI, becomes a
            // WebApplicationException without a cause, so the reason survives only in this
            // warning.
            log.warn("Caught exception building NW rest api connection request: " + e.getMessage());
            throw new WebApplicationException();
        }
        // Accept-Language is fixed to en for every request.
        WebResource.Builder builder = rc.type(mediaType)
                .accept(acceptPathMediaType).acceptLanguage("en");

        return builder;
    }
    
    // Trust managers from the platform default trust store, made anew for each request so that
    // a certificate added to that store is trusted without a restart
    private TrustManager[] getApatheticTrustManager() {

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform default trust store.
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // Checked security errors are rethrown unchecked, and the catch in buildWebResource
            // turns them into a WebApplicationException.
            throw new IllegalStateException(e);
        }
    }
    
    // Platform default hostname verifier
    private HostnameVerifier getApatheticHostnameVerifier() {

        if (ignoreHostCheck == null) {
            ignoreHostCheck = HttpsURLConnection.getDefaultHostnameVerifier();
        }

        return ignoreHostCheck;
    }
}
