/*
 * Gathers the appliance's own network settings: its address and host name, the IPv6 prefix, the
 * netmask, the IPv4 and IPv6 default gateways, and whether DHCP is set. It gets them from the
 * JVM's local-host lookup, from running ip, ifconfig and egrep and parsing their text output, or
 * from reading the kernel route tables under /proc/net. The methods share no mutable state, and
 * each one opens and parses its own source. Most catch failures, log them and return null, an
 * empty string or false, so callers must check for those values. getIPAddressProtocolVersion
 * builds on getApplianceIPAddress.
 */
package com.emc.nw.common.network;

import com.emc.nw.common.util.IPAddressUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Class provides utilities to support collection of
 * network configuration.
 */
@Service
public class NetworkInfoApi {

    public static final String DEFAULT_ETHERNET_DEVICE = "eth0";
    /**
     * Kernel routing tables in text form, one route per whitespace-separated line, with addresses
     * written as hex digits.
     */
    private static final String IPV6_ROUTE_FILE_PATH = "/proc/net/ipv6_route";
    private static final String IPV4_ROUTE_FILE_PATH = "/proc/net/route";

    private static final Log log = LogFactory.getLog(NetworkInfoApi.class);

    /**
     * Method getApplianceIPAddress gets current host IP address.
     * This may be an IPv4, IPv6 or DNS-resolved IP address
     *
     * @return Returns the host's IP address, or null if not found
     */
    public String getApplianceIPAddress() {
        // find the host address
        String inetAddress = null;
        try {
            if (inetAddress == null) {
                // The address may be IPv6 with a %scope suffix, which is stripped below. If the
                // local host cannot be resolved, inetAddress stays null and null is what gets
                // passed to stripScopeID.
                inetAddress = InetAddress.getLocalHost().getHostAddress();
            }
        } catch (UnknownHostException e) {
            log.error("Unable to get the current host address.", e);
        }

        // remove the scopeId that getHostAddress may append
        inetAddress = IPAddressUtility.stripScopeID(inetAddress);

        log.debug("Found IP Address: " + inetAddress);
        return inetAddress;
    }

    /**
     * Returns whether the scope the VDP appliance is operating in
     * supports an IPv4 or IPv6 address.
     *
     * @return IPAddressVersion
     * @throws Exception
     */
    public IPAddressUtility.IPAddressVersion getIPAddressProtocolVersion() throws Exception {
        String applianceIPAddress = getApplianceIPAddress();
        // remove the scopeId that getHostAddress may append
        applianceIPAddress = IPAddressUtility.stripScopeID(applianceIPAddress);

        //get IP Version
        return IPAddressUtility.getIPAddressType(applianceIPAddress);
    }

    /**
     * Runs "ip addr show dev <device>" and returns the prefix length of the global inet6 line
     * holding ipAddress. For example, "inet6 2001:db8::5/64 scope global" gives "64". Returns null
     * if no line matches or anything fails, and if several lines match, the last one wins.
     */
    public String getIPv6Prefix(String device, String ipAddress) {
        String prefix = null;

        String command = "ip addr show dev " + device;

        log.debug("Running command: [" + command + "]");

        // create a process and execute the command
        try {
            // Runtime.exec(String) splits the command on whitespace and runs it with no shell, so
            // device becomes a separate argument.
            Process process = Runtime.getRuntime().exec(command);

            try (BufferedReader outputReader = new BufferedReader(
                                                new InputStreamReader(process.getInputStream()))) {
                process.waitFor();

                // parse the output for the that contains the address
                String currentLine = null;
                while ((currentLine = outputReader.readLine()) != null) {
                    // the start of the line will contain:
                    //     inet6 fe80::20c:29ff:fe1f:762/64 scope link
                    String trimmedLine = currentLine.trim();

                    // The test for ipAddress is a substring match on the whole line. Lines
                    // containing fe80 are skipped so that link-local addresses are ignored.
                    if (trimmedLine.startsWith("inet6") && trimmedLine.contains(ipAddress)
                            && !trimmedLine.contains("fe80")) {
                        log.debug("Prefix found in line: " + trimmedLine.trim());

                        // The address/length token is taken as index 1 of a split on single
                        // spaces. If that token has no "/", the second split throws, and the catch
                        // below makes the method return null.
                        String address = trimmedLine.split(" ")[1];
                        prefix = address.split("/")[1];

                        log.debug("Found prefix: " + prefix);
                    }
                }
            }

        } catch (Exception e) {
            log.error("Failed to retrieve IPv6 prefix for address: [" + ipAddress
                    + "], on device: [" + device + "]", e);
        }

        return prefix;
    }

    public String getNetmask(String device) {
        BufferedReader outputReader = null;
        String command = "ifconfig " + device;
        String netMask = "";

        try {
            Process process = Runtime.getRuntime().exec(command);

            outputReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            process.waitFor();

            // Reading stops as soon as ready() reports no buffered data, not at end of stream, so
            // this relies on waitFor above having let the output arrive.
            while (outputReader.ready()) {
                String line = outputReader.readLine();
                //   inet addr:10.108.106.207  Bcast:10.108.107.255  Mask:255.255.254.0
                if (line != null && line.indexOf("Mask") >= 0) {
                    log.debug("The netmask is in this line: " + line);

                    StringTokenizer st = new StringTokenizer(line);
                    while (st.hasMoreTokens()) {
                        String tNetMask = st.nextToken();
                        if (tNetMask.contains("Mask:")) {
                            netMask = tNetMask.replace("Mask:", "");
                        }
                        log.debug("Net Mask: " + netMask);
                    }
                }
            }
        } catch (IOException ioex) {
            log.error("IO exception while get netmask: " + ioex.getMessage());
        } catch (Exception e) {
            log.error("Error while getting netmask: ", e);
        } finally {
            // The reader is opened outside a try-with-resources block, so it is closed here. A
            // failure to close is only logged.
            if (outputReader != null) {
                try {
                    outputReader.close();
                } catch (IOException ioex) {
                    log.debug("Unable to close netmask output reader: " + ioex.getMessage());
                }
            }
        }

        return netMask;
    }

    /**
     * Finds the default route (destination 00000000) in /proc/net/route and turns its hex gateway
     * into dotted form. Returns an empty string if no default route is found or reading fails. The
     * header line does not match, because its second token is "Destination".
     */
    public String findNetworkGatewayIPv4() {
        log.debug("Retrieving Gateway.");

        String gatewayStr = "";
        try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            new File(IPV4_ROUTE_FILE_PATH))))) {

            String line;
            while ((line = bufferedReader.readLine()) != null) {

                StringTokenizer tokenizedLine = new StringTokenizer(line);

                // skip the first token, which is the interface name
                tokenizedLine.nextToken();
                String destination = tokenizedLine.nextToken();

                // find the gateway for the default interface (0.0.0.0)
                if (destination.equals("00000000")) {

                    // The gateway is 8 hex digits in little-endian byte order, so the octets are
                    // reversed below.
                    String gateway = tokenizedLine.nextToken();
                    String[] ipAddressOctets = new String[4];

                    for (int i = 0; i < ipAddressOctets.length; i++) {
                        // Example: "0102A8C0" fills the octets as C0, A8, 02, 01, which parse to
                        // 192.168.2.1.
                        ipAddressOctets[3 - i] = gateway.substring(i * 2, (i * 2) + 2);
                    }

                    for (int i = 0; i < ipAddressOctets.length; i++) {
                        gatewayStr = gatewayStr +
                                Integer.parseInt(ipAddressOctets[i], 16) +
                                (i < ipAddressOctets.length - 1 ? "." : "");
                    }

                }
            }

        } catch (Exception e) {
            log.error("Unable to find the netowrk gateway: ", e);
        }
        return gatewayStr;
    }


    /**
     * Scans /proc/net/ipv6_route for the default route (::/0 from ::/0) on the given device. It
     * returns the next-hop address as eight colon-separated groups, or an empty string if none is
     * found. A next hop starting with fe80 (link-local) is ignored, and the last qualifying line
     * wins.
     */
    public String findNetworkGatewayIPv6(String device) {
        log.debug("Retrieving Gateway.");

        String gatewayStr = "";
        try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            new File(IPV6_ROUTE_FILE_PATH))))) {
            String line;

            while ((line = br.readLine()) != null) {

                StringTokenizer st = new StringTokenizer(line);

                // The device check comes first, and && short-circuits, so tokens are consumed only
                // for lines of that device. Each nextToken moves through the fields in order:
                // destination, its prefix length, source, its prefix length, then the next hop.
                if (line.endsWith(device)
                        && st.nextToken().equals("00000000000000000000000000000000") // target
                        && st.nextToken().equals("00") // target prefix
                        && st.nextToken().equals("00000000000000000000000000000000") // source
                        && st.nextToken().equals("00")){ // source prefix
                    log.debug("found gateway line: " + line);

                    // the next token is the gateway (next hop) address
                    String gatewayToken = st.nextToken();
                    if (!gatewayToken.startsWith("fe80")) {

                        StringBuffer gatewayBuff = new StringBuffer();
                        // Colons are inserted from the highest offset down, so each insert leaves
                        // the earlier offsets unshifted. For example,
                        // "20010db8000000000000000000000001" becomes
                        // "2001:0db8:0000:0000:0000:0000:0000:0001", with no zero compression.
                        gatewayBuff.append(gatewayToken)
                                .insert(28, ':')
                                .insert(24, ':')
                                .insert(20, ':')
                                .insert(16, ':')
                                .insert(12, ':')
                                .insert(8, ':')
                                .insert(4, ':');
                        gatewayStr = gatewayBuff.toString();
                    }
                }

            }
        } catch (Exception e) {
            log.error("Unable to find the netowrk gateway: ", e);
        }

        return gatewayStr;
    }


    /**
     * Method getHostName gets current host name
     *
     * @return Returns the host's hostname
     */
    public String getHostName() {
        // find the host address
        String inetAddress = null;
        try {
            // Returns null if the local host cannot be resolved.
            inetAddress = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            log.error("Unable to get the host name.", e);
        }
        return inetAddress;

    }

    /**
     * Reports true if the BOOTPROTO line of the eth0 config file contains "dhcp" in any case. For
     * example, BOOTPROTO='dhcp' gives true and BOOTPROTO='static' gives false. The file is always
     * the eth0 one, and failures give false.
     */
    public boolean isDHCPenabled() {
        String command = "egrep '^BOOTPROTO=' /etc/sysconfig/network/ifcfg-eth0";
        boolean enabled = false;

        try {
            // The command is run through sh -c because Runtime.exec does not honour the quotes
            // around the egrep pattern; the shell has to parse them.
            String[] cmd = { "sh", "-c", command };

            Process proc = Runtime.getRuntime().exec(cmd);

            try (BufferedReader outputReader = new BufferedReader(
                    new InputStreamReader(proc.getInputStream()))) {
                proc.waitFor();

                while (outputReader.ready()) {
                    String line = outputReader.readLine();
                    //   BOOTPROTO=dhcp
                    if (line.indexOf("BOOTPROTO") >= 0) {
                        log.debug("The dhcp info is in this line: " + line);
                        if (line.toLowerCase().indexOf("dhcp") >= 0) {
                            enabled = true;
                        }
                    }
                }
            }
        } catch (IOException ioex) {
            log.error("IO exception while check for dhcp enabled: " + ioex.getMessage());
        } catch (Exception e) {
            log.error("Error while check for dhcp enabled: ", e);
        }
        return enabled;
    }
}
