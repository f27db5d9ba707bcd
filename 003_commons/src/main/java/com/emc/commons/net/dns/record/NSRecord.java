/*
 * Wraps one DNS name server value taken from JNDI directory attributes; getNSRecord reads the "NS"
 * attribute and returns null when it is absent.
 */
package com.emc.commons.net.dns.record;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

public class NSRecord extends RecordBase {

    private final String nameServer;

    public NSRecord(String nameServer) {
        this.nameServer = nameServer;
    }

    /**
     * @return the nameServer
     */
    public String getNameServer() {
        return nameServer;
    }

    public static NSRecord getNSRecord(Attributes attrs) throws NamingException {
        Attribute a = attrs.get("NS");

        if (a != null) {
            // Attribute.get() returns the first value only, so a multi-valued NS attribute yields
            // a single name server.
            return new NSRecord((String) a.get());
        }
        return null;
    }
}
