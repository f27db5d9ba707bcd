/*
 * Checks that the DDR config validator accepts a fully filled DdrConfigInfo and returns a separate
 * error constant for each missing or blank required field, reporting only the first failure it
 * meets. Each case starts from a fresh complete() object and breaks exactly one field, so the
 * error code that comes back points straight at that field's check.
 */
package com.emc.nw.common.ddr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.emc.nw.model.ddr.DdrConfigInfo;

import org.junit.jupiter.api.Test;

/**
 * DDR configuration validation: the first missing field is reported.
 */
class DdrConfigValidatorImplTest {

    private final DdrConfigValidator validator = new DdrConfigValidatorImpl();

    /**
     * Every required field is set, and the stream values 0 and -1 still pass, which shows the
     * validator checks that values are present rather than their range.
     */
    private static DdrConfigInfo complete() {
        DdrConfigInfo c = new DdrConfigInfo();
        c.setHostName("dd1.example.com");
        c.setUserName("sysadmin");
        c.setPassword("secret");
        c.setMaxStreams(0);
        c.setMaxStreamsLimit(-1);
        c.setSnmpGetSetPort(161);
        c.setSnmpTrapPort(162);
        c.setSnmpCommunity("public");
        return c;
    }

    @Test
    void completeConfigPassesWhateverItsNumbers() {
        assertEquals(DdrConfigValidator.VALIDATED_OK, validator.validateInputConfig(complete()));
    }

    @Test
    void eachMissingFieldHasItsError() {
        assertEquals(DdrConfigValidator.ERROR_CONFIG_NULL, validator.validateInputConfig(null));
        DdrConfigInfo c = complete();
        // A host name of only whitespace counts as blank, the same as null.
        c.setHostName("  ");
        assertEquals(DdrConfigValidator.ERROR_HOSTNAME_NULL_BLANK, validator.validateInputConfig(c));
        c = complete();
        c.setPassword(null);
        assertEquals(DdrConfigValidator.ERROR_PASSWORD_NULL_BLANK, validator.validateInputConfig(c));
        c = complete();
        // A null limit is reported as missing, while -1 in complete() is accepted.
        c.setMaxStreamsLimit(null);
        assertEquals(DdrConfigValidator.ERROR_MAX_STREAM_LIMIT, validator.validateInputConfig(c));
        c = complete();
        c.setSnmpTrapPort(null);
        assertEquals(DdrConfigValidator.ERROR_SNMP_TRAP_PORT_NULL, validator.validateInputConfig(c));
        c = complete();
        c.setSnmpCommunity("");
        assertEquals(DdrConfigValidator.ERROR_SNMP_COMMUNITY_NULL_BLANK, validator.validateInputConfig(c));
    }

    @Test
    void firstFailureWins() {
        DdrConfigInfo c = complete();
        // Both the user name and the community are cleared, and the user-name check runs first, so
        // its error is the one returned.
        c.setUserName(null);
        c.setSnmpCommunity(null);
        assertEquals(DdrConfigValidator.ERROR_USERNAME_NULL_BLANK, validator.validateInputConfig(c));
    }
}
