package com.emc.commons.net.dns.record;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * The Domain Name System (DNS) is a hierarchical naming system for computers,
 * services, or any resource participating in the Internet. It associates
 * various information with domain names. A reverse DNS lookup is a query of the
 * DNS to determine the domain name associated with an IP address.
 * 
 * <p>
 * The IN-ADDR.ARPA domain is a special DNS domain in which IP addresses are
 * represented as domain names. It is used for reverse DNS lookups. In this
 * naming scheme, an IP address' octets are reversed and ".in-addr.arpa" is
 * appended to form a DNS name. For example, to find the hostname (or list of
 * hostnames) associated with the IP address 203.0.113.11, a DNS client in
 * effect queries the domain name 11.113.0.203.in-addr.arpa.
 * 
 */


public class ARecord extends RecordBase {

    /**
     * All three values are kept exactly as passed in; none is parsed or checked.
     */
    private final String domain;
    private final String ip;
    private final String host;

    public ARecord(String domain, String ip, String host) {
        this.domain = domain;
        this.ip = ip;
        this.host = host;
    }

    /**
     * @return the domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ARecord[ ");
        sb.append("domain='").append(domain).append('\'');
        sb.append(", ip='").append(ip).append('\'');
        sb.append(", host='").append(host).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }

    /**
     * Parameters come in host, domain order, unlike the constructor's domain, ip, host order. Only
     * the first value of the "A" attribute is kept, so a name with several addresses yields a
     * single ip. Returns null when attrs has no "A" entry.
     */
    public static ARecord getARecord(String host, String domain, Attributes attrs) throws NamingException {
        Attribute a = attrs.get("A");
        if (a != null) {
            return new ARecord(domain, (String) a.get(), host);
        }
        return null;
    }
}
