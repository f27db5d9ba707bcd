package com.emc.nw.common.license;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service wrapper for {@link HostVmwareLicenseChecker}
 */
@Service
public class LicenseServiceImpl implements LicenseService {

    @Autowired
    private HostVmwareLicenseChecker hostVmwareLicenseChecker;

    public static final int EVALUATION_LICENSE_VALID_FOR_DAYS = 60;
    // Evaluation only expiration date
    // Default date is not set
    private static Date vdpEvalExpirationDate = null;

    /**
     * Determine the evaluation expiration date
     *
     * @return an instance of {@link java.util.Date} representing the {@literal VDP}
     *         license expiration or null if not set
     */
    @Override
    public Date getVDPEvalExpirationDate() {
        // The field is static, so one value is shared by every instance. It is null until
        // something assigns it.
        return vdpEvalExpirationDate;
    }


    @Override
    public boolean isHotPluginSupported(String aveIpAddress) {

            // Any failure inside the checker, including no VM being found, yields false rather
            // than an exception.
            return hostVmwareLicenseChecker.isHotPlugSupportedByLicense(aveIpAddress);
    }

    /**
     * Checks to determine if the {@code VMWare} host that the current {@code VDP} appliance is currently licensed to support {@code VDP}.
     * The policy implemented by this method determines if the {@code VMWare} host within which this
     * {@code VDP} appliance is operating within has a valid {@code VMWare} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @return HostVmwareLicenseChecker.Result representing the valid state.
     */
    @Override
    public HostVmwareLicenseChecker.Result isHostVmwareLicenseValidForVDP() throws Exception {
        // Although declared to throw, the checker catches its own failures and reports them as
        // NOT_AVAILABLE.
        return hostVmwareLicenseChecker.isHostLicenseValidForVDP();
    }

    /**
     * Checks to determine if the {@code VMWare} host that the specified {@code VDP} appliance is currently licensed to support another {@code VDP} appliance.
     * The policy implemented by this method determines if the {@code VMWare} host within which this
     * VDP appliance is operating within has a valid {@code VMWare} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @param aveIpAddress - IP Address of the other AVE appliance.  Must support a {@code null} argument.
     * @return HostVmwareLicenseChecker.Result representing the valid state.
     */
    @Override
    public HostVmwareLicenseChecker.Result isHostVmwareLicenseValidForVDP(String aveIpAddress) throws Exception{
        // A null address falls back to this appliance's own VM, the same as the no-argument form.
        return hostVmwareLicenseChecker.isHostLicenseValidForVDP(aveIpAddress);
    }

}
