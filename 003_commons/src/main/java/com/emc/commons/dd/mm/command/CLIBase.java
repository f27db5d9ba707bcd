/*
 * Gives every command wrapper a shared CLIHelper for running commands, plus trace logging of
 * method entry and error logging of failed results. Subclasses pass their helper to the
 * constructor and return their keyword from name(). The error text is built from the command line,
 * the result code and the first non-empty message among the exception, stderr and stdout.
 */
package com.emc.commons.dd.mm.command;

import com.emc.commons.exec.CommandResults;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all DataDomain *CLI classes. Provides common abstraction to alleviate
 * duplication of code across the different DataDomain *CLI classes.
 */
public abstract class CLIBase {

    /**
     * Static and named after CLIBase, so every subclass logs under this one logger.
     */
    protected static Logger logger = LoggerFactory.getLogger(CLIBase.class);
    private final static String METHOD_ENTRY = "calling %s.%s( )";
    private final static String METHOD_ENTRY_ARGS = "calling %s.%s( %s )";

    /**
     * Set once by the constructor; subclasses run their commands through it.
     */
    protected final CLIHelper helper;

    public CLIBase(CLIHelper helper) {
        this.helper = helper;
    }

    /**
     * Subclasses pass this value as the class name in their loggerEntry calls.
     */
    public abstract String name();

    protected void loggerEntry(String className, String methodName) {
        logger.trace(String.format(METHOD_ENTRY, className, methodName));
    }

    /**
     * Joins the arguments with single spaces, e.g. {"show", 3} logs "calling alerts.x( show 3 )".
     */
    protected void loggerEntry(String className, String methodName, Object... args) {
        logger.trace(String.format(METHOD_ENTRY_ARGS, className, methodName,
                listOfObjectsToSpaceSeparatedString(args)));
    }

    /**
     * Calls whose arguments are all Strings resolve to this overload because it is more specific,
     * so they log in bracketed form, such as "[current-detailed, alert-id 1 2]".
     */
    protected void loggerEntry(String className, String methodName, String... args) {
        logger.trace(String.format(METHOD_ENTRY_ARGS, className, methodName, Arrays.toString(args)));
    }

    /**
     * Logs an error describing the failed command.
     * 
     * @param results
     */
    protected void loggerError(CommandResults results) {
        logger.error(loggerGeneric(results));
    }

    private String loggerGeneric(CommandResults results) {
        String msg = results.getException() != null ? results.getException().getLocalizedMessage()
                : null;

        // Falls back to stderr and then to stdout only when the exception gives no message; the
        // "**** " prefix is removed only from stream text, so "**** No such alert" logs as "No
        // such alert".
        if (msg == null || msg.length() == 0) {
            msg = results.getStderr();
            if (msg == null || msg.length() == 0) {
                msg = results.getStdout();
            }
            if (msg != null && msg.startsWith("**** ")) {
                msg = msg.substring("**** ".length());
            }
        }

        String loggingMessage;
        // When no message is found, the log line holds only the command line and the result code.
        if (msg == null || msg.length() == 0) {
            loggingMessage = String.format(
                    "'%s' failed to execute successfully : return code [ %d ]",
                    results.getCommandLine(),
                    results.getResultCode());
        } else {
            loggingMessage = String.format(
                    "'%s' failed to execute successfully : return code [ %d ] : %s",
                    results.getCommandLine(),
                    results.getResultCode(),
                    msg);
        }

        return loggingMessage;
    }

    protected String listOfObjectsToSpaceSeparatedString(Object[] list) {
        StringBuilder sb = new StringBuilder();
        for (Object l : list)
            sb.append(l).append(" ");
        // The trim removes the trailing space; null elements appear as "null", and an empty array
        // gives "".
        return sb.toString().trim();
    }

    protected String join(int[] integers, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (int i : integers)
            sb.append(i).append(delimiter);
        // With delimiter " ", {4, 7} gives "4 7" once the trailing space is trimmed.
        return sb.toString().trim();
    }

}
