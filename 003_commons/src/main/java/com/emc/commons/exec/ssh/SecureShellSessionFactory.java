/*
 * Hands out one shared SecureShellSession per user, host and port, creating it on first request
 * and caching it in a static table keyed by the CONNECT_STR formatting of those values. Callers
 * for the same target share an instance, so credentials set by one apply to all.
 */
package com.emc.commons.exec.ssh;

import com.emc.commons.exec.ssh.intrf.ISecureShell;

import java.text.MessageFormat;
import java.util.Hashtable;

class SecureShellSessionFactory {
    
    private static Hashtable<String, SecureShellSession> sessions = 
        new Hashtable<>();
    
    protected static synchronized SecureShellSession getSession (String user, String host){
        return getSession(user, host, 22);
    }
    
    protected static synchronized SecureShellSession getSession (String user, String host, int port) {
        // A zero or negative port becomes 22, so getSession(u, h, 0) and getSession(u, h, 22)
        // return the same instance.
        if (port <= 0) port = 22;
        String connect_key = MessageFormat.format(ISecureShell.CONNECT_STR, user, host, port);
        SecureShellSession session = sessions.get(connect_key);
        if (session == null){
            session = new SecureShellSession (user, host, port);
            sessions.put(connect_key,  session);
        }
        return session;
    }
    
    private SecureShellSessionFactory () {}
}
