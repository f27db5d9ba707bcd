package com.emc.nw.common.cmdline;

/**
 * Outcome of a command run by RuntimeExec: whether it succeeded and, if not, its error text.
 */
public class RuntimeExecResult {

    private boolean success;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
