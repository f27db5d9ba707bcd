package com.emc.commons.exec;

/**
 * The IProcessLauncher interface.
 *
 */
public interface IProcessLauncher {
    /**
     * Adds a listener to standard output or error
     * 
     * @param ol
     *            the OutputListener
     */
    void addOutputListener(final OutputListener ol);

    /**
     * Gets the standard output from a finished process property.
     * 
     * @return the standardOutput
     */
    String getStandardOutput();

    /**
     * Gets the error output property.
     * 
     * @return the errorOutput
     */
    String getErrorOutput();

    /**
     * Gets the command line property.
     * 
     * @return the executed command line
     */
    String getCommandLine();

    /**
     * Checks if process has finished property.
     * 
     * @return true if the process has finished
     */
    boolean hasFinished();

    /**
     * Causes the process to be launched
     * 
     * @return int the exit code of the launched CLI
     * @throws CommandNotExistsException
     *             this exception will be thrown if there is no binary to run
     */
    int launch() throws CommandNotExistsException;

    /**
     * This command is used to break the ties between the caller thread and the thread that is executing the process.
     */
    void abort();

    /**
     * Interface for listening on the process output
     *
     */
    interface OutputListener {
        /**
         * Called when the standard output is provided
         * 
         * @param out
         *            the stdout intercepted from the command line
         */
        void standardOutput(char[] out);

        /**
         * Called when the error standard out is provided
         * 
         * @param err
         *            the stderr intercepted from the command line
         */
        void errorOutput(char[] err);
    }

    /**
     * Thrown when a command does not exist
     *
     */
    class CommandNotExistsException extends RuntimeException {
        /**
         * Constructor for CommandNotExistsException
         * 
         * @param msg
         *            String
         */
        public CommandNotExistsException(String msg) {
            // This exception is unchecked, so callers of launch() are not forced to catch it. The
            // throws clause on launch only documents it, and the message goes to RuntimeException
            // as given.
            super(msg);
        }
    }
}
