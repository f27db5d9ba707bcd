package com.emc.commons.net.dns.record;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * The Service (SRV) record identifies the location of servers for a service.
 * Examples of well-known services include Finger, Network Time Protocol (NTP),
 * and the Lightweight Directory Access Protocol (LDAP)
 * <p>
 * . The SRV (Service) record is too extensive in its implementation to
 * illustrate here IMHO, articles are available on the web.
 * <p>
 * The Kerberos, NTP and MGCP type servers use the SRV record to be discovered
 * dynamically in DNS lookups. The SRV record is beneficial because it uses the
 * DNS record cache for faster lookups but does not provide geographic knowledge
 * because it is file-based and not a hierarchical system.
 * 
 */


public class SRVRecord extends RecordBase {

    private final int priority;
    private final int weight;
    private final int port;

    private final String server;

    public SRVRecord(int priority, int weight, int port, String server) {
        this.priority = checkU16("priority", priority);
        this.weight = checkU16("weight", weight);
        this.port = checkU16("port", port);
        this.server = server;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the server
     */
    public String getServer() {
        return server;
    }

    /**
     * @return the weight
     */
    public int getWeight() {
        return weight;
    }

    /**
     * Resolves server again on every call, which may mean a DNS lookup. Throws
     * UnknownHostException when the name cannot be resolved.
     */
    public InetAddress getAddress() throws UnknownHostException {
        return InetAddress.getByName(server);
    }

    /**
     * Reads only the first value of the "SRV" attribute, expected as four tokens separated by
     * single spaces. For example, "10 60 5060 host." gives priority 10, weight 60, port 5060 and
     * server "host.". Fewer tokens or a non-numeric one throws. Returns null without an "SRV"
     * entry.
     */
    public static SRVRecord getSRVRecord(Attributes attrs) throws NamingException {
        Attribute a = attrs.get("SRV");

        if (a != null) {
            String results = (String) a.get();
            String[] split = results.split(" ");

            return new SRVRecord(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]),
                    split[3]);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SRVRecord[ ");
        sb.append("priority=").append(priority);
        sb.append(", weight=").append(weight);
        sb.append(", port=").append(port);
        sb.append(", server='").append(server).append('\'');
        sb.append(", address=");
        // getAddress may block on a lookup. An unresolvable server puts the exception message
        // where the address would go, so toString still returns.
        try {
            sb.append(getAddress());
        } catch (UnknownHostException e) {
            sb.append(e.getLocalizedMessage());
        }
        sb.append(" ]");
        return sb.toString();
    }
}
