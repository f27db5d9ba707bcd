/*
 * Keeps one JSch SSH connection per user, host and port, opening it lazily and announcing opens
 * and closes through the shared event registry. Callers set a password or an identity first, then
 * call open, which connects only when no live session exists. close disconnects and clears the
 * session, so the next open reconnects. Each connect builds a fresh JSch Session: it loads the
 * known-hosts file, picks the credentials and copies any custom protocol settings before
 * connecting. open and close are synchronized on the instance, and connect runs only inside open.
 */
package com.emc.commons.exec.ssh;

import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.exec.ssh.event.SessionEventType;
import com.emc.commons.exec.ssh.event.SshEvent;
import com.emc.commons.exec.ssh.event.SshEventRegistry;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.ssh.intrf.ISecureShell;
import com.emc.commons.exec.ssh.logging.JSchLogger;
import com.emc.commons.net.AuthenticationKey;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureShellSession {
    
    protected static final Logger logger = LoggerFactory.getLogger(SecureShellSession.class);
    
    /**
     * Falls back to the working directory when the user.home property is absent, so the
     * known-hosts path becomes ./.ssh/known_hosts.
     */
    private static final String USER_HOME  = System.getProperty("user.home", ".");
    private static final String KNOWN_HOSTS = ".ssh/known_hosts";
    /**
     * Connect timeout in milliseconds passed to Session.connect; 60000 ms is one minute.
     */
    private static final int timeout = 60000; 
    
    // Internal junk 
    private final JSch jsch;

    // Data bits :: Once set these should not change.
    private final String user;
    private final String host;
    private final int port;
    /**
     * Formatted once from CONNECT_STR with user, host and port, in that order; it is used in log
     * text and as the target of every event this class sends.
     */
    private final String connectionStr;
    
    // Session bits.
    private Session session = null;    // JSch class that manages a single connection.
    /**
     * Password and identity are read only when connect runs, so changing them affects the next
     * connection, not a live one.
     */
    private byte[] passwd = null;
    private AuthenticationKey identity = null;
    
    protected SecureShellSession (String user, String host) {
        this (user, host, 22);
    }

    protected SecureShellSession (String user, String host, int port) {
        this.jsch = new JSch();
        this.user = user;
        this.host = host;
        this.port = port;
        this.connectionStr = MessageFormat.format(ISecureShell.CONNECT_STR, this.user, this.host, this.port);
    }
    
    protected synchronized Session open () throws SecureShellException {
        // A session the server has dropped reports itself as not connected, so it is replaced here
        // rather than returned.
        if (this.session == null || !this.session.isConnected()) {
            logger.debug("Secure session to " + this.connectionStr + " " +
                    "is not connected; connecting now.");
            this.connect();
            SshEventRegistry.instance().notifyListeners(new SshEvent (SessionEventType.SESSION_OPENED,
                    this.connectionStr));
        }
        return this.session;
    }
    
    /**
     * Disconnect from the session, if connected.
     */
    protected synchronized void close () {
        if (this.session != null && this.session.isConnected()){
            try {
                this.session.disconnect();
                this.session = null;
            } catch (Exception ex){
                logger.error("Secure session not cleanly disconnect for " + this.connectionStr, ex);
            }
            // The closed event is sent even when disconnect threw, because the catch above only
            // logs.
            SshEventRegistry.instance().notifyListeners(new SshEvent (SessionEventType.SESSION_CLOSED, 
                    this.connectionStr));
        }
        // Cleared even when disconnect failed or the session was never connected, so the next open
        // always builds a new Session.
        this.session = null;
    }
    
    protected String getUser() {
      return this.user;
    }
    
    protected String getHost() {
        return this.host;
    }

    public void setPasswd(byte[] passwd) {
        // A copy is kept, so later changes to the caller's array do not alter the stored password.
        this.passwd = passwd.clone();
    }

    public void setIdentity(AuthenticationKey identity) {
        this.identity = identity;
    }
    

    private void connect () throws SecureShellException  {
        logger.trace("Connecting to " + this.user + "@" + this.host + ":" + this.port);
        try {
            this.jsch.setKnownHosts(SecureShellSession.USER_HOME + File.separator + 
                SecureShellSession.KNOWN_HOSTS);
            
            this.session = this.jsch.getSession(this.user, this.host, this.port);

            // A password wins when both are set; the identity is then ignored.
            if (this.passwd != null) {
                logger.debug("using password authentication.");
                this.session.setPassword(new String(this.passwd));
            } else if (this.identity != null) {
                logger.debug("using public-key authentication.");
                this.jsch.addIdentity(this.identity.getPrvKey(), this.identity.getPassphrase());
            } else {
                // Thrown inside the try, so the catch below wraps it again in a new
                // SecureShellException whose message carries the connection string.
                throw new SecureShellException(ExecResource.getString("no.password.or.identity.provided"));
            }

            // JSch.setLogger is static, so the verbose choice applies to every JSch instance in
            // the process, not just this session.
            if (!SecureShellConfig.getInstance().isEmpty()) {
                logger.debug("Using custom SSH protocol configuration");
                if (SecureShellConfig.getInstance().isVerbose()) {
                    logger.debug("SSH protocol logging enabled.");
                    JSch.setLogger(new JSchLogger ());
                }
                else {
                    logger.debug("SSH protocol logging disabled.");
                    JSch.setLogger(null);
                }
                for (String sshConfigProperty : SecureShellConfig.getInstance().getNames()) {
                    logger.trace("secure shell property name: " + sshConfigProperty);
                    // Property names or values that are null are skipped rather than passed to
                    // setConfig.
                    if (sshConfigProperty != null && SecureShellConfig.getInstance().get(sshConfigProperty) != null) {
                        logger.trace("setting " + sshConfigProperty + 
                            " value of " + SecureShellConfig.getInstance().get(sshConfigProperty));
                        this.session.setConfig(sshConfigProperty, 
                            SecureShellConfig.getInstance().get(sshConfigProperty));
                    }
                }
            }
            this.session.connect(SecureShellSession.timeout);
        } catch (Exception ex) {
            // After any failure this.session is left not connected, so a later open tries to
            // connect again.
            String message = "Failed to connect SSH session to " + 
                this.connectionStr + "; caused by " + ex.getMessage();
            logger.error(message, ex);
            throw new SecureShellException (message, ex); 
        }
        logger.trace("Connected to " + this.connectionStr + " " + 
            "version: " + this.session.getServerVersion());
    }
    
}
