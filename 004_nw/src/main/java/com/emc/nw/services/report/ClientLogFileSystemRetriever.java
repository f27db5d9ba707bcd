/*
 * Holds the fixed directory, file-name prefix and suffixes that name replication log files, plus a
 * helper that wraps a log file name in a banner line. The five source-side suffixes are gathered
 * into one shared static list when the class loads.
 */
package com.emc.nw.services.report;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class ClientLogFileSystemRetriever {
    private static final Log log = LogFactory.getLog(ClientLogFileSystemRetriever.class);

    private static final String REPLICATION_LOGS_ROOT_DIRECTORY = "/usr/local/avamar/var/client/";
    private static final String REPLICATION_DEST_LOG_FILE_PREFIX = "repl-";
    private static final String REPLICATION_DEST_LOG_FILE_SUFFIX = ".log";

    private static final String REPLICATION_SOURCE_LOG_FILE_SUFFIX = "-1008-Replicate.log";
    private static final String REPLICATION_SOURCE_LOG_FILE_ALG_SUFFIX = "-1008-Replicate.alg";
    private static final String REPLICATION_SOURCE_LOG_FILE_AVAGENT_SUFFIX = "-1008-Replicate-avagent.log";
    private static final String REPLICATION_SOURCE_LOG_FILE_AVREPLSCRIPT_SUFFIX = "-1008-Replicate-avreplscript.log";
    private static final String REPLICATION_SOURCE_LOG_FILE_AVTAR_SUFFIX = "-1008-Replicate-avtar.log";

    /**
     * Static, so one list serves all instances; the block below fills it once, in the order alg,
     * avagent, avreplscript, avtar, then the plain log suffix.
     */
    private static ArrayList<String> logStringArray = new ArrayList<>();

    static {
        logStringArray.add(REPLICATION_SOURCE_LOG_FILE_ALG_SUFFIX);
        logStringArray.add(REPLICATION_SOURCE_LOG_FILE_AVAGENT_SUFFIX);
        logStringArray.add(REPLICATION_SOURCE_LOG_FILE_AVREPLSCRIPT_SUFFIX);
        logStringArray.add(REPLICATION_SOURCE_LOG_FILE_AVTAR_SUFFIX);
        logStringArray.add(REPLICATION_SOURCE_LOG_FILE_SUFFIX);
    }

    /**
     * Example: "x.log" gives "******** x.log ********".
     */
    private String getFileNameHeader(String logFileName) {
        String fileHeader = "******** " + logFileName + " ********";
        return fileHeader;
    }

}
