/*
 * Holds a log request and its result as an XML-bindable bean: requested line count, returned
 * lines, log size and a reset flag.
 */
package com.emc.nw.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserLogRequest
{
    private int linesRequested;

    private List<String> lines;

    private long logSize;

    private boolean reset;

    public int getLinesRequested()
    {
        return linesRequested;
    }

    public List<String> getLines()
    {
        // Creates the list lazily, so this getter never returns null, even after setLines(null).
        if (lines == null)
        {
            lines = new ArrayList<String>();
        }
        return lines;
    }

    public long getLogSize()
    {
        return logSize;
    }

    public boolean isReset()
    {
        return reset;
    }

    public void setLinesRequested(int num)
    {
        this.linesRequested = num;
    }

    /**
     * Stores the caller's list itself, not a copy, so later addLine calls modify that same list.
     */
    public void setLines(List<String> someLines)
    {
        this.lines = someLines;
    }

    public void addLine(String logLine)
    {
        // Goes through getLines so adding works before any setLines call.
        getLines().add(logLine);
    }

    public void setLogSize(long size)
    {
        this.logSize = size;
    }

    public void setReset(boolean val)
    {
        this.reset = val;
    }
}
