/*
 * Reads a job state and exit code from JSON with Jackson, skipping any other fields the JSON has
 * instead of failing on them.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A mount job of the vProxy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MountJob
{
    private String state;
    /**
     * Primitive, so a missing exitCode reads 0, the same as a reported 0.
     */
    private int exitCode;

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public int getExitCode()
    {
        return exitCode;
    }

    public void setExitCode(int exitCode)
    {
        this.exitCode = exitCode;
    }
}
