package com.emc.nw.common.cmdline;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.exec.StreamPumper;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class RuntimeExecImpl implements RuntimeExec {

    private static final Log log = LogFactory.getLog(RuntimeExecImpl.class);

    /**
     * Executes a command, optionally waiting for the command to complete.
     *
     * @param cmdArray
     *            the array containing the command to call and its arguments
     * @param waitForCompletion
     *            if true, wait for execution to complete and pass result code to caller, otherwise return immediately
     * @return A RuntimeExecResult object that stores the success and error message of the execution
     */
    @Override
    public RuntimeExecResult exec(String[] cmdArray, boolean waitForCompletion) {

        boolean isSuccess = false;
        InputStream cmdStdErr = null;
        // Stays 0 when not waiting, so stderr is then never read and isSuccess stays false.
        int returnCode = 0;
        RuntimeExecResult result = new RuntimeExecResult();
        String errorMessage = "";

        try {
            Process process;
            if (log.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                // Elements are joined with no separator, so the logged text runs arguments
                // together.
                for (String string : cmdArray) {
                    sb.append(string);
                }
                log.debug("cmd and options: " + sb.toString());
            }

            // cmdArray must be non-null and non-empty, else an unchecked exception escapes. A
            // single element goes through exec(String), which splits it on whitespace; several
            // elements are passed as arguments unchanged.
            if (cmdArray.length == 1) {
                process = Runtime.getRuntime().exec(cmdArray[0]);
            } else {
                process = Runtime.getRuntime().exec(cmdArray);
            }

            cmdStdErr = process.getErrorStream();

            String line = "";
            List<String> errorLines = new ArrayList<String>();

            try (BufferedReader br = new BufferedReader(new InputStreamReader(cmdStdErr))) {
                if (waitForCompletion) {
                    // stdout is drained on its own thread and stderr read to its end before the
                    // wait, so a command writing more than a pipe holds cannot stall on either
                    new Thread(new StreamPumper(process.getInputStream(), OutputStream.nullOutputStream())).start();
                    while ((line = br.readLine()) != null) {
                        errorLines.add(line);
                    }
                    returnCode = process.waitFor();
                    if (0 == returnCode) {
                        // success
                        isSuccess = true;
                    }
                }

                // Only a non-zero exit code leads to reporting stderr; each line is logged and
                // collected with a trailing newline.
                if (returnCode != 0) {
                    for (String errorLine : errorLines) {
                        log.error(errorLine);
                        errorMessage += errorLine + "\n";
                    }
                }

            } catch (InterruptedException e) {
                log.error(e);
            }

        } catch (IOException e) {
            // Launch or read failures are logged and yield success false with whatever error text
            // was gathered.
            log.error(e);
        }

        result.setErrorMessage(errorMessage);
        result.setSuccess(isSuccess);

        return result;
    }
}
