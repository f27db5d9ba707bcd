package com.emc.nw.common.dat.runner;

/**
 * Main method for running the DAT client
 */
public class DATRunner {

    /**
     * Entry point with an empty body; launching it does nothing.
     */
    public static void main(String[] args) {
    }
}
