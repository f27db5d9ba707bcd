package com.emc.nw.common.firewall;

/**
 * Different targets for the Firewall
 *
 */
public enum FirewallTarget
{
    /**
     * The name is written verbatim after "-j " in the rule, so each constant must be a valid
     * iptables target.
     */
    ACCEPT, DROP, REJECT
}
