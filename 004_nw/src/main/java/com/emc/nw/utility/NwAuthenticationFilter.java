/*
 * Servlet filter that authenticates each request before passing it on and chooses the check by
 * appliance type. For networker an Authorization value of external means a session-based check,
 * and any other value goes to SSO token verification. vdp and avamar always use SSO verification,
 * through a class-wide AuthVerifier built once from the trusted certificates of the SSO admin
 * server named in the vCenter configuration. Failures become a 404 when the SSO server cannot be
 * used, a 401 for an old request and an UNAUTHORIZED error entity otherwise. Successful requests
 * get no-cache headers and continue down the chain.
 */
package com.emc.nw.utility;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.VcenterInfoConfigFileManager;
import com.emc.nw.model.SsoRequest;
import com.emc.nw.model.configuration.Vcenter;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.services.AuthenticationFilter;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientConfiguration;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientFactory;
import com.vmware.vim.sso.client.exception.ServerCommunicationException;
import com.vmware.vim.sso.http.AuthVerifier;
import com.vmware.vim.sso.http.AuthVerifierFactory;
import com.vmware.vim.sso.http.Request;
import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;

import java.io.IOException;
import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.net.ssl.SSLException;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwAuthenticationFilter extends AuthenticationFilter {
	/**
	 * Shared by all filter instances; built lazily inside getAuthenticationVerifier.
	 */
	private static AuthVerifier verifier;

    private static final Log log = LogFactory.getLog(NwAuthenticationFilter.class);

    private static final String NETWORKER_CONNECT_SERVLET_PATH = "networker/session/connect"; 
    /**
     * Authorization header value that marks a networker request for session-based checking instead
     * of SSO verification.
     */
    private static final String NETWORKER_CONNECT_IDENTIFIER = "external"; 
    /**
     * Used only for the avamar appliance type when the configured SSO port cannot be read.
     */
    private static final int DEFAULT_SSO_PORT = 7444;
    
    /**
     * Looked up when the class is first initialised, so the Spring context must already be
     * available at that point.
     */
    private static VcenterInfoConfigFileManager vcenterInfoConfigFileManager = SpringBeanProvider.getBean("vcenterInfoConfigFileManagerImpl", VcenterInfoConfigFileManager.class);
    /**
     * Fetched from the Spring context each time a filter instance is constructed.
     */
    private AttributeContainer attributeContainer = SpringBeanProvider.getBean("attributeContainer", AttributeContainer.class);
    private VDPMcSdkUtil vdpMcsdkUtil = SpringBeanProvider.getBean("VDPMcSdkUtil", VDPMcSdkUtil.class);
    @Override
    public void destroy() {
    }

    @Override
    public void init(FilterConfig arg0) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain filterChain) throws IOException, ServletException {
    	
        try {
        	HttpServletRequest httpReq = (HttpServletRequest) request;
        	try {
        		verifyRequest(httpReq);
        	} catch(ServerCommunicationException sc) {
        		log.fatal("SSO server could not be contacted with supplied parameters.");
        		((HttpServletResponse)response).sendError(404);
        		return;
        	} catch(Exception e) {
        		VdrError error = new VdrError();
        		// Only an exception carrying exactly this message maps to a plain 401; any other
        		// failure, including a missing session or a null Authorization header, becomes the
        		// UNAUTHORIZED response with error key 5.
        		if("The request is quite old!".equals(e.getMessage())) {
        			((HttpServletResponse)response).sendError(401);
        			return;
        		} else {
        			error.setKey(5);
        			Response errorResponse = Response.status(
        					Response.Status.UNAUTHORIZED).entity(error).type(
        							"application/xml").build();
        			throw new WebApplicationException(errorResponse);
        		}
        	}

            // Reached only after verification succeeds; the headers below stop clients and proxies
            // from caching authenticated responses.
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            String headerName = "Cache-Control";
            String headerValue = "no-store";
            httpResponse.setHeader(headerName, headerValue);
            headerName = "Pragma";
            headerValue = "no-cache";
            httpResponse.setHeader(headerName, headerValue);

            headerName = "Expires";
            long lHeaderValue = 0;
            httpResponse.setDateHeader(headerName, lHeaderValue);

            headerName = "refresh";
            lHeaderValue = 0;
            httpResponse.setDateHeader(headerName, lHeaderValue);

            filterChain.doFilter(httpReq, httpResponse);
        } catch (Throwable ex) {
            // Also catches the WebApplicationException thrown above, logs it and rethrows it
            // unchanged as a RuntimeException.
            String errMsg = getClass().getSimpleName() + " failure (" + ex.getClass().getName() + ")";
            log.error(errMsg, ex);
            if (ex instanceof RuntimeException) {
                throw ((RuntimeException) ex);
            }
            if (ex instanceof IOException) {
                throw ((IOException) ex);
            }
            if (ex instanceof ServletException) {
                throw ((ServletException) ex);
            }
            // Any other checked Throwable is wrapped so it can leave doFilter.
            throw new RuntimeException(errMsg, ex);
        }
    }
    
    /**
     * Describes the incoming request to the SSO library with host, port, full URL and an empty
     * payload, then dispatches on the appliance type.
     */
    private void verifyRequest(HttpServletRequest request) throws Exception {
    	//tokens come from the authorization header
		SsoRequest ssoReq = new SsoRequest();
		ssoReq.setHostName(request.getServerName());
		ssoReq.setPayload("");
		ssoReq.setPort(request.getServerPort());
		ssoReq.setUri(request.getRequestURL().toString());
		// Only POST, GET, DELETE and PUT are mapped; any other method leaves the request's method
		// unset.
		if(request.getMethod().equalsIgnoreCase("post")) {
			ssoReq.setMethod(Request.Method.POST);
		} else if(request.getMethod().equalsIgnoreCase("get")) {
			ssoReq.setMethod(Request.Method.GET);
		} else if(request.getMethod().equalsIgnoreCase("delete")) {
			ssoReq.setMethod(Request.Method.DELETE);
		} else if(request.getMethod().equalsIgnoreCase("put")) {
			ssoReq.setMethod(Request.Method.PUT);
		}
		
		// The verifier takes the token as an array; here it holds the single raw Authorization
		// header value, which is null when the header is missing.
		String token[] = new String[1];
		token[0] = request.getHeader("Authorization");
		
		if(ApplianceTypeProps.getApplianceType().equals("networker")) {
			performEbrNetworkerValidation(request, token, ssoReq);
		} else if(ApplianceTypeProps.getApplianceType().equals("vdp")) {
			performSsoValidation(token, ssoReq);
		} else if(ApplianceTypeProps.getApplianceType().equals("avamar")) {
			performSsoValidation(token, ssoReq);
		} else {
			throw new ServerCommunicationException("Unknown appliance type.");
		}
	
    }
    
    private void performEbrNetworkerValidation(HttpServletRequest request, String[] tokenArray, SsoRequest ssoRequest) throws Exception {
    	// Comparison is case-insensitive, so EXTERNAL or External also selects the session check.
    	if(tokenArray[0].equalsIgnoreCase(NETWORKER_CONNECT_IDENTIFIER)) {
			performEbrNetworkerValidation(request);
		} else {
			performSsoValidation(tokenArray, ssoRequest);
		}
    }
    
    private void performSsoValidation(String[] tokenArray, SsoRequest ssoRequest) throws Exception {
    	try {
			// Reassigns the shared static field with the cached verifier on each call.
			verifier = getAuthenticationVerifier();	
		} catch (com.vmware.vim.sso.admin.exception.InternalError e) {
			throw new ServerCommunicationException("Verifier could not be constructed.");
		}
		verifier.verifyToken(ssoRequest, tokenArray);
    }
    
    private void performEbrNetworkerValidation(HttpServletRequest request) throws AuthenticationException {
    	//validate ebr networker through http session.
    	if(!request.getRequestURL().toString().contains(NETWORKER_CONNECT_SERVLET_PATH)) {
    		HttpSession session = request.getSession(false);
    		if(session == null) {
    			try {
    				throw new AuthenticationException("Session is null.");
    			} catch(AuthenticationException aex) {
    				throw aex;
    			}
    		}
    	} 
    }
    
	
	private AuthVerifier getAuthenticationVerifier() {
        // Locking on the class makes all filter instances build the shared verifier at most once
        // and see the same instance.
        synchronized (NwAuthenticationFilter.class) {
            if (verifier == null) {
                // knows no thumbprint: the platform trust store decides on the server's certificate
                ThumbprintVerifier noKnownThumbprint = new ThumbprintVerifier() {

					public Result verify(String host) {
						return Result.UNKNOWN;
					}

					public void onSuccess(X509Certificate[] certChain,
							String host, Result result,
							boolean expiredCertificate,
							boolean certificateNotYetValid)
							throws SSLException {
					}
				};

				VmomiClientConfiguration.SslConfiguration sslConfig = new VmomiClientConfiguration.SslConfiguration(noKnownThumbprint);
                Vcenter vcenter = vcenterInfoConfigFileManager.getVcenterConfigurationInfo();
                
                String ssoHostname = vcenter.getSsoHost().getValue();
                // -1 marks an unknown port; a missing or non-numeric configured port leaves it at
                // -1.
                int ssoPort = -1;
                
                try {
                	ssoPort = Integer.parseInt(vcenter.getSsoPort().getValue());
                } catch(Exception e) {
                	log.fatal("Failed To Determine SSO Port", e);
                }
                
                //For http avamar workflow.
                if(ApplianceTypeProps.getApplianceType().equals("avamar") && ( ssoHostname == null || ssoPort == -1)) {
                	log.info("Could not find valid values in the vCenter config file on the file system.  Proceeding with default values.");
                	ssoPort = DEFAULT_SSO_PORT;
                }
                
                // Returns null without caching, so a later call tries the configuration again.
                if(ssoHostname == null || ssoPort == -1) {
                	log.fatal("Could not obtain the SSO server hostname and port.  Cannot validate any requests.");
                	return null;
                }

                URI ssoUri = URI.create("https://" + ssoHostname + ":" + ssoPort
                        + "/sso-adminserver/sdk");
                log.info("Retrieving SSO certificatess: " + ssoUri.toString());
                VmomiClientConfiguration vmomiConf = new VmomiClientConfiguration.Builder(ssoUri).setSslConfiguration(sslConfig).createConfig();
                AdminClientFactory adminFactory = VmomiClientFactory.createAdminClientFactory(vmomiConf);
                // Certificates the SSO server itself reports as trusted, fetched over the
                // connection configured above; they are copied into an array for the verifier
                // factory.
                Set<X509Certificate> certs = adminFactory.createAdminClient().getServerConfigurator().getTrustedCertificates();
                X509Certificate[] certArray = new X509Certificate[certs.size()];
                Iterator<X509Certificate> certIt = certs.iterator();
                int index = 0;
                while(certIt.hasNext()) {
                	certArray[index] = certIt.next();
                	index++;
                }
                
                verifier = AuthVerifierFactory.instance(certArray, 1, 60);
            }
            return verifier;
        }
    }
}
