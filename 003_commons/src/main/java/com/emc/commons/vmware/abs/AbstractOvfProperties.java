package com.emc.commons.vmware.abs;

import com.emc.commons.net.dns.DNSUtil;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.intrf.IOvfProperties;
import com.emc.commons.vmware.util.OvfFileFinder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;

import javax.naming.NamingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract base class for communicating with system components using an OVFEnv.
 */
abstract public class AbstractOvfProperties implements IOvfProperties {

    /**
     * Shared by every subclass, so log output is attributed to this base class.
     */
    static protected final Logger logger = LoggerFactory.getLogger(AbstractOvfProperties.class);
    /**
     * Resolved once when the class loads; the text follows the default locale at that moment.
     */
    static protected final String UNRESOLVABLE_ADDRESS = VMwareCommonResource.getString("vm.commons.unresolvable.address");
    static protected final String OVF_FILE_KEY = "ovf.filename";
    static final public String VAMI_VM_NAME = "vm.vmname";
    static final public String VAMI_TIMEZONE = "vamitimezone";

    static final public String VAMI_HOSTNAME = "vami.hostname";

    /** The E/L/H name of the product */
    static protected final String PRODUCT_NAME = "vapp.product.name";
    /** The product version, like v6.0, R2.1, client, etc... */
    static protected final String PRODUCT_VERSION = "vapp.product.version";
    /** The product full version, like v6.0.1, R2.1.2, etc... */
    static protected final String PRODUCT_FULL_VERSION = "vapp.product.full.version";
    /** The product URL */
    static protected final String PRODUCT_URL = "vapp.product.url";
    /** The product vendor. */
    static protected final String PRODUCT_VENDOR = "vapp.product.vendor";
    /** The product URL for all things vendor. */
    static protected final String PRODUCT_VENDOR_URL = "vapp.product.vendor.url";
    /** The product URL for root application page */
    static protected final String PRODUCT_APP_URL = "vapp.product.app.url";

    /**
     * Every getter and setter below stores into this single map, so a setter called with null
     * fails with NullPointerException from Properties.setProperty.
     */
    private final Properties ovfProps = new Properties();

    public AbstractOvfProperties() throws IOException {
    }

    /**
     * Log Properties.
     */
    public void log() {
        // Only string keys with string values are listed; the values are written at trace level
        // and stay hidden at higher levels.
        Set<String> names = ovfProps.stringPropertyNames();

        for (String name : names) {
            logger.trace("vApp Property '{}': '{}'", name, ovfProps.getProperty(name));
        }
    }

    /**
     * Set the provided value into this object using the provided property identifier
     * 
     * @param property The String identifier used to name the property to set
     * @param value The String value to set for the named property
     */
    protected void set(String property, String value) {
        ovfProps.setProperty(property, value);
    }

    /**
     * Get the property value with the provided property identifier
     * 
     * @param property The String identifier used to name the property to get
     */
    protected String get(String property) {
        // Returns null when the property was never set, and isProductDetailsAvailable relies on
        // that.
        return ovfProps.getProperty(property);
    }

    /**
     * Abstract getter of where ovf file can be found.
     * 
     * @return the path where ovf file can be found
     */
    abstract public Path getOVFDir();

    /**
     * Abstract getter for OVF filesystem search pattern.
     * 
     * @return the file system match string used to find the OVF file
     */
    abstract public String getOVFFilenamePattern();

    @Override
    public void setOvfFile(String ovfFile) {
        set(OVF_FILE_KEY, ovfFile);
    }

    @Override
    public String getOvfFile() {
        return get(OVF_FILE_KEY);
    }

    @Override
    public String getVmName() {
        return get(VAMI_VM_NAME);
    }

    @Override
    public void setVmName(String vmName) {
        set(VAMI_VM_NAME, vmName);
    }

    @Override
    public void setVamiTimezone(String timezone) {
        set(VAMI_TIMEZONE, timezone);
    }

    @Override
    public String getVamiTimezone() {
        return get(VAMI_TIMEZONE);
    }

    @Override
    public void setVamiHostname(String hostname) {
        set(VAMI_HOSTNAME, hostname);
    }

    @Override
    public String getVamiHostname() {
        return get(VAMI_HOSTNAME);
    }

    @Override
    public void setProductApplicationURL(String productApplicationUrl) {
        set(PRODUCT_APP_URL, productApplicationUrl);
    }

    @Override
    public String getProductApplicationURL() {
        return get(PRODUCT_APP_URL);
    }

    @Override
    public void setProductVendorURL(String productVendorUrl) {
        set(PRODUCT_VENDOR_URL, productVendorUrl);
    }

    @Override
    public String getProductVendorURL() {
        return get(PRODUCT_VENDOR_URL);
    }

    @Override
    public void setProductVendor(String productVendor) {
        set(PRODUCT_VENDOR, productVendor);
    }

    @Override
    public String getProductVendor() {
        return get(PRODUCT_VENDOR);
    }

    @Override
    public void setProductFullVersion(String productFullVersion) {
        set(PRODUCT_FULL_VERSION, productFullVersion);
    }

    @Override
    public String getProductFullVersion() {
        return get(PRODUCT_FULL_VERSION);
    }

    @Override
    public void setProductVersion(String productVersion) {
        set(PRODUCT_VERSION, productVersion);
    }

    @Override
    public String getProductVersion() {
        return get(PRODUCT_VERSION);
    }

    @Override
    public void setProductName(String productName) {
        set(PRODUCT_NAME, productName);
    }

    @Override
    public String getProductName() {
        return get(PRODUCT_NAME);
    }

    @Override
    public String getProductURL() {
        return(get(PRODUCT_URL));
    }

    @Override
    public void setProductURL(String productURL) {
        set(PRODUCT_URL, productURL);
    }

    @Override
    public boolean isProductDetailsAvailable() {
        // True if at least one of these six values is set. PRODUCT_URL is not part of the check.
        return !(getProductApplicationURL() == null
                && getProductVendorURL() == null
                && getProductFullVersion() == null
                && getProductName() == null
                && getProductVendor() == null
                && getProductVersion() == null);
    }

    /**
     * As part of the VAMI, once an IPaddresss has been set, that IP address can be used with DNS reverse lookup to resolve its
     * name.
     * 
     * @return The hostname for the IP address {@link #getHostAddress()} if it is resolvable by DNS.
     * @throws IllegalArgumentException If unable to resolve the IP address using DNS reverse lookup.
     */
    protected String getHostnameFromDNS() throws IllegalArgumentException {
        // Only a warning: the lookup below still runs, using whatever name servers DNSUtil already
        // holds.
        if (getHostDomainNameServerAddresses() == null) {
            logger.warn(VMwareCommonResource.getString("vm.commons.no.domain.server"));
        }

        // if a DNS server has been provided, then set it with the DnsUtil.
        if (getHostDomainNameServerAddresses() != null && getHostDomainNameServerAddresses().length > 0) {
            // The server list is reset only when at least one address is supplied; an empty array
            // keeps the earlier list.
            DNSUtil.resetNS();

            for (String dns : getHostDomainNameServerAddresses()) {
                // Null entries are skipped, so an array holding only nulls leaves the list reset
                // and empty.
                if (dns != null) {
                    DNSUtil.setNS(dns);
                }
            }
        }

        // with a DNS server, try to find a hostname
        try {
            // A null result and a NamingException both fall through to the
            // IllegalArgumentException below. Callers never get null back.
            String hostname = DNSUtil.reverseLookup(getHostAddress());

            if (hostname != null) {
                logger.trace("DNS Resolvable hostname {} for {}", hostname, getHostAddress());
                return(hostname);
            }
        } catch (NamingException e) {
            logger.warn("Name Service lookup for {} failed, caused by {}", getHostAddress(), e.getExplanation());
        }

        // Since we didn't find anything, and at this point, there is nothing more to do, we throw an exception
        throw new IllegalArgumentException(String.format(VMwareCommonResource.getString("vm.commons.bad.address"), getHostAddress()));
    }

    /**
     * Search the provided directory structure to find the first OVF file that matches the provided filename pattern.
     * 
     * @param pattern the file system match string used to find the OVF file
     * @param startingDir the directory where the seach for the OVF file should start
     * @throws IOException
     */
    protected void findOvfFile(String pattern, Path startingDir) throws IOException {
        // The finder keeps the match found during the walk; a null result means nothing matched.
        OvfFileFinder finder = new OvfFileFinder(pattern);

        // I/O errors during the walk propagate unchanged, before any OVF file is recorded.
        Files.walkFileTree(startingDir, finder);

        if (finder.getOvfFile() == null) {
            String s = String.format(VMwareCommonResource.getString("vm.commons.ovf.file.not.found"), pattern, startingDir);

            logger.error("The specified OVF filename pattern '{}' was not located in '{}'.", pattern, startingDir);
            // FileNotFoundException is an IOException, so it fits the declared throws clause. The
            // previously stored OVF file stays unchanged.
            throw new FileNotFoundException(s);
        }

        setOvfFile(finder.getOvfFile().toString());
    }

}
