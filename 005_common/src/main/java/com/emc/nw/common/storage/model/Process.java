/*
 * Keeps one row of a process listing, with user, process and parent ids, CPU share, start time,
 * terminal, CPU time and command, all held as the text they were given and never parsed into
 * numbers or dates.
 */
package com.emc.nw.common.storage.model;

public class Process {
    private String userID;
    private String processID;
    private String parentProcessID;
    private String cpuUsage;
    private String startTime;
    private String terminal;
    private String cpuTime;
    private String command;
    
    /**
     * Arguments are taken in the same order as the columns of that listing: user, PID, parent PID,
     * CPU share, start time, terminal, CPU time, command.
     */
    public Process(String userIDP,String processIDP, String parentProcessIDP,
            String cpuUsageP, String startTimeP, String terminalP,
            String cpuTimeP, String commandP) {
        this.userID = userIDP;
        this.processID = processIDP;
        this.parentProcessID = parentProcessIDP;
        this.cpuUsage = cpuUsageP;
        this.startTime = startTimeP;
        this.terminal = terminalP;
        this.cpuTime = cpuTimeP;
        this.command = commandP;
    }
    
    public String getUserId() {
        return this.userID;
    }
    public String getProcessId() {
        return this.processID;
    }
    public String getParentProcessId() {
        return this.parentProcessID;
    }
    public String getCpuUsage() {
        return this.cpuUsage;
    }
    public String getStartTime() {
        return this.startTime;
    }
    public String getTerminal() {
        return this.terminal;
    }
    public String getCpuTime() {
        return this.cpuTime;
    }
    public String getCommand() {
        return this.command;
    }

    @Override
    public String toString() {
        // Prints every field after a short column tag such as PID= or CMD=, so one row reads on a
        // single log line.
        return "UID=" + getUserId() + " PID=" + getProcessId() + " PPID=" + getParentProcessId() + 
                " CPU%=" + getCpuUsage() + " STIME=" + getStartTime() + " TTY=" + getTerminal() + " TIME=" + getCpuTime() + " CMD=" + getCommand();
    }
}
