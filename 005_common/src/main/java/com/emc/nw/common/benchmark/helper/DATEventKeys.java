/*
 * Numeric event codes for the performance analysis, each a fixed offset from one of two bases.
 * Errors run from 9001 to 9007 and informational events from 9101 to 9111.
 */
package com.emc.nw.common.benchmark.helper;

public final class DATEventKeys {

    /**
     * New error codes must stay below 9100 or they collide with the informational range. The next
     * free error code is base + 8, giving 9008.
     */
    private static final int DAT_EVENT_CODE_ERROR_BASE = 9000;
    private static final int DAT_EVENT_CODE_INFO_BASE = 9100;

    /******************************************************************************************************
     * Errors
     ******************************************************************************************************/

    public static final int PERFANALYSIS_INITIATE_ERROR = DAT_EVENT_CODE_ERROR_BASE + 1;
    public static final int PERFANALYSIS_WRITE_ERROR = DAT_EVENT_CODE_ERROR_BASE + 2;
    public static final int PERFANALYSIS_READ_ERROR = DAT_EVENT_CODE_ERROR_BASE + 3;
    public static final int PERFANALYSIS_SEEK_ERROR = DAT_EVENT_CODE_ERROR_BASE + 4;
    /**
     * The three finalize errors are 9005, 9006 and 9007.
     */
    public static final int PERFANALYSIS_FINALIZE_ERROR = DAT_EVENT_CODE_ERROR_BASE + 5;
    public static final int PERFANALYSIS_FINALIZE_ADD_ERROR = DAT_EVENT_CODE_ERROR_BASE + 6;
    public static final int PERFANALYSIS_FINALIZE_REVERT_ERROR = DAT_EVENT_CODE_ERROR_BASE + 7;

    /******************************************************************************************************
     * Info
     ******************************************************************************************************/

    public static final int PERFANALYSIS_STARTED = DAT_EVENT_CODE_INFO_BASE + 1;
    /**
     * Write, read and seek each have a passed/failed pair: 9102/9103, 9104/9105 and 9106/9107.
     */
    public static final int PERFANALYSIS_WRITE_PASSED = DAT_EVENT_CODE_INFO_BASE + 2;
    public static final int PERFANALYSIS_WRITE_FAILED = DAT_EVENT_CODE_INFO_BASE + 3;
    public static final int PERFANALYSIS_READ_PASSED = DAT_EVENT_CODE_INFO_BASE + 4;
    public static final int PERFANALYSIS_READ_FAILED = DAT_EVENT_CODE_INFO_BASE + 5;
    public static final int PERFANALYSIS_SEEK_PASSED = DAT_EVENT_CODE_INFO_BASE + 6;
    public static final int PERFANALYSIS_SEEK_FAILED = DAT_EVENT_CODE_INFO_BASE + 7;
    /**
     * The overall outcome is one of 9108 passed, 9109 conditionally passed or 9110 failed, and
     * 9111 marks completion.
     */
    public static final int PERFANALYSIS_OVERALL_STATUS_PASSED = DAT_EVENT_CODE_INFO_BASE + 8;
    public static final int PERFANALYSIS_OVERALL_STATUS_CONDITIONALLY_PASSED = DAT_EVENT_CODE_INFO_BASE + 9;
    public static final int PERFANALYSIS_OVERALL_STATUS_FAILED = DAT_EVENT_CODE_INFO_BASE + 10;
    public static final int PERFANALYSIS_COMPLETED = DAT_EVENT_CODE_INFO_BASE + 11;

}
