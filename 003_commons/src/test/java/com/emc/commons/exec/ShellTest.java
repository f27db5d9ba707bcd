/*
 * Runs small sh -c scripts through Shell.exec and checks the CommandResults that come back: the
 * exit code, stdout and stderr split into lines, line filtering, the merged output, XML parsing of
 * the output, and a process that cannot start being reported inside the results instead of thrown.
 */
package com.emc.commons.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.emc.commons.exec.shell.Shell;
import com.emc.commons.exec.util.Command;

/**
 * Local command execution through {@link Shell}.
 */
class ShellTest {

    /**
     * Wraps the script as sh -c so that several commands, a redirection and an exit status fit in
     * one string. Each call builds a new Shell.
     */
    private static CommandResults sh(String script) throws CommandExecuteException {
        return new Shell().exec(new Command(new String[] { "sh", "-c", script }));
    }

    @Test
    void runsACommandAndSplitsItsOutput() throws Exception {
        // Produces two stdout lines and one stderr line through >&2, and exits with 3 so the code
        // differs from a normal 0.
        CommandResults results = sh("echo one; echo ERR two; echo three >&2; exit 3");

        assertEquals(3, results.getResultCode());
        assertNull(results.getException());
        assertEquals(Arrays.asList("one", "ERR two"), results.getStdoutLines());
        assertEquals(Arrays.asList("three"), results.getStderrLines());
        // the filter must match the whole line; stderr lines come before stdout lines
        assertEquals(Arrays.asList("ERR two"), results.getStdoutLines("ERR.*"));
        assertEquals(Arrays.asList(), results.getStdoutLines("ERR"));
        assertEquals(Arrays.asList("three", "one", "ERR two"), results.getAllOutputLines());
    }

    @Test
    void parsesXmlOutputWithOrWithoutTheStatusPrefix() throws Exception {
        assertEquals("r", sh("echo '<r><a>1</a></r>'").getDoc().getDocumentElement().getTagName());
        // The Java escape \\n becomes \n for printf, so the output has a status line and then the
        // XML; getDoc has to skip the first line to find the root element a.
        assertEquals("a", sh("printf '1  Request succeeded\\n<a>1</a>'").getDoc().getDocumentElement().getTagName());
        assertNull(sh("echo 'not xml at all'").getDoc());
    }

    @Test
    void aCommandThatCannotStartIsReportedInTheResults() throws Exception {
        // No such path exists, so the process cannot start, and exec returns results that hold the
        // exception.
        CommandResults results = new Shell().exec(new Command(new String[] { "/nonexistent/command", "x" }));

        assertNotNull(results.getException());
        // In that case the results carry -32765 as their result code.
        assertEquals(-32765, results.getResultCode());
    }
}
