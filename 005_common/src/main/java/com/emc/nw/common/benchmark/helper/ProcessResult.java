package com.emc.nw.common.benchmark.helper;

/**
 * The output (stdout and stderr together) and exit code of a finished process.
 */
public class ProcessResult {

    private final StringBuilder output;
    private final int exitCode;

    public ProcessResult(StringBuilder output, int exitCode) {
        this.output = output;
        this.exitCode = exitCode;
    }

    public StringBuilder getOutput() {
        return output;
    }

    public int getExitCode() {
        return exitCode;
    }

    @Override
    public String toString() {
        return "exit code " + exitCode + ": " + output;
    }
}
