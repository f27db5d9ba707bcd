package com.emc.nw.services;

import org.springframework.stereotype.Service;

/**
 * Web service for checking license status
 */

@Service
public class LicenseManagerWS extends CommonBaseWS {

    /**
     * Is local host licensed
     * 
     * @return: licence status of the local host
     */
    public String getLocalHostLicensed() {
        // Uses the same check as getHostLicensed, with the local AVE address looked up on every
        // call.
        return viJavaAccess.isHostLicensed(viJavaAccess.getLocalAveIpAddress());
    }

    /**
     * Is specified host licensed
     * 
     * @return: licence status of the specified host
     */
    public String getHostLicensed(String aveIpAddress) {
        return viJavaAccess.isHostLicensed(aveIpAddress);
    }

    /**
     * Is local host available
     * 
     * @return: true - available; false - unavailable
     */
    public boolean isLocalVdrHostAvailable() {
        // Uses the same check as isVdrHostAvailable, with the local AVE address looked up on every
        // call.
        return viJavaAccess.isHostAvailable(viJavaAccess.getLocalAveIpAddress());
    }

    /**
     * Is specified host available
     * 
     * @return: true - available; false - unavailable
     */
    public boolean isVdrHostAvailable(String aveIpAddress) {
        return viJavaAccess.isHostAvailable(aveIpAddress);
    }
}
