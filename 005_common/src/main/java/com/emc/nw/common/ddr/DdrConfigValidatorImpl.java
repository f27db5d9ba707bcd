/*
 * Checks a DdrConfigInfo one field at a time in a fixed order and stops at the first failure,
 * returning that field's error constant, or VALIDATED_OK if every check passes. Text fields (host
 * name, user name, password, SNMP community) fail when StringUtils.isBlank is true, so null, empty
 * or whitespace-only. Numeric fields (max streams, max streams limit, both SNMP ports) fail only
 * when null.
 */
package com.emc.nw.common.ddr;

import com.emc.nw.model.ddr.DdrConfigInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Validator implementation for Ddr configuration inputs
 *
 */
@Service
public class DdrConfigValidatorImpl implements DdrConfigValidator{
    private static final Log log = LogFactory.getLog(DdrConfigValidatorImpl.class);

    @Override
    public String validateInputConfig(DdrConfigInfo configInfo) {
        // Runs before the null check; string concatenation turns a null config into "null", so
        // that case is logged too.
        log.info("Validating configuration info " + configInfo);
        String validationResult = VALIDATED_OK;
        
        // Check order decides the message: a config with a blank host name and a null trap port
        // gets only the host name error.
        if(configInfo == null) {
            return ERROR_CONFIG_NULL;
        }
        
        if(StringUtils.isBlank(configInfo.getHostName())) {
            return ERROR_HOSTNAME_NULL_BLANK;
        }
        
        if(StringUtils.isBlank(configInfo.getUserName())) {
            return ERROR_USERNAME_NULL_BLANK;
        }
        
        if(StringUtils.isBlank(configInfo.getPassword())) {
            return ERROR_PASSWORD_NULL_BLANK;
        }
        
        // Only a null value is rejected; zero, negative values and ports outside any range pass.
        if(configInfo.getMaxStreams() == null) {
            return ERROR_MAX_STREAM;
        }
        
        if(configInfo.getMaxStreamsLimit() == null) {
            return ERROR_MAX_STREAM_LIMIT;
        }
        
        if(configInfo.getSnmpGetSetPort() == null) {
            return ERROR_SNMP_GETSET_PORT_NULL;
        }
        
        if(configInfo.getSnmpTrapPort() == null) {
            return ERROR_SNMP_TRAP_PORT_NULL;
        }
        
        // Checked last, so it is reported only when every earlier field is present.
        if(StringUtils.isBlank(configInfo.getSnmpCommunity())) {
            return ERROR_SNMP_COMMUNITY_NULL_BLANK;
        }
        
        return validationResult;
    }

}
