/*
 * Registers this appliance as a backup node with a Networker server. It gathers vCenter settings
 * from the vCenter config manager bean and management-console credentials from mcserver.xml into a
 * VbaNodeInfo. It pings the server over the first web-service stub, then registers through the
 * second. The no-argument reRegisterNW passes nulls, so it always uses the default stubs, while
 * the four-argument form builds stubs for an explicit host. getMcValues fills the node info by
 * running the nested SAX handler over the preferences file, and forceCrossSync is a separate call
 * asking the server to resynchronise with this host.
 */
package com.emc.nw.common.vi;

import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.clientV2.Nsrvmws2PortType;
import com.emc.nw.clientV2.VbaNodeInfo;
import com.emc.nw.common.util.ApplianceUtils;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.util.VDRUtils;
import com.emc.nw.model.configuration.Vcenter;
import com.emc.nw.services.NWServiceInstance;
import com.emc.nw.utils.MCCipherHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * NetworkerServiceImpl registers this appliance with a Networker server.
 */
@Service
public class NetworkerServiceImpl implements NetworkerService {
    private static final Log log = LogFactory.getLog(NetworkerServiceImpl.class);

    private static final String VBA_ROOT_USER = "root";

    @Override
    public boolean reRegisterNW() {
        // Four nulls fail the blank check in the overload, so this path always takes
        // NWServiceInstance's default stubs.
        return reRegisterNW(null, null, null, null);
    }

    @Override
    public boolean reRegisterNW(String hostName, String userName, String password, String port) {

        // The manager is looked up from the Spring context on each call, not injected as a field.
        VcenterInfoConfigFileManager vcenterInfoConfigFileManager = SpringBeanProvider.getBean("vcenterInfoConfigFileManagerImpl",
                                                                                               VcenterInfoConfigFileManager.class);
        // Starts true and is cleared by an unsuitable config state or any caught exception; a
        // failed ping returns false directly without using it.
        boolean result = true;
        try {
            String configState = getConfigState();
            log.info("config state: " + configState);

            // An unsuitable state only marks the result false here; the method still pings and
            // gathers settings, and the matching check before registerVbaNode skips the call.
            if (!configState.equals(CONFIG_STATE_CONFIGURED) && !configState.equals(CONFIG_STATE_REBOOT_REQUIRED)) {
                log.info("config state is not CONFIGURED exiting registration");
                result = false;
            }

            Vcenter vcenter = vcenterInfoConfigFileManager.getVcenterConfigurationInfo();

            NsrvmwsPortType nsrvmwsPortType = null;
            Nsrvmws2PortType nsrvmws2PortType = null;

            // Explicit connection values are used only when all four are non-blank; if any one is
            // blank, all four are ignored and the default stubs are used.
            if (!StringUtils.isBlank(hostName) && !StringUtils.isBlank(userName) && !StringUtils.isBlank(password) &&
                !StringUtils.isBlank(port)) {
                InetAddress addr = InetAddress.getByName(hostName);
                // The stubs get the resolved canonical name; an unresolvable host throws
                // UnknownHostException, which the outer catch turns into a false result.
                String hostnameCanonical = addr.getCanonicalHostName();
                nsrvmwsPortType = NWServiceInstance.getNwServiceStub(hostnameCanonical, userName, password, port);
                nsrvmws2PortType = NWServiceInstance.getNwServiceStub2(hostnameCanonical, userName, password, port);
            } else {
                nsrvmwsPortType = NWServiceInstance.getNwServiceStub();
                nsrvmws2PortType = NWServiceInstance.getNwServiceStub2();
            }
            // ping networker server
            boolean pingRet = VDRUtils.pingNetworker(nsrvmwsPortType);
            // A failed ping ends the registration with false.
            if (!pingRet) {
                log.error("Failed attempts to connect to networker " + NWServiceInstance.getHostname() + " exiting registration");
                return false;
            } else {
                log.info("ping to Networker successful");
            }

            // setting up data necessary to register with networker
            String vCenterPw = vcenter.getPassword().getValue();
            // The stored vCenter password is encrypted and is decrypted before it goes into the
            // node info.
            vCenterPw = MCCipherHelper.getInstance().decryptPreference(vCenterPw,
                                                                       "mcserver:/usr/local/avamar/lib:com/avamar/mc/dpn/users/MCUSERAP");
            VbaNodeInfo vbaNodeInfo = new VbaNodeInfo();
            vbaNodeInfo.setVCenterHost(vcenter.getHostname().getValue());
            // A non-numeric HTTPS port makes Integer.valueOf throw NumberFormatException, which
            // the outer catch turns into a false result.
            vbaNodeInfo.setVCenterSvcPort(Integer.valueOf(vcenter.getHttpsPort().getValue()));
            vbaNodeInfo.setVCenterSvcUserName(vcenter.getUsername().getValue());
            vbaNodeInfo.setVCenterSvcPassword(vCenterPw);

            // read mc user and password
            getMcValues(vbaNodeInfo);
            // The Networker-side credentials reuse the decrypted management-console password that
            // getMcValues stored, paired with the fixed root user, so this must run after
            // getMcValues.
            vbaNodeInfo.setEBRPassword(vbaNodeInfo.getWebSvcUserPassword());
            vbaNodeInfo.setEBRUserName(VBA_ROOT_USER);

            // Passwords are deliberately left out of these log lines.
            log.info("vba hostname: " + vbaNodeInfo.getClientName());
            log.info("vba port: " + vbaNodeInfo.getWebSvcPort());
            log.info("vba user: " + vbaNodeInfo.getWebSvcUserName());
            log.info("vcenter host: " + vbaNodeInfo.getVCenterHost());
            log.info("vcenter user: " + vbaNodeInfo.getVCenterSvcUserName());
            log.info("vcenter port: " + vbaNodeInfo.getVCenterSvcPort());
            log.info("networker user: " + vbaNodeInfo.getEBRUserName());

            // register with networker server
            if (configState.equals(CONFIG_STATE_CONFIGURED) || configState.equals(CONFIG_STATE_REBOOT_REQUIRED)) {
                log.info("Calling networker registration web service");
                // Success means only that this call returned without throwing; nothing from it is
                // inspected.
                nsrvmws2PortType.registerVbaNode(vbaNodeInfo);
                log.info("Call to networker registration returned");
            } else {
                log.warn("Configuration state: " + configState + " unable to register with networker in this state");
                result = false;
            }
        } catch (Exception e) {
            log.error("Error Occurred registering with networker server. ", e);
            result = false;
        }
        return result;
    }

    /**
     * forces the networker and vba (virtual backup appliance) to sync
     *
     * @param reason why the crosssync was performed
     *
     * @return the value returned by the networker, -1 if the local host cannot be resolved
     */
    public long forceCrossSync(String reason, long longDate) {
        // Only UnknownHostException is mapped to -1; otherwise the value is whatever crossSync
        // returns, and unchecked exceptions propagate to the caller.
        long retValue = 0;
        try {
            NsrvmwsPortType nsrave = NWServiceInstance.getNwServiceStub();
            String connAddress = InetAddress.getLocalHost().getCanonicalHostName();
            log.info("Calling Networker cross sync - triggered by: " + reason + " longDate value: " + longDate);
            // This host's canonical name identifies the appliance to the server, and the reason is
            // sent with a fixed prefix.
            retValue = nsrave.crossSync(connAddress, "Rollback triggered reason: " + reason, longDate);
            log.info("Return value from cross sync call: " + retValue);
        } catch (UnknownHostException e) {
            log.error("Error during forceCrossSync call: ", e);
            retValue = -1;
        }
        return retValue;
    }

    /**
     * Only two states come out of here: CONFIGURED when the avboot marker file exists, NEW
     * otherwise, so REBOOT_REQUIRED is never produced by this method.
     */
    private String getConfigState() {
        // check for avboot marker file
        String state = ApplianceUtils.isAvBootMarkerFileExisting() ? CONFIG_STATE_CONFIGURED : CONFIG_STATE_NEW;
        return state;
    }

    /**
     * Takes the console user and encrypted password from mcserver.xml, decrypts the password, and
     * sets the fixed web-service port 8543 and this host's canonical name as client name. A
     * missing user or password is only logged and stored as null; an unreadable or malformed file
     * throws, and reRegisterNW catches that.
     */
    private void getMcValues(VbaNodeInfo vbaNodeInfo) throws SAXException, ParserConfigurationException, IOException {
        McSettingsHandler mcSettingsHandler = new McSettingsHandler();
        // external entities and DTDs are not resolved
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        // These features turn off external entities and external DTD loading; they must be set
        // before newSAXParser creates the parser.
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        parserFactory.newSAXParser().parse(AVAMAR_VAR_DIR + "mc/server_data/prefs/mcserver.xml", mcSettingsHandler);
        String mcUser = mcSettingsHandler.getMcUser();
        if (mcUser == null) {
            log.error("Failed to obtain mc user");
        }
        String mcPassword = mcSettingsHandler.getMcPassword();
        if (mcPassword == null) {
            log.error("Unable to obtain mc user and pw");
        } else {
            mcPassword = MCCipherHelper.getInstance().decryptPreference(mcPassword,
                                                                        "mcserver:/usr/local/avamar/lib:com/avamar/mc/dpn/users/MCUSERAP");
        }
        vbaNodeInfo.setWebSvcUserName(mcUser);
        vbaNodeInfo.setWebSvcUserPassword(mcPassword);
        vbaNodeInfo.setWebSvcPort(Integer.parseInt("8543"));
        vbaNodeInfo.setClientName(InetAddress.getLocalHost().getCanonicalHostName());
    }

    /**
     * A two-phase SAX state machine: it skips everything until a node element whose name attribute
     * is users starts, then inspects entry elements for the keys MCUSERAP and MCUSERID, keeping
     * each value attribute. endElement is not overridden, so the flag stays set and entries
     * anywhere after that opening tag are considered.
     */
    class McSettingsHandler extends DefaultHandler {
        boolean mcUserElement = false;
        boolean mcPasswordElement = false;
        boolean nodeNameUsers = false;

        String mcUser = null;
        String mcPassword = null;

        /**
         * Entries are scanned only until both keys have been seen, so later entries are ignored;
         * before that a repeated key overwrites, e.g. MCUSERAP, MCUSERAP, MCUSERID keeps the
         * second password.
         */
        @Override
        public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) throws SAXException {
            if (nodeNameUsers == false) {
                if (qualifiedName.equals("node")) {
                    String nameAttribute = attributes.getValue("name");
                    if (nameAttribute != null) {
                        if (nameAttribute.equals("users")) {
                            nodeNameUsers = true;
                        }
                    }
                }
            } else if (mcPasswordElement == false || mcUserElement == false) {
                if (qualifiedName.equals("entry")) {
                    String keyAttribute = attributes.getValue("key");
                    if (keyAttribute != null) {
                        if (keyAttribute.equals("MCUSERAP")) {
                            mcPasswordElement = true;
                            mcPassword = attributes.getValue("value");
                        } else if (keyAttribute.equals("MCUSERID")) {
                            mcUserElement = true;
                            mcUser = attributes.getValue("value");
                        }
                    }
                }
            }
        }

        String getMcUser() {
            return mcUser;
        }

        String getMcPassword() {
            return mcPassword;
        }
    }
}
