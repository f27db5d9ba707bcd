package com.emc.commons.net.dns.record;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * A pointer record: the host name a reverse lookup gives for an IP address.
 */
public class PTRRecord extends RecordBase {

    private final String ip;
    private final String host;

    public PTRRecord(String ip, String host) {
        this.ip = ip;
        this.host = host;
    }

    public String getIp() {
        return ip;
    }

    public String getHost() {
        return host;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PTRRecord[ ");
        sb.append("ip='").append(ip).append('\'');
        sb.append(", host='").append(host).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }

    /**
     * Only the first value of the "PTR" attribute is kept. Returns null when attrs has no "PTR"
     * entry.
     */
    public static PTRRecord getPTRRecord(String ip, Attributes attrs) throws NamingException {
        Attribute a = attrs.get("PTR");
        if (a != null) {
            return new PTRRecord(ip, (String) a.get());
        }
        return null;
    }
}
