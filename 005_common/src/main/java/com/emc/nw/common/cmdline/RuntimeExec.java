/*
 * Runs a command array, optionally waiting, and reports the outcome as RuntimeExecResult.
 */
package com.emc.nw.common.cmdline;

public interface RuntimeExec {

    RuntimeExecResult exec(String[] cmdArray, boolean waitForCompletion);
}
