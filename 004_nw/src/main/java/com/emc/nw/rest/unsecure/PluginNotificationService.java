package com.emc.nw.rest.unsecure;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.server.VDRServer;
import com.sun.jersey.spi.container.servlet.PerSession;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@PerSession
@Path("/pluginnotification")
public class PluginNotificationService {
    private static final Log log = LogFactory.getLog(PluginNotificationService.class);

    private VDRServer server;

    public PluginNotificationService() {
        super();
        server = SpringBeanProvider.getBean("VDRServer", VDRServer.class);
    }

    /**
     * 
     * called when a reconfiguration action is invoked, update the server's isServerReconfiguring() 
     * @param isReconfigInProgress is the flag that indicates reconfiguration status
     */
    @POST
    @Path("/reconfiguration")
    public void reconfigurationInProgress(@FormParam("isInProgress") Boolean isReconfigInProgress) {
        log.info("Reconfiguration in progress? " + isReconfigInProgress);
        server.setServerReconfiguring(isReconfigInProgress);
    }    

    /**
     * 
     * called when an upgrade action is invoked, update the server's isUpgradeInProgress() 
     * @param isUpgradeInProgress is the flag that indicates the upgrade status
     */
    @POST
    @Path("/upgradeInProgress")
    public void upgradeInProgress(@FormParam("isInProgress") Boolean isUpgradeInProgress) {
        log.info("Upgrade in progress? " + isUpgradeInProgress);
        server.setUpgradeInProgress(isUpgradeInProgress);
    }    

}
