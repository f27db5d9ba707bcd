package com.emc.nw.common.license;

import java.util.Date;

/**
 * Interface provides utilties to help determine the state of
 * {@literal VMware} host licenses.
 */
public interface LicenseService {
/**
     * Determines if the current {@code VMware} host supports hot plug.
     *
     * @param aveIpAddress - IP Address of the AVE appliance.  Must be support a {@code null} argument.
     * @return boolean true for yes.
     */
    boolean isHotPluginSupported(String aveIpAddress);

    /**
     * Determine the evaluation expiration date
     *
     * @return an instance of {@link java.util.Date} representing the {@literal VDP}
     *         evaluation mode license expiration or null if not set.
     */
    Date getVDPEvalExpirationDate();

    /**
     * Checks to determine if the {@code VMWare} host that the current {@code VDP} appliance is currently licensed to support {@code VDP}.
     * The policy implemented by this method determines if the {@code VMWare} host within which this
     * {@code VDP} appliance is operating within has a valid {@code VMWare} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @return HostVmwareLicenseChecker.Result representing the valid state.
     * @throws Exception if the check fails
     */
    HostVmwareLicenseChecker.Result isHostVmwareLicenseValidForVDP() throws Exception;

    /**
     * Checks to determine if the {@code VMWare} host that the specified {@code VDP} appliance is currently licensed to support another {@code VDP} appliance.
     * The policy implemented by this method determines if the {@code VMWare} host within which this
     * VDP appliance is operating within has a valid {@code VMWare} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @param aveIpAddress - IP Address of the other AVE appliance.  Must support a {@code null} argument.
     * @return HostVmwareLicenseChecker.Result representing the valid state.
     * @throws Exception if the check fails
     */
    HostVmwareLicenseChecker.Result isHostVmwareLicenseValidForVDP(String aveIpAddress) throws Exception;

}
