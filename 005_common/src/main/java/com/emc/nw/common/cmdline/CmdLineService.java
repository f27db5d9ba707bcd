/*
 * Builds Commons Exec command lines and runs them, requiring a given exit value and optionally
 * capturing the output into an in-memory stream.
 */
package com.emc.nw.common.cmdline;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.exec.CommandLine;

public interface CmdLineService {

    CommandLine createCommandLine(String executable);

    CommandLine createCommandLine(String executable, List<String> arguments);

    void executeCommandLine(CommandLine cmdLine, int required_exit_value) throws Exception;

    void executeCommandLineAndCaptureOutput(CommandLine cmdLine, int required_exit_value, ByteArrayOutputStream outputStream)
            throws Exception;

}
