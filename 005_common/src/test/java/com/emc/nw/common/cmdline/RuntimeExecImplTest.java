package com.emc.nw.common.cmdline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * Running a local command and waiting for its exit code, through {@link RuntimeExecImpl}.
 */
class RuntimeExecImplTest {

    @Test
    void aCommandWritingMoreThanAPipeHoldsIsWaitedForToItsEnd() {
        // 200 000 bytes to stdout and as many to stderr, more than a pipe holds, then exit code 0.
        String[] cmd = { "sh", "-c", "head -c 200000 /dev/zero; head -c 200000 /dev/zero >&2" };
        RuntimeExecResult result = assertTimeoutPreemptively(Duration.ofSeconds(20),
                () -> new RuntimeExecImpl().exec(cmd, true));
        assertTrue(result.isSuccess());
        assertEquals("", result.getErrorMessage());
    }
}
