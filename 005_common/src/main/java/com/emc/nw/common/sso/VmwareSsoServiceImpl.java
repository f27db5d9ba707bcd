/*
 * Reads vCenter SSO settings from a VMware Lookup Service. getVmwareSsoServerInfo builds the
 * lookup service https URL and fetches the server's certificate chain over a socket that accepts
 * any chain. It loads that chain into a fresh JKS trust store and opens a vmomi client on it.
 * Through that client it resolves the LookupService stub from the ServiceInstance, then queries it
 * for the SSO admin and STS services. Their URLs, the admin certificate and a trust store holding
 * that certificate fill an SsoServerInfo. The static block registers the lookup binding package
 * once, when the class loads, before any stub is created.
 */
package com.emc.nw.common.sso;

import com.emc.nw.common.util.IPAddressUtility;
import com.vmware.vim.binding.lookup.LookupService;
import com.vmware.vim.binding.lookup.SearchCriteria;
import com.vmware.vim.binding.lookup.ServiceContent;
import com.vmware.vim.binding.lookup.ServiceInstance;
import com.vmware.vim.binding.lookup.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpConfiguration;
import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;
import com.vmware.vim.vmomi.core.types.VmodlContext;
import com.vmware.vim.vmomi.core.types.VmodlType;
import com.vmware.vim.vmomi.core.types.VmodlTypeMap;
import com.vmware.vise.util.security.CertificateUtil;
import com.vmware.vise.vim.security.sso.SsoServerInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class VmwareSsoServiceImpl implements VmwareSsoService {
    private static final Log log = LogFactory.getLog(VmwareSsoServiceImpl.class);

    public static final String LOOKUP_SERVICE_URL_SUFFIX = "/lookupservice/sdk";
    
    private static final String LS_SERVICEINSTANCE_NAME = "ServiceInstance";
    private static final String HTTPS = "https://";
    /**
     * Sixty seconds, used both as the socket connect timeout and as the read timeout during the
     * handshake.
     */
    private static final int CONNECTION_TIMEOUT_MS = 60 * 1000;

    static {
        // Registering the lookup binding package lets VmodlTypeMap resolve ServiceInstance in
        // getLookupService.
        VmodlContext.initContext(new String[] { "com.vmware.vim.binding.lookup" });
    }


    /**
     * {@inheritDoc} {@link VmwareSsoService#getVmwareSsoServerInfo(String, String)}
     */
    @Override
    public SsoServerInfo getVmwareSsoServerInfo(String lookupServiceHostname, String lookupServicePort) throws Exception {
    	String formattedHost = IPAddressUtility.formatHostnameForURL(lookupServiceHostname);
        URL address = new URL(HTTPS + formattedHost + ":" + lookupServicePort + LOOKUP_SERVICE_URL_SUFFIX);
        // The chain is downloaded before the client exists because the client's trust store is
        // built from exactly that chain.
        Client client = createVmwareHttpClient(address, createKeystore(downloadLookupServiceCerts(address)));
        try {
            LookupService lookupService = getLookupService(client);

            SsoServerInfo ssoInfo = getSsoServerInfoFromLookupService(lookupService);
            return ssoInfo;
        } finally {
            // Shutdown runs in finally so the client is released even when a lookup call throws;
            // the returned SsoServerInfo holds only strings, a certificate and a keystore.
            client.shutdown();
        }
    }

    /**
     * Get LookupService object required for getting to other services.   
     * @param url
     * @return lookupService
     * @throws Exception
     */
    private LookupService getLookupService(URL url) throws Exception {
        // Same download, keystore and client steps as getVmwareSsoServerInfo, but the client is
        // not shut down here; the returned stub is bound to it.
        X509Certificate[] lookupServiceCerts = downloadLookupServiceCerts(url);
        KeyStore keystore = createKeystore(lookupServiceCerts);
        Client client = createVmwareHttpClient(url, keystore);
        return getLookupService(client);
    }

    /**
     * Get LookupService object through the given client.
     * @param client
     * @return lookupService
     * @throws Exception
     */
    private LookupService getLookupService(Client client) throws Exception {
        // The type map supplies the WSDL type name for ServiceInstance, and together with the
        // fixed value "ServiceInstance" the reference addresses the lookup service's root object.
        VmodlType type = VmodlTypeMap.Factory.getTypeMap().getVmodlType(
                ServiceInstance.class);

        ManagedObjectReference siMoref = new ManagedObjectReference();
        siMoref.setType(type.getWsdlName());
        siMoref.setValue(LS_SERVICEINSTANCE_NAME);
        ServiceInstance serviceInstance = (ServiceInstance) client.createStub(
                ServiceInstance.class, siMoref);

        // A remote call; the returned content carries the managed object reference from which the
        // LookupService stub is created.
        ServiceContent serviceContent = serviceInstance
                .retrieveServiceContent();
        LookupService lookupService = (LookupService) client.createStub(
                LookupService.class, serviceContent.getLookupService());
        return lookupService;
    }

    /**
     * Using the lookupService, locate the admin and sts services and return the
     * URL + certificate.
     * They're fetchable by just running .find(searchCriteria)
     * @param lookupService
     * @return {@link com.vmware.vise.vim.security.sso.SsoServerInfo} object for the Lookup Service.
     * @throws Exception
     */
    private SsoServerInfo getSsoServerInfoFromLookupService(
            LookupService lookupService) throws Exception {

        SsoServerInfo.Builder ssoBuilder = new SsoServerInfo.Builder();

        // Getting the admin service info.
        SearchCriteria sc = new SearchCriteria();
        sc.serviceType = new URI("urn:sso:admin");
        com.vmware.vim.binding.lookup.Service[] services = lookupService
                .find(sc);

        com.vmware.vim.binding.lookup.Service ssoAdminService = null;
        com.vmware.vim.binding.lookup.Service ssoStsService = null;
        // Exactly one match is required. With zero or several, adminAppUrl stays unset and
        // ssoAdminService stays null, so the certificate step below throws IllegalStateException
        // and the whole call fails.
        if (services != null && services.length == 1) {
            ssoAdminService = services[0];
            URI adminUri = ssoAdminService.endpoints[0].url;
            ssoBuilder.adminAppUrl = adminUri.toString();
        }

        // Getting the certificate for the admin service info.
        X509Certificate cert = getSslCertificateFromVmwareService(ssoAdminService);
        ssoBuilder.sslCertificate = cert;

        // Add the admin service cert to a trust store.
        KeyStore stsKeyStore  = KeyStore.getInstance("JKS");
        // Loading with null initialises an empty keystore; setEntry on an unloaded keystore throws
        // KeyStoreException.
        stsKeyStore.load(null);
        // The admin certificate is stored as a trusted entry under the alias "SslTrustAnchor",
        // with no protection parameter.
        stsKeyStore.setEntry("SslTrustAnchor",
                new KeyStore.TrustedCertificateEntry(cert), null);
        ssoBuilder.keyStore = stsKeyStore;

        // Getting the sts service info.
        sc = new SearchCriteria();
        sc.serviceType = new URI("urn:sso:sts");
        services = lookupService.find(sc);
        // Unlike the admin lookup, a missing or ambiguous STS match only leaves stsUrl unset and
        // raises no error.
        if (services != null && services.length == 1) {
            ssoStsService = services[0];
            URI stsUri = ssoStsService.endpoints[0].url;
            ssoBuilder.stsUrl = stsUri.toString();
        }
        
        return ssoBuilder.getInstance();
    }
    /**
     * Create the VMWare specific http client.
     * @param url
     * @param keystore
     * @return client
     * @throws Exception
     */
    private Client createVmwareHttpClient(URL url, KeyStore keystore)
            throws Exception {
        // The trust store is the downloaded chain and the verifier answers UNKNOWN for every host,
        // so the server's certificate is judged by that trust store.
        HttpConfiguration config = HttpConfiguration.Factory.newInstance();
        config.setTrustStore(keystore);
        config.setThumbprintVerifier(getApatheticThumbprintVerifier());

        HttpClientConfiguration clientConfig = HttpClientConfiguration.Factory
                .newInstance();
        clientConfig.setHttpConfiguration(config);

        // The client is bound to the version1 lookup binding and to the URL's URI; toURI throws if
        // the URL is not a valid URI.
        Client client = Client.Factory.createClient(url.toURI(), version1.class,
                clientConfig);
        return client;
    }

    /**
     * Retrieve the certificate from the given URL.
     * This does not check certificate validity!
     * @param url
     * @return certificates
     * @throws Exception
     */
    private X509Certificate[] downloadLookupServiceCerts(URL url)
            throws Exception {
        log.info("Getting SSL certificates for " + url.toString());

        SSLSocket socket = null;
        try {
        	
        	// SSL context that trusts any certificate
        	TrustManager trm=new NullTrustManager();
        	// The context uses NullTrustManager, so the handshake succeeds whatever chain the
        	// server presents. The chain is returned as received and becomes the client's trust
        	// store.
        	SSLContext sc=SSLContext.getInstance("SSL");
        	sc.init(null, new TrustManager[]{trm}, null);
        	
        	
            SSLSocketFactory factory = sc.getSocketFactory();

            int port = url.getPort();
            // getPort returns -1 when the URL names no port, so the https default 443 is used.
            port = port == -1 ? 443 : port;

            // The socket is created unconnected so that connect can be given a timeout.
            socket = (SSLSocket) factory.createSocket();
            InetSocketAddress inetAddress = new InetSocketAddress(url.getHost(), port);
            log.debug("Establishing socket connection to " + inetAddress.toString() + " Timeout is "
                    + CONNECTION_TIMEOUT_MS);
            socket.connect(inetAddress, CONNECTION_TIMEOUT_MS);
            socket.setSoTimeout(CONNECTION_TIMEOUT_MS);
            // Forcing the handshake makes the peer certificates available in the session.
            socket.startHandshake();
            Certificate[] certs = socket.getSession().getPeerCertificates();
            // Each certificate is cast to X509Certificate; a non-X.509 certificate would throw
            // ClassCastException.
            X509Certificate[] certificates = new X509Certificate[certs.length];

            for (int i = 0; i < certs.length; i++) {
                certificates[i] = (X509Certificate) certs[i];
            }
            return certificates;
        }
        finally {
            if (socket != null)
                try {
                    // A close failure is only logged, so it cannot replace the returned chain or
                    // an exception already thrown.
                    socket.close();
                } catch (IOException e) {
                    log.info(e.getMessage(), e);
                }
        }
    }

    /**
     * Get the certificate from a VMWare service.
     * @param service
     * @return X509Certificate
     * @throws Exception
     */
    private static X509Certificate getSslCertificateFromVmwareService(
            com.vmware.vim.binding.lookup.Service service) throws Exception {

        try {
            // Only the first endpoint's sslTrustAnchor is used. A null service or an empty
            // endpoint array throws here and is wrapped below.
            String sslTrustedAnchor = service.endpoints[0].sslTrustAnchor;

            X509Certificate cert = (X509Certificate) CertificateUtil
                    .generateCertificate(sslTrustedAnchor);

            return cert;

        } catch (Exception e) {
            // The service name is logged only when the service is non-null.
            log.error("Error getting the certificate for service: "
                    + (service != null ? service.serviceName : null), e);
            // Checked and runtime failures alike leave as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Load certificate array into a java keystore object.
     * @param certificates
     * @return keystore
     * @throws Exception
     */
    @Override
    public KeyStore createKeystore(X509Certificate[] certificates)
                    throws Exception {
            KeyStore keystore = KeyStore.getInstance("JKS");
            keystore.load(null);
            // The alias is the certificate's subject DN, so a later certificate with the same
            // subject replaces an earlier one. An empty array yields an empty keystore.
            for (X509Certificate certificate : certificates) {
                    keystore.setCertificateEntry(
                    certificate.getSubjectDN().getName(), certificate);
            }

            return keystore;
    }
    
    /**
     * {@inheritDoc} {@link VmwareSsoService#getApatheticThumbprintVerifier()}
     */
    @Override
    public ThumbprintVerifier getApatheticThumbprintVerifier() {
        // No thumbprint is known, so the server's certificate must pass the client's trust store
        ThumbprintVerifier noKnownThumbprint = new ThumbprintVerifier() {
            @Override
            public ThumbprintVerifier.Result verify(String host) {
                // Every host gets UNKNOWN, so no thumbprint ever decides trust.
                return ThumbprintVerifier.Result.UNKNOWN;
            }

            // Nothing is recorded after a successful verification.
            public void onSuccess(X509Certificate[] chain, String host,
                    ThumbprintVerifier.Result previousVerfificationResult, boolean compatible, boolean thumbprintFromMap) throws SSLException {
            }
        };

        return noKnownThumbprint;
    }


    /**
     * Used to override trust manager so any auth is trusted.
     */
    public final static class NullTrustManager implements X509TrustManager
    {
           
        public NullTrustManager()
        {
                        
        }
            @Override
		public X509Certificate[] getAcceptedIssuers() {
			// Returns null, not an empty array, for the accepted issuers.
			return null;
		}

            @Override
		public void checkClientTrusted(X509Certificate[] certs, String authType) {
		}

		/**
		 * Neither check throws for any chain, which is what lets downloadLookupServiceCerts read a
		 * chain that the default trust store would reject.
		 */
		@Override
		public void checkServerTrusted (X509Certificate[] certs, String authType) {
		}
    }

}
