package com.emc.nw.services;

import com.emc.nw.client.Nsrvmws;
import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.clientV2.Nsrvmws2PortType;
import com.emc.nw.clientV2.Rallaro;
import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.VcenterInfoConfigFileManager;
import com.emc.nw.model.Networker;

import java.util.Map;

import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The SOAP stubs of the backup server's web service, v1 (nsrvmws) and v2 (rallaro), made from
 * the WSDLs shipped with the client classes. The endpoint is http://host:port/nsrvmws (or
 * /rallaro) and the user and password go as HTTP basic authentication. Without arguments, host,
 * port and credentials come from the appliance's stored backup-server configuration.
 */
public final class NWServiceInstance {

    private static final Log log = LogFactory.getLog(NWServiceInstance.class);

    static final String V1_PATH = "/nsrvmws";
    static final String V2_PATH = "/rallaro";

    /** The host of the last stub made. */
    private static volatile String hostname;

    private NWServiceInstance() {
    }

    /**
     * @return the backup server host the last stub was made for, or the configured one
     */
    public static String getHostname() {
        if (hostname == null) {
            Networker networker = getNetworkerConfiguration();
            if (networker != null && networker.getHostname() != null) {
                hostname = networker.getHostname().getValue();
            }
        }
        return hostname;
    }

    public static NsrvmwsPortType getNwServiceStub() {
        Networker n = getNetworkerConfiguration();
        return getNwServiceStub(value(n.getHostname()), value(n.getUsername()), value(n.getPassword()),
                value(n.getPort()));
    }

    public static NsrvmwsPortType getNwServiceStub(String host, String userName, String password, String port) {
        NsrvmwsPortType port1 = new Nsrvmws().getNsrvmws();
        configure((BindingProvider) port1, host, userName, password, port, V1_PATH);
        return port1;
    }

    public static Nsrvmws2PortType getNwServiceStub2() {
        Networker n = getNetworkerConfiguration();
        return getNwServiceStub2(value(n.getHostname()), value(n.getUsername()), value(n.getPassword()),
                value(n.getPort()));
    }

    public static Nsrvmws2PortType getNwServiceStub2(String host, String userName, String password, String port) {
        Nsrvmws2PortType port2 = new Rallaro().getRallaro();
        configure((BindingProvider) port2, host, userName, password, port, V2_PATH);
        return port2;
    }

    private static void configure(BindingProvider bp, String host, String userName, String password, String port,
            String path) {
        String endpoint = "http://" + IPAddressUtility.formatHostnameForURL(host) + ":" + port + path;
        Map<String, Object> ctx = bp.getRequestContext();
        ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        ctx.put(BindingProvider.USERNAME_PROPERTY, userName);
        ctx.put(BindingProvider.PASSWORD_PROPERTY, password);
        hostname = host;
        log.debug("Backup server web service stub for " + endpoint);
    }

    private static Networker getNetworkerConfiguration() {
        VcenterInfoConfigFileManager manager = SpringBeanProvider.getBean("vcenterInfoConfigFileManagerImpl",
                VcenterInfoConfigFileManager.class);
        return manager.getNetworkerConfigurationInfo();
    }

    private static String value(com.emc.nw.model.configuration.ConfigValue v) {
        return v == null ? null : v.getValue();
    }
}
