package com.emc.nw.common.network;

/**
 * Service interface exposes {@link NetworkInfoApi}
 * as well as support DNS administration.
 */
public interface NetworkService {

    /**
     * These are standard DNS record type names. A holds the IPv4 address for a name, matching
     * forwardLookupIPv4.
     */
    public static final String IPv4_FORWARD_LOOKUP_KEY = "A";

    /**
     * AAAA holds the IPv6 address for a name, matching forwardLookupIPv6.
     */
    public static final String IPv6_FORWARD_LOOKUP_KEY = "AAAA";

    /**
     * PTR maps an address in reverse form, such as 1.0.168.192.in-addr.arpa, back to a host name.
     */
    public static final String HOSTNAME_REVERSE_LOOKUP_KEY = "PTR";

    /**
     * Method to verify if the specified host is pingable (connectable)
     *
     * @param ipAddress - the IP Address to ping.
     * @return true if the host can be reached
     */
    public boolean isPingable(String ipAddress);

    /**
     * Given the specified host name, the corresponding IP address will be returned.
     *
     * @param hostName  - lookup a corresponding IPv4 adress (A)
     * @param dnsServer - Optional LookUp IP address used to look the address.
     * @return - the IP address that corresponds to the host name.
     */
    public String forwardLookupIPv4(String hostName, String dnsServer);


    /**
     * Given the specified host name, the corresponding IP address will be returned.
     *
     * @param hostName  - lookup a corresponding IPv6 adress (AAAA)
     * @param dnsServer - Optional LookUp IP address used to look the address.
     * @return - the IP address that corresponds to the host name.
     */
    public String forwardLookupIPv6(String hostName, String dnsServer);

    /**
     * Given the specified IP address, the corresponding host name will be returned.
     *
     * @param ipAddress - the IP Address, which is put into reverse lookup form here.
     * @param dnsServer - Optional LookUp IP address used to look the address.
     * @return - the hostname that corresponds to the IP Address.
     */
    public String reverseLookup(String ipAddress, String dnsServer);
}
