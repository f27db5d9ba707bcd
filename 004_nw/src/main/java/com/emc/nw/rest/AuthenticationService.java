/*
 * Handles SSO-based login over REST under /auth, with one instance per request. login opens a
 * session through the connect business object using the injected request, then returns the
 * appliance information for that request's host and port, turning any failure into an
 * AuthenticationException. fakeLogin logs the request header names and asks the SSO admin server
 * named in the stored vCenter settings for its trusted certificates. It then uses those
 * certificates to verify the Authorization header against a request rebuilt from the current one.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwConnectBusiness;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.vi.VcenterInfoConfigFileManager;
import com.emc.nw.model.NwServerConnectOutput;
import com.emc.nw.model.VDR;
import com.emc.nw.model.configuration.Vcenter;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.services.ApplianceInfoServiceWS;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientConfiguration;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientFactory;
import com.vmware.vim.sso.http.AuthVerifier;
import com.vmware.vim.sso.http.AuthVerifierFactory;
import com.vmware.vim.sso.http.Request;
import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;

import java.io.IOException;
import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.net.ssl.SSLException;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@Path("/auth")
public class AuthenticationService {

    private static final Log log = LogFactory.getLog(AuthenticationService.class);
    @Context
    protected HttpServletRequest request;

    @Autowired
    private HttpServletRequest httpServletRequest;

    @Autowired
    private ApplianceInfoServiceWS applianceInfoServiceWS;

    @Autowired
    private NwConnectBusiness nwConnectBusiness;

    @Autowired
    private VcenterInfoConfigFileManager vcenterInfoConfigFileManager;

    @POST
    @Path("/login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_XML)
    public VDR login() throws AuthenticationException {
        VDR vdr = null;
        String applType = ApplianceTypeProps.getApplianceType();
        log.info("Logging into appliance with type: " + applType);
        NwOutput<NwServerConnectOutput> nwOutput = new NwOutput<NwServerConnectOutput>();
        NwServerConnectOutput nwServerConnectOutput = new NwServerConnectOutput();
        try {
            log.info("Attempting connection in NwConnectService");
            // The session must open first; getVdrInfo runs only if sessionConnect returns without
            // throwing.
            nwServerConnectOutput.setSessionId(nwConnectBusiness.sessionConnect(request));
            nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
            vdr = applianceInfoServiceWS.getVdrInfo(false, httpServletRequest.getServerName(),
                    Integer.valueOf(httpServletRequest.getServerPort()).toString());
        } catch (Throwable ex) {
            log.error("Failed To Get VDR Info", ex);
            throw new AuthenticationException(ex.getMessage());
        }
        return vdr;
    }

    @POST
    @Path("/fakelogin")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public void fakeLogin(com.emc.nw.model.SsoRequest req) {
        log.info("Fake Login Recieved.");

        {
            // Only header names are logged, not their values.
            Enumeration<String> headers = httpServletRequest.getHeaderNames();
            while(headers.hasMoreElements()) {
                String header = headers.nextElement();
                log.info("Header: " + header);
            }
        }

        //Knows no server thumbprint: the platform trust store decides on the server's certificate.
        ThumbprintVerifier noKnownThumbprint = new ThumbprintVerifier() {
            @Override
            public Result verify(String thumbprint) {
                return Result.UNKNOWN;
            }

            @Override
            public void onSuccess(X509Certificate[] certificate, String thumbprint, Result result, boolean onEndpoint, boolean hostnameVerificationPassed) throws SSLException {
            }
        };

        // The verifier above is the only SSL setting given to the admin client configuration.
        VmomiClientConfiguration.SslConfiguration sslConfig = new VmomiClientConfiguration.SslConfiguration(noKnownThumbprint);

        // the SSO server of the stored vCenter settings, as NwAuthenticationFilter reads it
        Vcenter vcenter = vcenterInfoConfigFileManager.getVcenterConfigurationInfo();
        URI uri = URI.create("https://" + vcenter.getSsoHost().getValue() + ":" + vcenter.getSsoPort().getValue() + "/sso-adminserver/sdk");

        VmomiClientConfiguration vmomiConf = new VmomiClientConfiguration.Builder(uri).setSslConfiguration(sslConfig).createConfig();

        AdminClientFactory adminFactory = VmomiClientFactory.createAdminClientFactory(vmomiConf);

        // One admin client is created and asked for the server's trusted certificate set; these
        // certificates are what the token verifier accepts as signers.
        Set<X509Certificate> trustCertSet = adminFactory.createAdminClient().getServerConfigurator().getTrustedCertificates();

        X509Certificate[] trustedCerts = new X509Certificate[trustCertSet.size()];

        int i=0;
        // The set is copied into an array of its size, and i advances in the loop header after
        // each element; the order follows the set's iterator.
        for (Iterator<X509Certificate> certIt = trustCertSet.iterator(); certIt.hasNext(); ++i) {
            trustedCerts[i] = certIt.next();
        }

        AuthVerifier verifier = AuthVerifierFactory.instance(trustedCerts, 1, 60);

        // The request to verify is rebuilt from the servlet request: its host, port and full URL,
        // with method POST and an empty payload.
        com.emc.nw.model.SsoRequest newReq = new com.emc.nw.model.SsoRequest();
        newReq.setHostName(httpServletRequest.getServerName());
        newReq.setMethod(Request.Method.POST);
        newReq.setPayload("");
        newReq.setPort(httpServletRequest.getServerPort());
        newReq.setUri(httpServletRequest.getRequestURL().toString());

        // The Authorization header goes in as a one-element array; if the header is absent,
        // getHeader gives null and that null is passed on.
        String[] token = new String[1];
        token[0] = httpServletRequest.getHeader("Authorization");

        // Only IOException is caught and logged; the method returns nothing in either case, so the
        // caller's response carries no verification result.
        try {
            verifier.verifyToken(newReq,token);
        } catch (IOException ex) {
            log.error("Failed To Verify Token", ex);

        }
    }
}
