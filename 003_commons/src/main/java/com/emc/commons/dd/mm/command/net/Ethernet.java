/*
 * Carries one network interface's name, addresses, broadcast, netmask, MTU and hardware address.
 * The constructor sets every field once, and same-named accessors read them back unchanged.
 * toString prints them all on one line.
 */
package com.emc.commons.dd.mm.command.net;

import java.net.InetAddress;

import org.slf4j.Logger;

/**
 * Network Interface representation from the net show config command.
 *
 */
public class Ethernet {

    private static final Logger logger = null;

    private final String name;

    /**
     * The IPv4 address is held as an InetAddress, while the IPv6 address below stays a plain
     * string.
     */
    private final InetAddress ip4;

    private final String ip6;

    private final String broadcast;

    private final String netmask;

    /**
     * Boxed, so it may be null; toString then prints mtu=null.
     */
    private final Integer mtu;

    private final String hwaddr;

    public Ethernet(String name, InetAddress ip4, String ip6, String broadcast, String netmask, Integer mtu, String hwaddr) {
        this.name = name;
        this.ip4 = ip4;
        this.ip6 = ip6;
        this.broadcast = broadcast;
        this.netmask = netmask;
        this.mtu = mtu;
        this.hwaddr = hwaddr;
    }

    public String name() {
        return this.name;
    }

    public InetAddress ip4() {
        return this.ip4;
    }

    public String ip6() {
        return this.ip6;
    }

    public String broadcast() {
        return this.broadcast;
    }

    public String netmask() {
        return this.netmask;
    }

    public Integer mtu() {
        return this.mtu;
    }

    public String hwaddr() {
        return this.hwaddr;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // String fields are wrapped in single quotes, but ip4, ip6 and mtu are not. A null value
        // prints as null, so an interface without IPv4 shows ip4=null.
        sb.append(getClass().getSimpleName()).append("[ ");
        sb.append("name='").append(name).append('\'');
        sb.append(", ip4=").append(ip4);
        sb.append(", ip6=").append(ip6);
        sb.append(", broadcast='").append(broadcast).append('\'');
        sb.append(", netmask='").append(netmask).append('\'');
        sb.append(", mtu=").append(mtu);
        sb.append(", hwaddr='").append(hwaddr).append('\'');
        sb.append(" ]");
        return sb.toString();
    }
}
