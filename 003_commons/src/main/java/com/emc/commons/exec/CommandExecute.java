/*
 * Runs a Command as an operating-system process and returns its stdout, stderr, exit code, any
 * caught exception and elapsed milliseconds as a CommandResults. Two StreamHandler threads drain
 * the process streams while the calling thread polls for the exit code. The handlers must be
 * attached to their streams before they start, and must be signalled, interrupted and joined
 * before their output is read. exitCode is an instance field written by exec, so concurrent calls
 * on one instance share it.
 */
package com.emc.commons.exec;

import com.emc.commons.exec.util.Command;
import com.emc.commons.exec.util.StreamHandler;
import com.emc.commons.utils.DurationTimer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The CommandExecute class.
 *
 */
public abstract class CommandExecute implements ICommandExecute {
    /**
     * The logger.
     */
    protected static final Logger logger = LoggerFactory.getLogger(CommandExecute.class);

    /**
     * The default exit code.
     */
    private static final int DEF_EXIT_CODE = -32765;

    /**
     * The exit code.
     */
    protected int exitCode;

    /**
     * Constructor for CommandExecute
     *
     */
    protected CommandExecute() {
        // This sentinel stays in place until process.exitValue() succeeds, and it is what the
        // results carry when no process was ever created.
        exitCode = DEF_EXIT_CODE;
    }

    @Override
    public CommandResults exec(final Command command) throws CommandExecuteException {
        final DurationTimer elapsed = new DurationTimer();
        final StreamHandler _outHandler = new StreamHandler();
        _outHandler.setName(STDOUT_HANDLER_NAME);
        final StreamHandler _errHandler = new StreamHandler();
        _errHandler.setName(STDERR_HANDLER_NAME);
        Exception xcept = null;
        Process process = null;
        elapsed.start();
        try {
            // Invoke the command using the exec method
            process = command.executeCommand();
            // Setup the streamHandler
            _errHandler.setStream(process.getErrorStream());
            _outHandler.setStream(process.getInputStream());
            // Start the stream handlers
            _outHandler.start();
            _errHandler.start();
            // A short pause gives both handler threads a chance to begin reading before polling
            // starts.
            Thread.sleep(50);
            // main loop: poll until the process has ended or the wait is interrupted
            boolean executing = true;
            while (executing) {
                // exitValue() throws IllegalThreadStateException while the process is still
                // running, so the loop polls about every 250 ms instead of blocking.
                try {
                    // check for exit
                    exitCode = process.exitValue();
                    executing = false;
                } catch (final IllegalThreadStateException itse) {
                    // will be thrown if the process is still running when we try to get the exit code
                    try {
                        // sleep for 250 milliseconds
                        Thread.sleep(250);
                    } catch (final InterruptedException e) {
                        // the waiting thread was interrupted
                        process.destroy();
                        // If the wait is interrupted, the process is destroyed and the loop ends
                        // with the exception recorded, and exitCode keeps whatever value it
                        // already had.
                        xcept = e;
                        executing = false;
                    }
                }
            }
            // shutdown the stdHandlers
            _outHandler.finished();
            _errHandler.finished();
            // Each handler is marked finished and given a brief moment before the interrupt and
            // join, so both threads have ended before their output is collected below.
            Thread.sleep(15);
            _outHandler.interrupt();
            _outHandler.join();
            _errHandler.interrupt();
            _errHandler.join();
        } catch (IOException | InterruptedException e) {
            xcept = e;
            // executeCommand failed before any process existed, so there are no streams to drain
            // and the exit code is reset to the sentinel.
            if (process == null) {
                exitCode = DEF_EXIT_CODE;
            } else {
                process.destroy();
                _outHandler.finished();
                _errHandler.finished();
                _outHandler.interrupt();
                _errHandler.interrupt();
                try {
                    _outHandler.join();
                    _errHandler.join();
                } catch (final InterruptedException ie) {
                    // Restores the interrupt flag, because the interruption is otherwise swallowed
                    // here.
                    Thread.currentThread().interrupt();
                }
            }
            logger.error(Thread.currentThread().getName() + " : " + xcept + " : [ " + exitCode + " ]");
        }
        elapsed.stop();
        logger.trace("'" + command.getCommandDescription() + "' [ " + exitCode + " ][ " + elapsed.toString() + " ]");
        // Failures reach the caller inside the results, not as a thrown exception.
        final CommandResults rc = new CommandResults(command,
                                                     _outHandler.getOutput(),
                                                     _errHandler.getOutput(),
                                                     exitCode,
                                                     xcept);
        rc.setElapsedTime(elapsed.getAsMillis());
        return rc;
    }

}
