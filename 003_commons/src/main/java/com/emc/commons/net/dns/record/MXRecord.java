package com.emc.commons.net.dns.record;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * Mail services . The MX (mail exchange ) record is used to locate the mail
 * server responsible for receiving domain name email. Each MX record holds two
 * details, mail host (string) & priority (integer). If the primary server has a
 * problem (ie its down), then the secondary mail server (with a higher priority
 * number) is used.
 * 
 */


public class MXRecord extends RecordBase {

    /**
     * priority and hostName come from the last MX value read. The two lists hold every value, with
     * matching indexes.
     */
    private final int priority;
    private final List<Integer> priorities;
    private final String hostName;
    private final List<String> hosts;

    public MXRecord(Integer priority, List<Integer> priorities, String hostName, List<String> hosts) {
        this.priority = priority;
        this.priorities = priorities;
        this.hostName = hostName;
        this.hosts = hosts;
    }

    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the priorities
     */
    public List<Integer> getPriorities() {
        return priorities;
    }

    /**
     * @return the host
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @return the hosts
     */
    public List<String> getHosts() {
        return hosts;
    }

    /**
     * Each value of the "MX" attribute is expected as "<priority> <host>", separated by one space.
     * For example, "10 mail." gives 10 and "mail.". Values are kept in attribute order. Returns
     * null when there is no "MX" entry.
     */
    public static MXRecord getMXRecord(Attributes attrs) throws NamingException {
        Attribute a = attrs.get("MX");

        if (a != null) {
            Integer priority = null;
            String hostname = null;
            List<Integer> priorities = new ArrayList<Integer>();
            List<String> hosts = new ArrayList<String>();

            for (int i = 0; i < a.size(); i++) {
                String rawRecord = (String) a.get(i);
                // A value with no space throws ArrayIndexOutOfBoundsException. A non-numeric first
                // token throws NumberFormatException.
                String[] split = rawRecord.split(" ");

                priority = Integer.valueOf(split[0]);
                hostname = split[1];

                if (priority != null) {
                    priorities.add(priority);
                }

                if (hostname != null) {
                    hosts.add(hostname);
                }
            }

            return new MXRecord(priority, priorities, hostname, hosts);
        }
        return null;
    }
}
