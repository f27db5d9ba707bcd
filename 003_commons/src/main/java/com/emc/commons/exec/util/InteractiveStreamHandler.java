package com.emc.commons.exec.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.InterruptibleChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Reads the output of a "CLI" target and answers prompts. Completed lines
 * are collected; a partial line is matched against the registered prompt
 * patterns and the matching response is written to the target. The
 * isExitSend flag tells whether an "exit" response has been sent.
 *
 * @see QueueStreamHandler more general handler
 */
public class InteractiveStreamHandler extends Thread implements InterruptibleChannel {

    private static final Logger logger = LoggerFactory.getLogger (InteractiveStreamHandler.class);
    /**
     * Checked in insertion order; the first matching pattern is answered once and then dropped, so
     * a prompt shared by the command and "exit" gets the command first and "exit" next time. The
     * run thread iterates this list without locking.
     */
    private final List<PromptResponse> PROMPTS = new ArrayList<>();

    private final InputStream inputStream;
    private final OutputStream outputStream;
    /**
     * Set once a response equal to "exit", ignoring case, has been written.
     */
    private boolean exitSend = false;

    private WritableByteChannel wbc = null;
    private volatile boolean finished = false;

    // complete lines read so far
    private StringBuilder output = new StringBuilder();

    /**
     * Ctor
    * @param inputStream The <code>InputStream</code> from the target process.
     * @param outputStream The <code>OutputStream</code> to the target process.
     */
    public InteractiveStreamHandler(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    /**
     * java.lang.Thread overload handles the reading and writing.
     * Monitors the input and passes it to the stream specified.
     */
    @Override
    public void run() {
        int i;
        StringBuilder local = new StringBuilder();

        // Note that this is a polling action.  The data fed to
        // the input stream are handled as they are available 
        // and does not block the monitor thread.  If monitoring
        // of stdout has not stopped then there is nothing to process.
        while (!finished) {
            try {
                // There is no sleep between checks, so the loop keeps a CPU busy while the stream
                // is idle.
                if (inputStream.available() <= 0) {
                    continue;
                }
                // One byte per read, cast to char, so a multi-byte UTF-8 character arrives as
                // several chars.
                i = inputStream.read();

                if (i >= 0) {
                    // Note that this writes line at a time.  Useful
                    // when remote process echoes the test.
                    local.append((char) i);
                    // The newline ends a line: it moves to output and is never matched against
                    // prompts.
                    if (i == '\n') {
                        output.append(local);
                        local.delete(0, local.length());
                    } else {
                        // Matched after every byte, so a prompt is answered as soon as its last
                        // character arrives, without waiting for a newline.
                        matched(local.toString());
                    }
                } else {
                    finished();
                }
            } catch (IOException ioex) {
                // Errors, including a failed response write, are logged and the loop stops.
                logger.error(ioex.getMessage(), ioex);
                finished();
            }
        }
    }
    
    public boolean isExitSend () {
        return this.exitSend;
    }

    private void matched(String line) throws IOException {
        for (PromptResponse p : this.PROMPTS) {
            // String.matches needs the whole partial line to match: ".*assword: " matches
            // "Password: " but not "Password: x". The buffer is not cleared after a match.
            if (line.matches(p.prompt())) {
                logger.trace("FOUND: '{}' '{}'", line, p.prompt());
                try {
                    logger.trace("WRITE: line->'{}' response->'<not shown in log>'", line);
                    // Response bytes use the platform default charset, with a newline appended.
                    outputStream.write((p.response()+"\n").getBytes());
                    outputStream.flush();
                    if (p.response().equalsIgnoreCase("exit")) {
                        this.exitSend = true;
                    }
                    this.PROMPTS.remove(p);
                    break;
                    } catch (IOException ioex) {
                        logger.error("failed to send response for '{}'", p.prompt());
                        throw ioex;
                    }
            }
        }
    }

    /**
     * Returns true if the channel is open.
     * @return true, if channel is open.
     */
    @Override
    public boolean isOpen() {
        return wbc != null && wbc.isOpen();
    }

    /**
     * Add a prompt response to the list of prompt responses.
     *
     * @param promptPattern a <code>String</code> containing a regex pattern describing the prompt
     * @param response the reponse to the prompt
     */
    public void addPromptResponse(String promptPattern, String response) {
        PROMPTS.add(new PromptResponse(promptPattern, response));
    }

    public String getOutput() {
        return output.toString();
    }

    public void finished() {
        finished = true;
    }

    @Override
    public void close()
            throws IOException {
        if (isOpen()) {
            wbc.close();
            wbc = null;
        }

    }

    static class PromptResponse {

        private final String prompt;
        private final String response;

        PromptResponse(String prompt, String response) {
            this.prompt = prompt;
            this.response = response;
        }

        String prompt() {
            return prompt;
        }

        String response() {
            return response;
        }

        @Override
        public String toString() {
            // The response is left out so logs never carry it.
            StringBuilder sb = new StringBuilder("InteractiveStreamHandler [ ");
            sb.append("prompt='").append(prompt).append('\'')
                    .append(", response='<not shown in log>'").append(" ] ");
            return sb.toString();
        }
    }
}
