package com.emc.commons.exec.ssh.event;

/**
 * What happened to an SSH session.
 */
public enum SessionEventType {
    SESSION_OPENED,
    SESSION_CLOSED
}
