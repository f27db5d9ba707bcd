/*
 * Checks that the message factories build Message objects whose code and text come from resource
 * bundles with the arguments filled in, and that VdrException carries the same code and arguments
 * in its VdrError. It also covers static messages, which carry STATIC_ERROR_CODE, and the lookup
 * of a code that has no bundle entry.
 */
package com.emc.nw.common.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.exception.VdrException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Message lookup: texts come from the bundles by code, with the arguments formatted in.
 */
class MessageLookupTest {

    @Test
    void bundleTextWithArguments() {
        Message m = VdrServerMessages.virtualMachineEntityNotFound("vm-7", "5012-ab");
        assertEquals(VdrServerMessages.VM_NOT_FOUND, m.getCode());
        assertEquals("Virtual machine vm-7 (instance UUID 5012-ab) not found", m.getMessage());
        // The core bundle works the same way through CoreMessages, with its single argument filled
        // into the text.
        assertEquals("Unknown exception: boom", CoreMessages.uknownException("boom").getMessage());
    }

    @Test
    void exceptionCarriesCodeAndArgumentsAsError() {
        VdrException e = new VdrException(VdrServerMessages.backupJobNameConflict("nightly"));
        assertEquals("A backup job named nightly already exists", e.getMessage());
        assertEquals(VdrServerMessages.BACKUP_JOB_NAME_CONFLICT, e.getVdrError().getKey());
        assertEquals(Arrays.asList("nightly"), e.getVdrError().getErrorAttributes());
    }

    @Test
    void staticMessageAndMissingCode() {
        Message s = VdrServerMessages.createStaticMessage("plain text");
        assertEquals(Message.STATIC_ERROR_CODE, s.getCode());
        assertEquals("plain text", s.getMessage());
        // Code 999 has no entry in the core bundle; the returned text still contains the number
        // rather than being empty.
        String missing = new CoreMessages().getString(VdrServerMessageFactory.getBundlePath("core"), 999);
        assertTrue(missing.contains("999"), missing);
    }
}
