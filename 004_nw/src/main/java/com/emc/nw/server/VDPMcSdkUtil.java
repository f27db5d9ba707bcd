/*
 * Spring service that holds only a logger and two private attribute-name constants under the vdp2
 * mcsdk namespace, and declares no methods.
 */
package com.emc.nw.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class VDPMcSdkUtil {

    private final static String MCSDK_VCENTER_CLIENT_ATTRIBUTE_NAME = "com.vmware.vdp2.mcsdk.vcenterclient";
    private final static String MCSDK_VCENTER_VM_DOMAIN_ATTRIBUTE_NAME = "com.vmware.vdp2.mcsdk.vcentervmdomain";

    private final static Log log = LogFactory.getLog(VDPMcSdkUtil.class);
    
}
