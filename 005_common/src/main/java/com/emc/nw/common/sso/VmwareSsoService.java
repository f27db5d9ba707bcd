package com.emc.nw.common.sso;

import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;
import com.vmware.vise.vim.security.sso.SsoServerInfo;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

public interface VmwareSsoService {

    /**
     * Create {@link SsoServerInfo} object for the lookup service at the given host and port.
     * Create a client to get to the VMware gateway and retrieve Lookup-Service information.
     * @param lookupServiceHostname
     * @param lookupServicePort
     * @return
     * @throws Exception
     */
    public SsoServerInfo getVmwareSsoServerInfo(String lookupServiceHostname, String lookupServicePort) throws Exception;

    /**
     * Build a {@link ThumbprintVerifier} that knows no thumbprint, so a server's certificate is
     * accepted only when the client's trust store trusts it.
     *
     * @return ThumbprintVerifier
     */
    public ThumbprintVerifier getApatheticThumbprintVerifier() ;

    /**
     * Load certificates into a new keyStore.
     * @param certificates
     * @return keyStore
     * @throws Exception
     */
    public KeyStore createKeystore(X509Certificate[] certificates) throws Exception ;
}
