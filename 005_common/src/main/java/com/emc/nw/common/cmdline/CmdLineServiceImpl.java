/*
 * Spring service that builds Commons Exec command lines and runs them synchronously. Both create
 * methods funnel into the two-argument form. Both execute methods funnel into
 * executeCommandLineAndCaptureOutput, which takes a fresh executor from getExecutor, sets the
 * required exit value and, when a stream is given, routes stdout and stderr into it.
 */
package com.emc.nw.common.cmdline;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.Executor;
import org.apache.commons.exec.PumpStreamHandler;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class CmdLineServiceImpl implements CmdLineService {

    private static final Log log = LogFactory.getLog(CmdLineServiceImpl.class);

    @Override
    public CommandLine createCommandLine(String executable) {
        // Null arguments produce a command line holding only the executable.
        return createCommandLine(executable, null);
    }

    @Override
    public CommandLine createCommandLine(String executable, List<String> arguments) {
        CommandLine commandLine = null;
        // A null or blank executable yields null rather than a command line; passing that null to
        // either execute method raises IllegalArgumentException.
        if (!StringUtils.isBlank(executable)) {
            commandLine = new CommandLine(executable);
            if (arguments != null && arguments.size() > 0) {
                commandLine.addArguments(arguments.toArray(new String[arguments.size()]));
            }
        }
        return commandLine;
    }

    @Override
    public void executeCommandLine(CommandLine commandLine, int required_exit_value) throws Exception {
        executeCommandLineAndCaptureOutput(commandLine, required_exit_value, null);
    }

    @Override
    public void executeCommandLineAndCaptureOutput(CommandLine commandLine, int required_exit_value,
            ByteArrayOutputStream outputStream) throws Exception {
        if (commandLine != null) {
            Executor executor = getExecutor();
            // DefaultExecutor throws ExecuteException when the process exits with any other value,
            // e.g. required 0 and actual exit 1.
            executor.setExitValue(required_exit_value);
            if (outputStream != null) {
                // stdout and stderr share one stream, so their output may interleave.
                PumpStreamHandler streamHandler = new PumpStreamHandler(outputStream, outputStream);
                executor.setStreamHandler(streamHandler);
            }
            log.info("Executing CommandLine \"" + commandLine + "\"");
            executor.execute(commandLine);
        } else {
            log.warn("Null CommandLine Argument Specified");
            throw new IllegalArgumentException("Null CommandLine Argument Specified");
        }
    }

    /**
     * Package-private and non-final, so a subclass in this package can supply a different
     * Executor.
     */
    Executor getExecutor() {
        return new DefaultExecutor();
    }
}
