package com.emc.commons.exec;

import com.emc.commons.exec.util.Command;
import com.emc.commons.regex.RegExUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The CommandResults class.
 *
 */
public class CommandResults {
    /**
     * The logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(CommandResults.class);

    /**
     * The stdout.
     */
    private final String stdout;
    /**
     * The stderr.
     */
    private final String stderr;
    /**
     * The command.
     */
    private final Command command;

    /**
     * The resultCode.
     */
    private final int resultCode;

    /**
     * The exception.
     */
    private final Exception rte;

    /**
     * The doc.
     */
    private Document doc;

    /**
     * The retryCount.
     */
    private int retryCount;

    /**
     * The elapsedTime.
     */
    private double elapsedTime;

    /**
     * Constructor for CommandResults
     * 
     * @param command
     *            Command
     * @param stdout
     *            String
     * @param stderr
     *            String
     * @param resultCode
     *            int
     * @param runtimeException
     *            Exception
     */
    public CommandResults(final Command command, final String stdout, final String stderr, final int resultCode, final Exception runtimeException) {
        // The document starts null and the retry count starts at zero. Elapsed time is set later
        // through setElapsedTime, in milliseconds when called from CommandExecute.exec.
        this.command = command;
        this.stdout = stdout;
        this.stderr = stderr;
        this.rte = runtimeException;
        this.resultCode = resultCode;
        this.doc = null;
        this.elapsedTime = 0L;
        this.retryCount = 0;
    }

    /**
     * Gets the stdout property.
     * 
     * @return the stdout
     */
    public String getStdout() {
        return stdout;
    }

    /**
     * Gets the stdout lines property.
     * 
     * @return List<String>
     */
    public List<String> getStdoutLines() {
        return getLines(getStdout(), null);
    }

    /**
     * Gets the stdout lines property.
     * 
     * @param regexFilter
     *            String
     * @return List<String>
     */
    public List<String> getStdoutLines(final String regexFilter) {
        return getLines(getStdout(), regexFilter);
    }

    /**
     * Gets the stderr property.
     * 
     * @return String
     */
    public String getStderr() {
        return stderr;
    }

    /**
     * Gets the stderr lines property.
     * 
     * @return List<String>
     */
    public List<String> getStderrLines() {
        return getLines(getStderr(), null);
    }

    /**
     * Gets the stderr lines property.
     * 
     * @param regexFilter
     *            String
     * @return List<String>
     */
    public List<String> getStderrLines(final String regexFilter) {
        return getLines(getStderr(), regexFilter);
    }

    /**
     * Gets the all output lines property.
     * 
     * @return List<String>
     */
    public List<String> getAllOutputLines() {
        return getAllOutputLines(null);
    }

    /**
     * Gets the all output lines property.
     * 
     * @param regexFilter
     *            String
     * @return List<String>
     */
    public List<String> getAllOutputLines(final String regexFilter) {
        // Stderr lines come first, followed by stdout lines, and the same filter is applied to
        // both. getLines returns a new list each time, so appending to it does not change any
        // other result.
        final List<String> lines = getLines(getStderr(), regexFilter);
        lines.addAll(getLines(getStdout(), regexFilter));

        return lines;
    }

    /**
     * Gets the command line property.
     * 
     * @return Command
     */
    public Command getCommandLine() {
        return command;
    }

    /**
     * Gets the result code property.
     * 
     * @return int
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * Gets the retry count property.
     * 
     * @return int
     */
    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Sets the retry count property.
     * 
     * @param count
     *            int
     */
    public void setRetryCount(final int count) {
        this.retryCount = count;
    }

    /**
     * Gets the exception property.
     * 
     * @return the exception
     */
    public Exception getException() {
        return rte;
    }

    /**
     * Gets the elapsed time property.
     * 
     * @return double
     */
    public double getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Sets the elapsed time property.
     * 
     * @param eTime
     *            double
     */
    public void setElapsedTime(final double eTime) {
        this.elapsedTime = eTime;
    }

    /**
     * Gets the doc property.
     * 
     * @return the doc
     */
    public Document getDoc() {
        // Each call parses stdout again and drops any earlier document. The result is null when
        // parsing or parser setup fails.
        doc = null;

        final DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
        dfactory.setNamespaceAware(false);
        dfactory.setValidating(false);

        final DocumentBuilder documentBuilder;
        StringBuffer buf = null;
        try {
            // do not resolve external entities or DTDs from the command output
            dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dfactory.setXIncludeAware(false);
            dfactory.setExpandEntityReferences(false);
            documentBuilder = dfactory.newDocumentBuilder();
        } catch (final ParserConfigurationException pc) {
            // setFeature also throws this exception when the parser does not support one of the
            // features, so that case returns null as well.
            logger.error("getDoc:ParserConfigurationException[ " + pc.getLocalizedMessage() + " ] ");
            return null;
        }

        try {
            String stdOut = getStdout();
            buf = new StringBuffer(stdOut);
            // strip the status prefix that precedes the XML output
            if (stdOut.startsWith("1  Request succeeded")) {
                // "1  Request succeeded" is 20 characters long. Deleting 21 also removes the one
                // character after it, such as a line break before the XML.
                buf.delete(0, 21);
            }

            // Only output longer than 6 characters gets a declaration. "<?xml" is 5 characters and
            // is checked against the first 6, and shorter output is parsed as it stands.
            if (buf.length() > 6) {
                stdOut = buf.substring(0, 6);
                if (!stdOut.startsWith("<?xml")) {
                    buf.insert(0, "<?xml version=\"1.1\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
                }
            }
            // A parse error is logged and leaves doc null instead of being thrown.
            doc = documentBuilder.parse(new InputSource(new StringReader(buf.toString())));
        } catch (final SAXException sax) {
            logger.error("getDoc:SAXException[ " + sax.getLocalizedMessage() + " ] ");
            logger.debug("getDoc:SAXException out [ " + buf.toString() + " ] ");
            logger.debug("getDoc:SAXException err [ " + getStderr() + " ] ");
        } catch (final IOException io) {
            logger.error("getDoc:IOException[ " + io.getLocalizedMessage() + " ] ");
            logger.debug("getDoc:IOException out [ " + buf.toString() + " ] ");
            logger.debug("getDoc:IOException err [ " + getStderr() + " ] ");
        }
        return doc;
    }

    /**
     * Gets the lines property.
     * 
     * @param output
     *            String
     * @param regexFilter
     *            String
     * @return the lines of the output matching the filter, or all lines if no filter is given
     */
    private List<String> getLines(final String output, final String regexFilter) {
        // The result is never null, and null output gives an empty list. BufferedReader.readLine
        // splits on \n, \r or \r\n and drops the terminators.
        final List<String> lines = new ArrayList<String>();
        if (output == null) {
            return lines;
        }
        StringReader sr = null;
        try {
            Pattern regexFilterPattern = null;
            if (regexFilter != null) {
                regexFilterPattern = RegExUtil.compileRegEx(regexFilter);
            }

            sr = new StringReader(output);
            final BufferedReader br = new BufferedReader(sr);

            String line;
            while ((line = br.readLine()) != null) {
                if (regexFilterPattern != null) {
                    // matches() requires the whole line to match. For example, the filter "ERR"
                    // keeps only a line that is exactly ERR, while ".*ERR.*" keeps any line that
                    // contains it.
                    final Matcher regexFilterMatcher = regexFilterPattern.matcher(line);
                    if (regexFilterMatcher.matches()) {
                        lines.add(line);
                    }
                } else {
                    lines.add(line);
                }
            }
        } catch (final IOException ioe) {
            logger.error(ioe.getLocalizedMessage());
            // Lines read before the failure are still returned.
            return lines;
        } finally {
            if (sr != null) {
                sr.close();
            }
        }
        return lines;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CommandResults [ ");
        sb.append("command=").append(getCommandLine())
            .append(", stdout='").append(getStdout()).append('\'')
            .append(", stderr='").append(getStderr()).append('\'')
            .append(", resultCode=").append(getResultCode());
        // The exception is appended only when present, so a successful run prints no exception
        // field.
        if (getException() != null) {
            sb.append(", exception=").append(rte);
        }
        sb.append(", retryCount=").append(retryCount).append(", elapsedTime=").append(getElapsedTime()).append(" ] ");
        return sb.toString();
    }
}
