package com.emc.nw.common.license;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.KeyAnyValue;
import com.vmware.vim25.KeyValue;
import com.vmware.vim25.LicenseAssignmentManagerLicenseAssignment;
import com.vmware.vim25.LicenseManagerLicenseInfo;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.LicenseManager;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Class provides utilities to help determine the
 * state of the host's license.
 */
@Service
public class HostVmwareLicenseChecker {
    /**
     * Edition keys must start with one of these prefixes to be accepted at all. The match is
     * case-sensitive, so "esxfoo" passes and "ESXfoo" fails.
     */
    public enum ValidLicensePrefix {
        ESX("esx"), VC("vc"), VSPP("vspp");

        private String prefix;

        ValidLicensePrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    /**
     * NOT_AVAILABLE means no license could be read, either because no VM was found or because an
     * error occurred. INVALID is only reported for a license that was actually fetched.
     */
    public enum Result {
        VALID,
        INVALID,
        NOT_AVAILABLE
    }

    private static final Log log = LogFactory.getLog(HostVmwareLicenseChecker.class);

    /**
     * These edition keys are rejected even though they begin with an allowed prefix. All of them
     * are collected into InvalidLicenseEditions.
     */
    private static final String ESSENTIAL_EDITION = "esxExpress";
    private static final String ESSENTIAL_EDITION_VRAM = "esxExpress.vram";
    private static final String ESSENTIAL_EDITION_ROBO = "esxExpress.robo";
    private static final String ESSENTIAL_EDITION_VRAM_ROBO = "esxExpress.vram.robo";
    private static final String BASIC_EDITION = "esxBasic";
    private static final String BASIC_EDITION_2 = "esxBasic2";
    private static final String BASIC_EDITION_2_VRAM = "esxBasic2.vram";
    private static final String EMBEDDED_EDITION_1 = "esxEmbedded1";
    private static final String EMBEDDED_EDITION_1_VRAM = "esxEmbedded1.vram";
    private static final String EMBEDDED_EDITION_2 = "esxEmbedded2";
    private static final String EMBEDDED_EDITION_2_VRAM = "esxEmbedded2.vram";
    private static final String VCENTER_FOUNDATION_EDITION = "vcExpress";
    private static final String VCENTER_ESSENTIAL_EDITION = "vcEssentials";
    private static final String VCENTER_ESSENTIAL_EDITION_VRAM = "vcEssentials.vram2";
    private static final String VCENTER_EVAL_EDITION = "vcEval";

    private static final String HOT_PLUGIN_KEY = "hotplug";
    private static final String FEATURE_KEY = "feature";


    /**
     * Entries are stored upper-cased and looked up through edition.toUpperCase(), so membership
     * ignores case even though the prefix test does not. The set is static and filled once when
     * the class loads.
     */
    private static Set<String> InvalidLicenseEditions = new HashSet<String>();
    static {
        InvalidLicenseEditions.add(ESSENTIAL_EDITION.toUpperCase());
        InvalidLicenseEditions.add(ESSENTIAL_EDITION_VRAM.toUpperCase());
        InvalidLicenseEditions.add(ESSENTIAL_EDITION_ROBO.toUpperCase());
        InvalidLicenseEditions.add(ESSENTIAL_EDITION_VRAM_ROBO.toUpperCase());
        InvalidLicenseEditions.add(BASIC_EDITION.toUpperCase());
        InvalidLicenseEditions.add(BASIC_EDITION_2.toUpperCase());
        InvalidLicenseEditions.add(BASIC_EDITION_2_VRAM.toUpperCase());
        InvalidLicenseEditions.add(EMBEDDED_EDITION_1.toUpperCase());
        InvalidLicenseEditions.add(EMBEDDED_EDITION_1_VRAM.toUpperCase());
        InvalidLicenseEditions.add(EMBEDDED_EDITION_2.toUpperCase());
        InvalidLicenseEditions.add(EMBEDDED_EDITION_2_VRAM.toUpperCase());
        InvalidLicenseEditions.add(VCENTER_FOUNDATION_EDITION.toUpperCase());
        InvalidLicenseEditions.add(VCENTER_ESSENTIAL_EDITION.toUpperCase());
        InvalidLicenseEditions.add(VCENTER_ESSENTIAL_EDITION_VRAM.toUpperCase());
        InvalidLicenseEditions.add(VCENTER_EVAL_EDITION.toUpperCase());
    }

    @Autowired
    private ViJavaAccess viJavaAccess;

    /**
     * Determine the expiration date of the license for the host.
     *
     * @return an instance of {@link java.util.Date} representing the license
     * expiration date or null if the license does not have
     * an expiration date.
     */
    Date getHostLicenseExpirationDate() {
        Date hostLicenseExpirationDate = null;

        // Null is returned both when the license has no expiry and when fetching it fails, so
        // callers cannot tell the two apart.
        try {
            hostLicenseExpirationDate = getHostLicenseExpirationDate(getLicenseManagerLicenseInfo());
        } catch (Exception ex) {
            log.error("getHostLicenseExpirationDate failed to obtain expiration date", ex);
        }

        return hostLicenseExpirationDate;
    }

    /**
     * Determine whether the license for the host is expired.
     *
     * @return <em>true</em> if the host's license is expired, <em>false</em> otherwise
     * or if the license could not be assessed.
     */
    boolean isHostLicenseExpired() {
        boolean isHostLicenseExpired = false;

        // Any failure yields false, so a license that cannot be read is reported as not expired.
        try {
            isHostLicenseExpired = isHostLicenseExpired(getLicenseManagerLicenseInfo());
        } catch (Exception ex) {
            log.error("isHostLicenseExpired failed to assess host license validity", ex);
        }

        return isHostLicenseExpired;
    }

    /**
     * Checks to determine if the current VMware host is currently licensed to support the VDP appliance.
     * The policy implemented by this method determines if the {@literal VMware} host within which this
     * VDP appliance is operating within has a valid {@literal VMware} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @return Result representing the valid state.
     */
    Result isHostLicenseValidForVDP() {
        return isHostLicenseValidForVDP(null);
    }

    /**
     * Checks to determine if the {@code VMware} host that the specified {@code VDP} appliance is currently licensed to support another VDP appliance.
     * The policy implemented by this method determines if the {@code VMware} host within which this
     * VDP appliance is operating within has a valid {@code VMware} license installed.  The general
     * policy is that express, basic, embedded and some vCenter editions are not allowed.
     *
     * @param aveIpAddress - IP Address of the AVE appliance.  Must be support a {@code null} argument.
     * @return Result representing the valid state.
     */
    Result isHostLicenseValidForVDP(String aveIpAddress) {
        Result isHostLicenseValidForVDP = Result.NOT_AVAILABLE;
        try {

            // A null address checks the host of this appliance's own VM.
            LicenseManagerLicenseInfo licenseInfo = getLicenseManagerLicenseInfo(aveIpAddress);
            // A null license (no VM found) leaves the result at NOT_AVAILABLE, and so does any
            // exception below.
            if(licenseInfo != null)
            {
                if (isLicenseValid(licenseInfo))
                    isHostLicenseValidForVDP = Result.VALID;
                else
                    isHostLicenseValidForVDP = Result.INVALID;
            }

        } catch (Exception ex) {
            log.error("isHostLicenseValidForVDP failed to assess host license validity", ex);
        }

        return isHostLicenseValidForVDP;
    }

    /**
     * Determines if the specified VDP appliance has a license that supports hot plugin.
     *
     * @param aveIpAddress - IP Address of the AVE appliance.  Must be support a {@code null} argument.
     * @return boolean true for yes.
     */
    boolean isHotPlugSupportedByLicense(String aveIpAddress) {
        try {

            // If the VM is not found, license is null and getProperties throws. That exception,
            // and any cast failure below, lands in the catch and returns false.
            LicenseManagerLicenseInfo license = getLicenseManagerLicenseInfo(aveIpAddress);
            KeyAnyValue[] keyVals = license.getProperties();
            if(keyVals == null)
                return false;

            //In the license there is a feature field whose value is a key-value pair detail
            for(KeyAnyValue keyVal : keyVals) {
                if(FEATURE_KEY.equalsIgnoreCase(keyVal.getKey())) {
                KeyValue featureDetail = (KeyValue) keyVal.getValue();
                 if(HOT_PLUGIN_KEY.equalsIgnoreCase(featureDetail.getKey()))
                     return true;
                   }
             }

        }
        catch (Exception e) {
            log.error("Unable to get the license information to determine hot plug, will be set to false", e);
            return false;
        }

        return false; //default if cannot determine, hots plug is not supported
    }


    /**
     * Determines if there is an installed VMware license and is it valid.
     *
     * @param licenseInfo - an instance of {@link com.vmware.vim25.LicenseManagerLicenseInfo}.
     */
    private boolean isLicenseValid(LicenseManagerLicenseInfo licenseInfo) {
        boolean isLicenseValid = false;

        // get license name
        String edition = licenseInfo.getEditionKey();
        log.debug("Checking if license edition: [" + edition + "] is valid...");

        // isNotBlank runs first so the prefix test never sees null. For example, "esxExpress.vram"
        // passes the "esx" prefix but is in the excluded set, so it is invalid. An allowed edition
        // still fails once expired.
        if(StringUtils.isNotBlank(edition) && startsWithValidLicensePrefix(edition) && !InvalidLicenseEditions.contains(edition.toUpperCase())  && !isHostLicenseExpired(licenseInfo)){
            isLicenseValid = true;
        }

        return isLicenseValid;
    }

    /**
     * Order of values() does not matter, since any matching prefix returns true.
     */
    private static boolean startsWithValidLicensePrefix(String licenseEdition) {
        for (ValidLicensePrefix prefix : ValidLicensePrefix.values())
            if (licenseEdition.startsWith(prefix.prefix))
                return true;
        return false;
    }

    private LicenseManagerLicenseInfo getLicenseManagerLicenseInfo() throws Exception {
        return getLicenseManagerLicenseInfo(null);
    }

    /**
     * Determine the {@code LicenseManagerLicenseInfo} for a specified AVE appliance.
     * Supports a {@code null} aveIpAddressArgument.
     *
     * @param aveIpAddress - IP Address of the AVE appliance.  Must be support a {@code null} argument.
     * @return {@code LicenseManagerLicenseInfo}
     */
    private LicenseManagerLicenseInfo getLicenseManagerLicenseInfo(String aveIpAddress) throws Exception {
        // get AVE VM
        VirtualMachine aveVM = null;
        // Null selects this appliance's own VM. Otherwise the powered-on VM holding that address
        // is used.
        if(aveIpAddress == null) {
           aveVM = viJavaAccess.getAveVirtualMachine();
        }
        else {
            //Find the VDP by the  specified IPAddress
           aveVM = viJavaAccess.getPoweredOnVmByIpAddr(aveIpAddress);
        }

        if (aveVM == null) {
            log.error("isHostLicenseValidForVDP unable to obtain the AVE VirtualMachine reference");
            return null;
        }

        // get host entity
        HostSystem hostSystem = viJavaAccess.getVirtualMachineHost(aveVM);
        // The host's managed object id is the entity key the assignment manager is queried by.
        String hostEntity = hostSystem.getConfig().getHost().get_value();

        // query licenses assigned on host
        LicenseManager lm = viJavaAccess.getLicenseManager();
        // Only the first assignment is used. An empty array throws ArrayIndexOutOfBoundsException,
        // which every package-level caller catches and logs.
        LicenseAssignmentManagerLicenseAssignment[] linfo = lm.getLicenseAssignmentManager().queryAssignedLicenses(hostEntity);
        return linfo[0].getAssignedLicense();
    }

    /**
     * Convenience method to determine the expiration date of the license for the host.
     *
     * @param li - an instance of {@link com.vmware.vim25.LicenseManagerLicenseInfo}.
     * @return an instance of {@link java.util.Date} representing the license
     * expiration date or null if the license does not have
     * an expiration date.
     */
    private Date getHostLicenseExpirationDate(LicenseManagerLicenseInfo li) {
        KeyAnyValue[] kavs = li.getProperties();

        if (kavs != null) {
            for (KeyAnyValue kav : kavs) {
                // The key is matched ignoring case. The first Calendar value wins, and values of
                // any other type are skipped.
                if ("expirationDate".equalsIgnoreCase(kav.getKey())) {
                    Object val = kav.getValue();
                    if (val instanceof Calendar) {
                        Calendar expDate = (Calendar) val;
                        return expDate.getTime();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Convenience method to is the host license expired.
     *
     * @param li - an instance of {@link com.vmware.vim25.LicenseManagerLicenseInfo}.
     * @return <em>true</em> if and only if the host's license is expired.
     */
    private boolean isHostLicenseExpired(LicenseManagerLicenseInfo li) {
        boolean isHostLicenseExpired = true;
        Date expDate = getHostLicenseExpirationDate(li);

        // A license with no expiration date is treated as not expired. The comparison is strict,
        // so an expiry equal to the current millisecond still counts as valid.
        if (expDate == null) {
            isHostLicenseExpired = false;
        } else if (expDate.getTime() < System.currentTimeMillis()) {
            isHostLicenseExpired = true;
        } else {
            isHostLicenseExpired = false;
        }

        return isHostLicenseExpired;
    }
}
