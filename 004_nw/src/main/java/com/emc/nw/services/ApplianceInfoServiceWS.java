package com.emc.nw.services;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.model.UserLogRequest;
import com.emc.nw.model.VDR;
import com.emc.nw.model.error.VdrOperationResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Appliance information for the /info and /auth services: the VDR description of this appliance,
 * portions of the user log and the files of the server log directory.
 * 
 * @category Web Service
 */
@Service("applianceInfoServiceWS")
public class ApplianceInfoServiceWS extends CommonBaseWS {
    private static final Log log = LogFactory.getLog(ApplianceInfoServiceWS.class);

    /**
     * Name of the user log in the appliance's log directory (ApplianceTypeProps.getLogFilePath()).
     */
    static final String USER_LOG_FILE = "user.log";

    @Autowired
    private VdrInfoService vdrInfoService;

    /**
     * The VDR description of this appliance, carrying the id of the caller's session.
     * 
     * @param force passed on to the VdrInfoService
     * @param host host of the request, used for the version lookup
     * @param port port of the request, used for the version lookup
     */
    public VDR getVdrInfo(boolean force, String host, String port) {
        return vdrInfoService.getVdrInfo(force, attributeContainer.getSessionId(), host, port);
    }

    /**
     * Fills the request with the last linesRequested lines of the user log (all of them when
     * linesRequested is not positive) and sets logSize to the number of lines the log holds. A
     * reset request drops the lines it already carries first. A missing log gives no lines and size
     * 0.
     * 
     * @param userLogRequest the request object for obtaining a portion of the log
     * @throws IOException when the log can't be read
     */
    public void getUserLogChunk(UserLogRequest userLogRequest) throws IOException {
        if (userLogRequest.isReset()) {
            userLogRequest.getLines().clear();
        }
        File userLog = new File(ApplianceTypeProps.getLogFilePath(), USER_LOG_FILE);
        if (!userLog.isFile()) {
            log.info("No user log at " + userLog.getAbsolutePath());
            userLogRequest.setLogSize(0);
            return;
        }
        List<String> allLines = Files.readAllLines(userLog.toPath(), StandardCharsets.UTF_8);
        int first = 0;
        if (userLogRequest.getLinesRequested() > 0 && userLogRequest.getLinesRequested() < allLines.size()) {
            first = allLines.size() - userLogRequest.getLinesRequested();
        }
        for (String line : allLines.subList(first, allLines.size())) {
            userLogRequest.addLine(line);
        }
        userLogRequest.setLogSize(allLines.size());
    }

    /**
     * Whether the appliance's log directory holds a file of the given name. An absent file is named
     * in the error items of the result.
     * 
     * @param fileIdentifier name of the file in the log directory
     */
    public VdrOperationResult doesServerFileExist(String fileIdentifier) {
        VdrOperationResult result = new VdrOperationResult();
        File file = new File(ApplianceTypeProps.getLogFilePath(), fileIdentifier);
        if (!file.isFile()) {
            log.info("Server file not found: " + file.getAbsolutePath());
            result.getErrorItems().add(fileIdentifier);
        }
        return result;
    }
}
