/*
 * Runs commands on a remote host over an SSH session and collects their output, exit status and
 * elapsed time. A SecureShellSession supplies the JSch session through openConnection. Each
 * executeCmd variant opens its channel inside a block synchronized on that shared session object,
 * reconnecting first when the session is not connected, and then polls every 50 ms until the
 * channel closes or the session drops. The plain variant reads stdout and stderr on two handler
 * threads, the interactive variant answers prompts on a shell channel, and the queue variant
 * forwards shell output to a message queue. A JSchException or IOException whose text contains
 * "session is down" triggers a reconnect and another pass; any other such error becomes a
 * SecureShellException.
 */
package com.emc.commons.exec.ssh;

import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.ssh.intrf.ISecureShell;
import com.emc.commons.exec.util.Command;
import com.emc.commons.exec.util.InputStreamQueueHandler;
import com.emc.commons.exec.util.InteractiveStreamHandler;
import com.emc.commons.exec.util.StreamHandler;
import com.emc.commons.net.AuthenticationKey;
import com.emc.commons.queue.impl.StringMsgQueueImpl;
import com.emc.commons.thread.ThreadUtil;
import com.emc.commons.utils.DurationTimer;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureShell implements ISecureShell {

    private static final Logger logger = LoggerFactory.getLogger(SecureShell.class);
    /**
     * Sentinel meaning no exit status has been read. It stays in place when the plain executeCmd
     * stops on its timeout, and that method skips its trace log in that case.
     */
    private static final int DEF_EXIT_CODE = -0x7FFE;

    /**
     * Thread names for the stream handlers, read once from the resource bundle when the class
     * loads.
     */
    private static final String STDOUT_HANDLER_NAME = ExecResource.getString("standard.out.handler.name");
    private static final String STDERR_HANDLER_NAME = ExecResource.getString("standard.err.handler.name");
    private static final String INTERACTIVE_HANDLER_NAME = ExecResource.getString("interactive.handler.name");

    /**
     * Shared wrapper that every executeCmd variant locks, so instances sharing one
     * SecureShellSession open their channels one at a time.
     */
    private final SecureShellSession session;
    /**
     * Set by openConnection and cleared by closeConnection; isConnected treats null as not
     * connected.
     */
    private Session jschSession;
    /**
     * Only stored and returned through its accessors here; kill saves it, clears it and restores
     * it around its own command.
     */
    private boolean forced = false;
    /**
     * Limit in seconds for the plain executeCmd only; 0 or any negative value means wait until the
     * channel closes or the session drops.
     */
    private int timeout = 0;

    /**
     * Accepts "user@host" or "user@host:port". The "@" is turned into ":" before splitting, so
     * "admin@hostA:2222" gives three parts and port 2222, while "admin@hostA" gives two parts and
     * port 22. Any other part count, for example a host containing ":", throws
     * IllegalArgumentException, and a non-numeric port throws NumberFormatException from
     * Integer.valueOf.
     */
    public SecureShell(String connectStr) {
        String[] split = connectStr.replace("@", ":").trim().split(":");
        String user, host;
        int port = 22;

        if (split.length == 2) {
            user = split[0];
            host = split[1];
        } else if (split.length == 3) {
            user = split[0];
            host = split[1];
            port = Integer.valueOf(split[2]);
        } else {
            throw new IllegalArgumentException("Bad formatted connection string - " + connectStr);
        }
        session = SecureShellSessionFactory.getSession(user, host, port);
    }

    /**
     * Takes host first and user second, but passes them to the factory as user then host.
     */
    public SecureShell(String host, String user) {
        this(SecureShellSessionFactory.getSession(user, host));
    }

    public SecureShell(SecureShellSession session) {
        this.session = session;
    }

    /**
     * Returns false only when there is no session wrapper. A failure to set the 60000 ms
     * keep-alive interval is logged, and the method still returns true with the session open.
     */
    @Override
    public boolean openConnection() throws SecureShellException {
        if (session == null) {
            return false;
        }
        jschSession = session.open();
        try {
            jschSession.setServerAliveInterval(60*1000);
        } catch (JSchException ex) { // Just log the exception
            logger.warn("ServerAliveInterval could not be set for session " + session.getUser() + "@" + session.getHost(), ex );
        }
        return true;
    }

    @Override
    public void closeConnection() {
        if (jschSession != null) {
            jschSession.disconnect();
        }
        jschSession = null;
        if (session != null) {
            session.close();
        }
    }

    public boolean isConnected () {
        return ( jschSession != null && jschSession.isConnected() );
    }

    @Override
    public CommandResults executeCmd(Command command) throws SecureShellException {

        // The handlers are created once, before the retry loop, so their collected output is what
        // the results report.
        StreamHandler outHandler = new StreamHandler();
        outHandler.setName ( STDOUT_HANDLER_NAME );
        StreamHandler errHandler = new StreamHandler();
        errHandler.setName ( STDERR_HANDLER_NAME );

        int exitCode = DEF_EXIT_CODE;
        Exception exception = null;
        DurationTimer elapsed = new DurationTimer();
        elapsed.start();

        // The loop runs once unless the catch block sets the flag after a "session is down" error,
        // which makes it run the command again.
        boolean forever = true;
        while (forever) {
            forever = false;
            ChannelExec channel = null;
            try {
                synchronized ( session ) {
                    if ( !isConnected() && !forever ) {
                        logger.warn("Session to " + session.getUser() + "@" + session.getHost() + " is invalid, reconnecting");
                        closeConnection();
                        openConnection();
                    }
                    // The streams are attached to the handlers before connect, so the handlers
                    // read the channel from the moment the command starts.
                    channel = (ChannelExec) jschSession.openChannel("exec");
                    channel.setCommand(command.toString());
                    errHandler.setStream(channel.getErrStream());
                    outHandler.setStream(channel.getInputStream());
                    channel.connect();
                    errHandler.start();
                    outHandler.start();
                }

                // Polls every 50 ms until the channel closes, the session drops or the timeout, if
                // set, runs out. If the session drops first, the exit status may not have arrived yet.
                long startMillis = System.currentTimeMillis();
                while (true) {
                    if ( channel.isClosed() ) {
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    if ( !jschSession.isConnected() ) {
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    // With timeout 30 the loop stops once 30000 ms have passed since the channel
                    // started, whether or not the command has finished.
                    if ( timeout > 0 && System.currentTimeMillis() - startMillis >= timeout * 1000L ) {
                        break;
                    }
                    // still sleep while:
                    try { Thread.sleep( 50 ); } catch (Exception ee) { exception = ee; }
                }

                // Shutdown order: disconnect the channel, tell both handlers they are finished,
                // allow 15 ms, then interrupt them and join them, so both handler threads have
                // ended before getOutput is read below.
                channel.disconnect();
                outHandler.finished();
                errHandler.finished();
                ThreadUtil.sleep(15);
                outHandler.interrupt();
                errHandler.interrupt();
                try {outHandler.join(); errHandler.join(); } catch (InterruptedException ignore) { }
            } catch (JSchException | IOException e) {
                // Only the message text tells a dropped session apart from other failures. For a
                // dropped session it reconnects and loops, and any other error ends the method
                // with a SecureShellException.
                if ( e.toString().contains("session is down") ) {
                    logger.error("Session to " + session.getUser() + "@" + session.getHost() + " is down, reconnecting");
                    closeConnection();
                    openConnection();
                    forever = true;
                } else {
                    throw new SecureShellException("command ( " + command.getCommandDescription() + " ) failed.", e);
                }
            } finally {
                // disconnect the channel since we are done
                if ( channel != null && channel.isConnected() ) {
                    channel.disconnect();
                }
                elapsed.stop();
                if ( exitCode != DEF_EXIT_CODE ) {
                    logger.trace("'" + command.getCommandDescription() + "' [ " + exitCode + " ][ " + elapsed.toString() + " ]");
                }
            }
        }
        // The exception slot carries an interruption caught while polling, not a JSch failure,
        // because those are thrown instead.
        CommandResults results = new CommandResults(command, outHandler.getOutput(), errHandler.getOutput(), exitCode, exception);
        results.setElapsedTime(elapsed.getAsMillis());
        return results;
    }

    @Override
    public CommandResults executeCmd(Command command, Map<String, String> responses) throws SecureShellException {
        InteractiveStreamHandler iHandler = null;
        int exitCode = DEF_EXIT_CODE;
        Exception exception = null;
        DurationTimer elapsed = new DurationTimer();
        elapsed.start();

        boolean forever = true;
        while (forever) {
            forever = false;
            Channel channel = null;
            try {
                synchronized ( session ) {
                    if ( !isConnected() && !forever ) {
                        logger.warn("Session to " + session.getUser() + "@" + session.getHost() + " is invalid, reconnecting");
                        closeConnection();
                        openConnection();
                    }
                    channel = jschSession.openChannel("shell");
                    iHandler = new InteractiveStreamHandler(channel.getInputStream(), channel.getOutputStream());
                    iHandler.setName ( INTERACTIVE_HANDLER_NAME );
                    channel.connect();
                    //wait for prompt; than send command
                    iHandler.addPromptResponse("^.*?\\#\\p{Space}$", command.toString());
                    // Keys are prompt patterns and values the text sent back. They are registered
                    // in the map's iteration order, between the command entry and the "exit"
                    // entry, and the map must not be null.
                    for (String key : responses.keySet()) {
                        logger.trace("::ADD::{}::{}", key, responses.get(key));
                        iHandler.addPromptResponse(key, responses.get(key));
                    }
                    // Same prompt pattern as the command entry, paired with "exit" so that the
                    // shell ends and closes the channel.
                    iHandler.addPromptResponse("^.*?\\#\\p{Space}$", "exit");
                    iHandler.start();
                }

                // Once "exit" has been sent the remote shell closes the channel, so this waits for
                // the close and takes the exit status the shell ends with; the handler meanwhile
                // reads the output that comes after "exit".
                while (true) {
                    if ( channel.isClosed() ) {
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    if ( !jschSession.isConnected() ) {
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    // still sleep while:
                    try { Thread.sleep( 50 ); } catch (Exception ee) { exception = ee; }
                }

                //send messages to stop loop and interrupt
                iHandler.finished();
                ThreadUtil.sleep(15);
                iHandler.interrupt();
                try { iHandler.join(); } catch (InterruptedException ignore) { }
            } catch (JSchException | IOException e) {
                logger.error ( Thread.currentThread().getName() +  " : " +  e + " : " + "[ "+ exitCode + " ]" );
                if ( e.toString().contains("session is down") ) {
                    logger.error("Session to " + session.getUser() + "@" + session.getHost() + " is down, try connect again");
                    closeConnection();
                    openConnection();
                    forever = true;
                } else {
                    throw new SecureShellException("command ( " + command.getCommandDescription() + " ) failed.", e);
                }
            } finally {
                // disconnect the channel since we are done
                if ( channel != null && channel.isConnected() ) {
                    channel.disconnect();
                }
                elapsed.stop();
                // Unlike the plain variant, the trace is written on every pass, even when no exit
                // status was read.
                logger.trace("'" + command.getCommandDescription() + "' [ " + exitCode + " ][ " + elapsed.toString() + " ]");
            }
        }
        CommandResults results = new CommandResults(command, iHandler.getOutput(), "", exitCode, exception);
        results.setElapsedTime(elapsed.getAsMillis());
        return results;
    }

    @Override
    public void executeCmd ( Command command, StringMsgQueueImpl queue ) throws SecureShellException {
        InputStreamQueueHandler inputStreamHandler = null, sessionError = null;
        int exitCode = DEF_EXIT_CODE;
        DurationTimer elapsed = new DurationTimer();
        elapsed.start();

        // The loop ends once the command has run, or through the thrown exception.
        while (true) {
            Channel channel = null;
            try {
                synchronized ( session ) {
                    // Unlike the other variants, this checks only the connection state before
                    // reconnecting.
                    if ( !isConnected() ) {
                        logger.warn("Session to " + session.getUser() + "@" + session.getHost() + " is invalid, reconnecting");
                        closeConnection();
                        openConnection();
                    }
                    channel = jschSession.openChannel("shell");
                    inputStreamHandler = new InputStreamQueueHandler(channel.getInputStream(), queue);
                    sessionError = new InputStreamQueueHandler(channel.getExtInputStream(), queue);
                    channel.connect();
                    inputStreamHandler.start();
                    sessionError.start();
                }

                while (true) {
                    if (channel.isClosed()){
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    if ( !jschSession.isConnected() ) {
                        exitCode = channel.getExitStatus();
                        break;
                    }
                    // still sleep while:
                    try { Thread.sleep(50); } catch (InterruptedException ie) { Thread.currentThread().interrupt(); break; }
                }
                ThreadUtil.sleep(15);
                inputStreamHandler.interrupt();
                sessionError.interrupt();
                try { inputStreamHandler.join(); sessionError.join(); } catch (InterruptedException ignore) { }
                // Leaves the retry loop after a completed pass; only the catch branch below
                // continues it.
                break;

            } catch (JSchException | IOException e) {
                logger.error ( Thread.currentThread().getName() +  " : " +  e + " : " + "[ "+ exitCode + " ]" );
                if ( e.toString().contains("session is down") ) {
                    logger.error("Session to " + session.getUser() + "@" + session.getHost() + " is down, try connect again");
                    closeConnection();
                    openConnection();
                    // After a reconnect the command is run again, like in the other executeCmd
                    // methods.
                    continue;
                } else {
                    throw new SecureShellException("command ( " + command.getCommandDescription() + " ) failed.", e);
                }
            } finally {
                // stop threads
                if ( inputStreamHandler != null ) {
                    inputStreamHandler.stop();
                }
                // stop threads
                if ( sessionError != null ) {
                    sessionError.stop();
                }
                // disconnect the channel since we are done
                if ( channel != null && channel.isConnected() ) {
                    channel.disconnect();
                }
                elapsed.stop();
                logger.trace("'" + command.getCommandDescription() + "' [ " + exitCode + " ][ " + elapsed.toString() + " ]");
            }
        }
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public void setTimeout(int seconds) {
        this.timeout = seconds;
    }

    @Override
    public boolean isForced() {
        return forced;
    }

    @Override
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /**
     * Passes the password bytes on to the shared session wrapper.
     */
    public void setPassword(byte[] password) {
        session.setPasswd(password);
    }

    public void setIdentity(AuthenticationKey identity) {
        session.setIdentity(identity);
    }

    /**
     * Sends "kill -9" for the given pid through the plain executeCmd with a 60-second limit and
     * forced cleared, then puts back the caller's timeout and forced values. Failures are only
     * logged, never thrown. A null or empty pid does nothing.
     */
    private void kill(String pid) {
        if ( pid == null || pid.isEmpty() ) {
            return;
        }

        String command = "/bin/kill -9 " + pid;
        int timeout = getTimeout();
        boolean forced = isForced();
        setTimeout(60);
        setForced(false);

        try {
            CommandResults results = executeCmd(new Command(command));
            // Result codes 0 and 1 are both accepted as done. Any other code is logged with
            // stderr, or with stdout when stderr is blank.
            if ( results.getResultCode() != 0 && results.getResultCode() != 1 ) {
                //ESRCH     No process or process group can be found corresponding
                //      to that specified by pid.
                //EPERM     The sending process does not have permission to send
                //      the signal to any of the target processes.
                String error = results.getStderr().trim();
                if ( error.length() == 0 ) {
                    error = results.getStdout().trim();
                }
                String message = "Remote process killing ( " + command +" ) failed." + System.lineSeparator() + error;
                logger.error(message);
            }
        } catch (SecureShellException ex) {
            // A SecureShellException here is logged as a timeout, whatever its cause.
            String message = "Remote process killing ( " + command +" ) timed out." + System.lineSeparator() + ex.getMessage();
            logger.error(message, ex);
        }

        setTimeout(timeout);
        setForced(forced);
    }
}
