/*
 * Contract for checking a DdrConfigInfo, returning a String rather than throwing. VALIDATED_OK
 * means every check passed. Otherwise the return is one of the error messages and names the field
 * that failed. Callers tell success from failure by comparing the return with these constants.
 */
package com.emc.nw.common.ddr;

import com.emc.nw.model.ddr.DdrConfigInfo;

public interface DdrConfigValidator {
    
    /**
     * Marks success rather than being meant for display.
     */
    public static final String VALIDATED_OK = "VALIDATED_OK";    
    public static final String ERROR_CONFIG_NULL = "Config cannot be null";
    public static final String ERROR_HOSTNAME_NULL_BLANK = "Ddr hostanme cannot be null or blank";
    public static final String ERROR_USERNAME_NULL_BLANK = "Ddr user name cannot be null or blank";
    public static final String ERROR_PASSWORD_NULL_BLANK = "Ddr password cannot be null or blank";
    public static final String ERROR_MAX_STREAM  = "Ddr max stream cannot be null";
    public static final String ERROR_MAX_STREAM_LIMIT  = "Ddr max stream limit cannot be null";
    public static final String ERROR_SNMP_GETSET_PORT_NULL = "Ddr Snmp get/set port cannot be null";
    public static final String ERROR_SNMP_TRAP_PORT_NULL = "Ddr Snmp trap port cannot be null";
    public static final String ERROR_SNMP_COMMUNITY_NULL_BLANK = "Ddr Snmp community string cannot be null or blank";
    
    /**
     * Validates config parameters
     * @param configInfo model object containing config parameter values
     * @return returns a String chosen from the predefined constant Strings
     */
    public String validateInputConfig(DdrConfigInfo configInfo);

}
