package com.emc.nw.common.benchmark.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton class to maintain current running processes. It also offers an API to kill these
 * running processes when required.
 */
public class ProcessManager {

    private List<Process> runningProcesses = new ArrayList<Process>();

    private ProcessManager() {
    }

    public synchronized void addProcess(Process process) {
        runningProcesses.add(process);
    }

    public synchronized void removeProcess(Process process) {
        runningProcesses.remove(process);
    }

    /**
     * Destroys processes without removing them. runProcess removes each one once its waitFor or
     * read ends.
     */
    public synchronized void killAll() {
        for (Process process : runningProcesses) {
            process.destroy();
        }
    }

    /**
     * Created eagerly and never reassigned, so the null check in instance() cannot fire.
     */
    private static ProcessManager instance = new ProcessManager();

    /**
     * Returns an instance of this class.
     *
     * @return the shared ProcessManager
     */
    public static ProcessManager instance() {
        if (instance == null) {
            throw new RuntimeException("No ProcessManager instance available.");
        }
        return instance;
    }

}
