/*
 * Copies files or directories between the local file system and a remote host by running the
 * remote scp command on an SSH exec channel and letting SCPImpl speak the protocol over the
 * channel's streams. openConnection must be called first so that jschSession is set. Each copy
 * opens its channel while synchronized on the shared SecureShellSession, hands the streams and the
 * optional progress listener to SCPImpl, and returns the count of files copied. A JSchException or
 * IOException mentioning "session is down" reconnects and repeats the whole copy; other such
 * failures become a SecureShellException with a formatted message.
 */
package com.emc.commons.exec.ssh;

import com.emc.commons.exception.ExceptionUtil;
import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.exec.scp.SCPImpl;
import com.emc.commons.exec.scp.intrf.ISecureCopyProgress;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.ssh.intrf.ISecureCopy;
import com.emc.commons.net.AuthenticationKey;
import com.emc.commons.utils.DurationTimer;
import com.emc.commons.utils.SizeUtil;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureShellCopy implements ISecureCopy {

    private static final Logger logger = LoggerFactory.getLogger(SecureShellCopy.class);

    /**
     * Arguments are the files copied, the formatted bytes-per-second rate and the elapsed time.
     */
    private final static String TRANSFER_MESSAGE = "%d files copied at %5s/s in %5s";
    /**
     * These bundle strings are used as String.format patterns, so their placeholders must match
     * the arguments passed: one for a bad connection string or a missing file, two for the session
     * and keep-alive messages, five for a failed upload and four for a failed download.
     */
    private final static String BAD_CONNECTION_STRING = ExecResource.getString("bad.formatted.connection.string");
    private final static String SPECIFIED_FILE_NOT_FOUND = ExecResource.getString("specified.file.not.found");
    private final static String SCP_FAILED_REMOTE_FILE_HOST = ExecResource.getString("scp.failed.to.remote.site");
    private final static String SCP_FAILED_LOCAL_FILE_HOST = ExecResource.getString("scp.failed.from.remote.site");
    private final static String SESSION_DOWN = ExecResource.getString("session.down.reconnecting");
    private final static String SRVR_KEEP_ALIVE = ExecResource.getString("server.keep.a.live");

    private final SecureShellSession session;
    private Session jschSession;
    /**
     * Single listener; addProgress replaces any earlier one. It may be null when passed to
     * SCPImpl.
     */
    private ISecureCopyProgress progress;

    /**
     * Same parsing as SecureShell: "user@host" uses port 22 and "user@host:port" uses the given
     * port. Other forms throw IllegalArgumentException with the bundle message.
     */
    public SecureShellCopy(String connectStr) {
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
            throw new IllegalArgumentException(String.format(BAD_CONNECTION_STRING, connectStr));
        }
        session = SecureShellSessionFactory.getSession(user, host, port);
    }

    public SecureShellCopy(String host, String user) {
        this(SecureShellSessionFactory.getSession(user, host));
    }

    public SecureShellCopy(SecureShellSession session) {
        this.session = session;
    }

    public void addProgress(ISecureCopyProgress progress) {
        this.progress = progress;
    }

    public void setPassword(byte[] password) {
        session.setPasswd(password);
    }

    public void setIdentity(AuthenticationKey identity) {
        session.setIdentity(identity);
    }

    @Override
    public boolean openConnection() throws SecureShellException {
        if (null == session) {
            return false;
        }
        jschSession = session.open();
        try {
            jschSession.setServerAliveInterval(60*1000);
        } catch (JSchException ex) { // Just log the exception
            logger.warn(String.format(SRVR_KEEP_ALIVE, session.getUser(), session.getHost()), ex);
        }
        return true;
    }

    @Override
    public void closeConnection() {
        if (session != null) {
            session.close();
        }
        jschSession = null;
    }

    /**
     * Copy specified file, with POSIX permissions to a remote directory.
     *
     * @param source
     *            path of local file
     * @param target
     *            path of remote file
     * @param preserve
     *            TRUE => preserve POSIX permissions, FALSE => default secure
     *            copy behavior
     * @throws SecureShellException
     */
    @Override
    public int copyTo(Path source, String target, boolean preserve) throws SecureShellException {
        // The local source is checked before any channel is opened, so a missing path fails
        // without touching the remote host.
        if (!Files.exists(source)) {
            throw new SecureShellException(String.format(SPECIFIED_FILE_NOT_FOUND, source));
        }
        long bytes = 0;
        int iRetCode = 0;

        DurationTimer elapsed = new DurationTimer();
        boolean forever = true;
        OutputStream out = null;
        elapsed.start();
        while (forever) {
            forever = false;
            ChannelExec channel = null;
            try {
                InputStream in;
                synchronized ( session ) {
                    String internalTarget = target;
                    // A null target falls back to the source's file name, which the remote scp
                    // treats as a path relative to its working directory.
                    if ( internalTarget == null ) {
                        internalTarget = source.getFileName().toString();
                    }
                    // Runs remote scp in sink mode. For example, preserve=true and target "/tmp/a
                    // b" give: scp -p -t '/tmp/a b'; a directory source adds -r
                    final String SCP_COMMAND = "scp " + (preserve ? "-p" : "") + (Files.isDirectory(source) ? " -r" : "")
                            + " -t " + shellQuote(internalTarget);
                    channel = (ChannelExec) jschSession.openChannel("exec");
                    channel.setCommand(SCP_COMMAND);
                    out = channel.getOutputStream();
                    in = channel.getInputStream();
                    channel.connect();
                }
                // SCPImpl runs the upload over the channel streams; its files-copied count becomes
                // the return value, and its byte count feeds the rate log.
                SCPImpl scp = new SCPImpl(in, out, preserve);
                scp.addProgressListener(progress);
                scp.to(source);
                iRetCode = scp.getFilesCopied();
                bytes = scp.getBytesTransferred();
                channel.disconnect();
            } catch (JSchException | IOException e) {
                if ( e.toString().contains("session is down") ) {
                    logger.error( String.format( SESSION_DOWN, session.getUser(), session.getHost() ) );
                    closeConnection();
                    openConnection();
                    forever = true;
                } else {
                    String message = String.format(SCP_FAILED_REMOTE_FILE_HOST, source, session.getUser(), session.getHost(),
                            target, ExceptionUtil.toHumanReadable(e));
                    throw new SecureShellException(message);
                }
            } finally {
                // out is declared outside the loop so this finally block can close it after both a
                // finished and a failed pass.
                if ( out != null ) {
                    try { out.close(); } catch(Exception ignore) { }
                }
                // disconnect the channel since we are done
                if ( channel != null && channel.isConnected() ) {
                    channel.disconnect();
                }
                elapsed.stop();
                // The rate is in bytes per second. For example, 1048576 bytes over 4 seconds logs
                // 262144 per second; when the elapsed seconds are 0, the raw byte count is logged
                // as the rate.
                double rate = bytes;
                if (elapsed.getAsSeconds() != 0) {
                    rate = bytes / elapsed.getAsSeconds();
                }
                logger.debug(String.format(TRANSFER_MESSAGE, iRetCode, SizeUtil.formatSize(rate), elapsed.toString()));
            }
        }
        return iRetCode;
    }

    /**
     * Copy specified file, with POSIX permissions from a remote directory.
     *
     * @param source
     *            path of remote file
     * @param target
     *            path of local file
     * @param preserve
     *            TRUE => preserve POSIX permissions, FALSE => default secure
     *            copy behavior
     * @throws SecureShellException
     */
    @Override
    public int copyFrom(String source, Path target, boolean preserve) throws SecureShellException {
        long bytes = 0;
        int iRetCode = 0;

        DurationTimer elapsed = new DurationTimer();
        elapsed.start();
        
        boolean forever = true;
        while (forever) {
            forever = false;
            ChannelExec channel = null;
            try {
                OutputStream out;
                InputStream in;
                synchronized ( session ) {
                    // For the source "/var/log/a b" the command is: scp -f '/var/log/a b'.
                    final String SCP_COMMAND = "scp -f " + shellQuote(source);
                    channel = (ChannelExec) jschSession.openChannel("exec");
                    channel.setCommand(SCP_COMMAND);
                    out = channel.getOutputStream();
                    in = channel.getInputStream();
                    channel.connect();

                }
                SCPImpl scp = new SCPImpl(in, out, preserve);
                scp.addProgressListener(progress);
                // SCPImpl writes what it receives under the local target and counts the files and
                // bytes for the return value and the log.
                scp.from(target);
                iRetCode = scp.getFilesCopied();
                bytes = scp.getBytesTransferred();
                channel.disconnect();
            } catch (JSchException | IOException e) {
                if ( e.toString().contains("session is down") ) {
                    logger.error( String.format( SESSION_DOWN, session.getUser(), session.getHost() ) );
                    closeConnection();
                    openConnection();
                    forever = true;
                } else {
                    String message = String.format(SCP_FAILED_LOCAL_FILE_HOST, source, session.getUser(), session.getHost(),
                            ExceptionUtil.toHumanReadable(e));
                    throw new SecureShellException(message);
                }
            } finally {
                // disconnect the channel since we are done
                if ( channel != null && channel.isConnected() ) {
                    channel.disconnect();
                }
                elapsed.stop();
                double rate = bytes;
                if (elapsed.getAsSeconds() != 0) {
                    rate = bytes / elapsed.getAsSeconds();
                }
                logger.debug(String.format(TRANSFER_MESSAGE, iRetCode, SizeUtil.formatSize(rate), elapsed.toString()));
            }
        }
        return iRetCode;
    }

    /**
     * Wraps a path in single quotes so that the remote shell passes it to scp as one literal argument.
     */
    private static String shellQuote(String value) {
        // Each embedded single quote closes the quoting, adds an escaped quote and opens it again,
        // so it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

}
