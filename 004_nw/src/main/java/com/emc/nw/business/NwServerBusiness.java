/*
 * Spring service for server-level requests. It returns a status-only server information result,
 * and it checks appliance credentials and lists appliances through the stub from
 * NWServiceInstance. It registers the extension in a vCenter through a vi-java ServiceInstance,
 * and maps a requested locale to a help folder under the servlet container's webapps directory.
 * The methods share no mutable state, and only registerPlugin uses the two injected services.
 * Failures are logged and become a FAILURE status, false, or an empty or partial list instead of
 * an exception, except when the ServiceInstance cannot be created.
 */
package com.emc.nw.business;

import com.emc.nw.client.NsrvmwsPortType;
import quariren.VbaInfo;
import com.emc.nw.common.vi.ViJavaServiceInstanceProvider;
import com.emc.nw.model.ServerInformationOutput;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.vcenter.VCenterRegisterPluginInput;
import com.emc.nw.model.parameters.vcenter.VCenterRegisterPluginOutput;
import com.emc.nw.server.VdpExtensionRegistrationService;
import com.emc.nw.services.CommonBaseWS;
import com.emc.nw.services.NWServiceInstance;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.vmware.vim25.mo.ServiceInstance;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "NwServerBusiness")
public class NwServerBusiness extends CommonBaseWS {

    /**
     * Web application folder under webapps; it is also the first segment of every path that
     * getHelpUrl returns.
     */
    private static final String HELP_WAR = "ebr-help";

    private static final String HELP_INDEX_FILE = "VDP_Online_Help.html";

    /**
     * Folders whose names start with this prefix are locale candidates, and the locale is the text
     * after the last hyphen.
     */
    private static final String HELP_LOCALE_PREFIX = "WebHelp-";

    /**
     * Gives the fallback folder name WebHelp-en_US when no candidate folder matches the requested
     * locale.
     */
    private static final String DEFAULT_LOCALE = "en_US";

    @Autowired
    private VdpExtensionRegistrationService vdpExtensionRegistrationService;

    @Autowired
    private ViJavaServiceInstanceProvider viJavaServiceInstanceProvider;

    private static final Log log = LogFactory.getLog(NwServerBusiness.class);

    /**
     *
     * Operation getServerInformation
     *
     */
    public NwOutput<ServerInformationOutput> getServerInformation() {
        // Only a status is set on this output; no ServerInformationOutput payload is attached.
        NwOutput<ServerInformationOutput> nwOutput = new NwOutput<ServerInformationOutput>();
        try {
        	nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
        } catch (Exception ex) {
            log.error("Exception while populating ebr server information.", ex);
            // On an exception the status becomes FAILURE and message code NW_2001 is attached
            // together with the exception.
            nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
            NwBaseOutputHelper.addMessage(nwOutput, "NW_2001", ex);
        }
        return nwOutput;
    }

    public Boolean validateApplianceCredentials(String userName, String pw, String applianceHost){
    	
    	// Starts as false, so an exception from obtaining the stub or from the remote check yields
    	// false; the exception is logged, not rethrown.
    	Boolean retVal = false;
    	try {
    		NsrvmwsPortType nsrave = NWServiceInstance.getNwServiceStub();
			retVal = nsrave.validateVbaCredentials(applianceHost, userName, pw);
		} catch (Exception e) {
			log.fatal("Could not validate VBA credentials: " + e.getMessage());
		}

    	return retVal;
    }
    
    public List<VMClient> getAllApplianceList(String connAddress){
    	
    	List<VbaInfo> vbaInfoArray = null;
		List<VMClient> networkerVMList = new ArrayList<VMClient>();
		
    	try {
    		NsrvmwsPortType nsrave = NWServiceInstance.getNwServiceStub();
    		 vbaInfoArray = nsrave.getVbaList();

    		// The list is only built when the stub returns a non-null list; otherwise the result
    		// stays empty.
    		if(vbaInfoArray != null && vbaInfoArray.size() >= 0){
    			
        		// The local appliance goes first, named by this host's canonical name, and VBAs
        		// with that same client name are skipped below so it appears once. Example: local
        		// name a and VBA names [a, b] give [a, b].
        		String currApplianceStr = InetAddress.getLocalHost().getCanonicalHostName();    		
        		VMClient currAppliance = new VMClient();
        		currAppliance.setName(currApplianceStr);
        		networkerVMList.add(currAppliance);
        		
        		for (VbaInfo currVba: vbaInfoArray){
        			if (!currVba.getClientName().equals(currApplianceStr)){
            			VMClient client = new VMClient();
            			client.setName(currVba.getClientName());
            			networkerVMList.add(client);
        			}
        		}
				
    		}
    			
		} catch (Exception e) {
			// Any exception, including a failure to resolve the local host name, returns whatever
			// entries were added before it, possibly none.
			log.fatal("Could not retrieve list of appliances from NW: " + e.getMessage());
		}

    	return networkerVMList;
    }
    public NwOutput<VCenterRegisterPluginOutput> registerPlugin(VCenterRegisterPluginInput pluginInput, String host, long port) {
    	// This runs outside the try, so a failure here reaches the caller instead of becoming a
    	// FAILURE output. The connection uses the input's host, ports and credentials, while
    	// registerNWExtension gets the host and port passed as method parameters.
    	ServiceInstance viJavaServiceInstance = viJavaServiceInstanceProvider.createViJavaServiceInstance(pluginInput.getHost(),
                pluginInput.getHttpPort(), pluginInput.getHttpsPort(), pluginInput.getUser(), pluginInput.getPw(), true);
    	
        NwOutput<VCenterRegisterPluginOutput> nwOutput = new NwOutput<VCenterRegisterPluginOutput>();
        try {
            log.info("Registering NW Plugin for vCenter: " + pluginInput.getHost());
            VCenterRegisterPluginOutput output = new VCenterRegisterPluginOutput();
            boolean isRegistered = vdpExtensionRegistrationService.registerNWExtension(viJavaServiceInstance, host, port);
            output.setRegistered(isRegistered);
            nwOutput.setOutput(output);
            nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
        } catch (Exception ex) {
            // FAILURE is set without a message code here, unlike getServerInformation.
            log.error(ex);
            nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
        }
        return nwOutput;
    }

    /**
     *
     * Operation getHelpUrl
     *
     */
    public String getHelpUrl(String locale) {
        String url = "";
        String localePath = "";

        log.info("Requested locale: " + locale);
        // Resolves to <catalina.base>/webapps/ebr-help using the platform's file separator.
        String helpUrlPath = System.getProperty("catalina.base") + System.getProperty("file.separator") + "webapps" +
                System.getProperty("file.separator") + HELP_WAR;

        File helpDir = new File(helpUrlPath);
        log.info("Help dir: " + helpDir.getAbsolutePath());

        // loop through the help packages and try to find a match
        File[] helpSets = helpDir.listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the empty array then
        // leads straight to the default. The first folder matching any rule wins, in listFiles
        // order, which java.io.File does not define.
        for (File helpSet : helpSets != null ? helpSets : new File[0]) {
            if (helpSet.isDirectory()) {
                String helpSetName = helpSet.getName();
                if (helpSetName.startsWith(HELP_LOCALE_PREFIX)) {
                    log.info("Checking: " + helpSet.getName());
                    // Text after the last hyphen, so WebHelp-en_US gives en_US.
                    String localeName = helpSetName.substring(helpSetName.lastIndexOf('-') + 1);
                    log.info("Locale name: " + localeName);
                    // check for exact locale
                    if (localeName.equals(locale)) {
                        localePath = helpSetName;
                        break;
                    }
                    // check for a locale starting with the requested one
                    else if (localeName.startsWith(locale)) {
                        // Prefix match: a request for de picks WebHelp-de_DE. An empty requested
                        // locale matches the first candidate folder reached.
                        localePath = helpSetName;
                        break;
                    }
                    // check for the same language (e.g. en_US and en_UK)
                    else if (locale.indexOf('_') != -1) {
                        // Language-only match: a request for en_GB checks whether en_US starts
                        // with en, which it does, giving WebHelp-en_US.
                        if (localeName.startsWith(locale.substring(0, locale.indexOf('_')))) {
                            localePath = helpSetName;
                            break;
                        }
                    }
                }
            }
        }

        // did not find any matching locale...use the default
        if (localePath.equals("")) {
            log.info("No match found for locale: " + locale + ". Setting default locale.");
            // Used without checking that this folder exists.
            localePath = HELP_LOCALE_PREFIX + DEFAULT_LOCALE;
        }

        // generate final help URL
        url = HELP_WAR + "/" + localePath;

        // The result is a relative path without a host or index file, such as
        // ebr-help/WebHelp-en_US.
        return url;
    }

}
