package com.emc.commons.vmware.type;

/**
 * IP types for OVFEnvelopes.
 */
public enum OvfIPType {
    /** Support IPv4 addresses. */
    IPv4,
    /** Support IPv6 addresses. */
    IPv6,
    /** Support IPv4 and IPv6 addresses. */
    BOTH
}
