/*
 * Assembles a VDR description from local host lookups, injected network, identity and version
 * services, and fixed values. Supported APIs come from the identity service's feature names. Name
 * and address come from the local host and the network API, and the major version comes from the
 * given host and port. Capacity figures, status, storage type, time zone and the maintenance
 * window are set to fixed values.
 */
package com.emc.nw.services;

import com.emc.nw.common.identity.Feature;
import com.emc.nw.common.identity.IdentityService;
import com.emc.nw.common.network.NetworkInfoApi;
import com.emc.nw.common.proxy.ClientProxy;
import com.emc.nw.common.version.VdpVersionInfoService;
import com.emc.nw.common.vi.VcenterInfoConfigFileManager;
import com.emc.nw.model.MaintenanceWindow;
import com.emc.nw.model.VDR;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class VdrInfoServiceImpl implements VdrInfoService {
    private static final Log log = LogFactory.getLog(VdrInfoServiceImpl.class);

    @Autowired 
    private VdpVersionInfoService vdpVersionInfoService;

    @Autowired
    private IdentityService identityService;
    
    @Autowired
    private VcenterInfoConfigFileManager vcenterInfoConfigFileManager;

    @Autowired
    private NetworkInfoApi networkInfoApi;

    @Autowired @Qualifier("clientProxy") ClientProxy proxy;    

    @Override
    public VDR getVdrInfo(boolean force, String sessionId, String host, String port) {
        VDR vdr = new VDR();
        double totalCapacity = 0.0;
        double utilization = 0.0;
        // With both inputs at 0.0, free space is also 0.0; capacity, free space and deduplicated
        // size are all reported as zero.
        double freeSpace = totalCapacity - utilization;

        vdr.setSupportedApis(getSupportedApis());
        try {
            // If getLocalHost throws, none of the four setters in this block run, and name, IP
            // address, instance uuid and host stay unset.
            vdr.setName(InetAddress.getLocalHost().getCanonicalHostName());
            vdr.setIpAddress(networkInfoApi.getApplianceIPAddress());
            vdr.setInstanceUuid("NA");
            vdr.setHost(networkInfoApi.getApplianceIPAddress());
        } catch (UnknownHostException e) {
            log.error("Couldn't get host name and ip from InetAddress.", e);
        }
        // Local time is the current instant, while the time zone offset is always set to 0.
        vdr.setLocalTime(Calendar.getInstance().getTime());
        vdr.setTimeZone(0);
        // This is the only field that depends on the host and port arguments.
        vdr.setMajorVersion(vdpVersionInfoService.getVdpMajorVersion(host, port));
        vdr.setCapacity(totalCapacity);
        vdr.setFreeSpace(freeSpace);
        vdr.setDeduplicatedSize(utilization);
        vdr.setNonDeduplicatedSize(0.0);
        vdr.setStatus("Hardcoded");
        vdr.setStorageType("Storage TYPE ? NA");
        vdr.setSessionId(sessionId);
        MaintenanceWindow mWin = new MaintenanceWindow();
        // The maintenance window is fixed: backup start hour value 23, with one-minute backup and
        // blackout durations.
        mWin.setBackupDurationInMinutes(1);
        mWin.setBackupStartTime(23);
        mWin.setBlackoutDurationInMinutes(1);
        vdr.setMaintenanceWindow(mWin);
        vdr.setNetworkerName(NWServiceInstance.getHostname());

        return vdr;
    }
    
    private List<String> getSupportedApis() {
        List<String> supportedApis = new ArrayList<String>();
        try {
            List<Feature> supportedFeatures = identityService.getSupportedFeatures(false);
            for(Feature feature : supportedFeatures) {
                // Each feature contributes its enum constant name. On an exception, the names
                // collected before the failure are returned, which may be none.
                supportedApis.add(feature.name());
            }
        } catch (Exception e) {
            log.error("Failed To Acquire Supported APIs List", e);
        }

        return supportedApis;
    }


}
