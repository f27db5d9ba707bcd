/*
 * Finds an address for this server in up to three steps: first the local host address, then the
 * address resolved from the local host's canonical name, then the first non-loopback IPv4 address
 * on any network interface. Each later step runs only when the earlier result is null or a
 * loopback address. Lookup failures are logged rather than thrown.
 */
package com.emc.nw.utility;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerAddressHelper {
	private final static Log log = LogFactory.getLog(ServerAddressHelper.class);

	public static InetAddress getServerIp() {
		InetAddress inetAddress = null;
		try {
			inetAddress = InetAddress.getLocalHost();
			log.info("Address returned from getting local host call "
					+ (inetAddress == null ? inetAddress : inetAddress
							.getHostAddress()));
		} catch (UnknownHostException e) {
			log.warn("Server localhost is unknown", e);
			inetAddress = null;
		}
		if (inetAddress == null) {
			log.info("server address is null");
			inetAddress = getLocalIpAddressByFullyQualifiedName();
		} else if (inetAddress.isLoopbackAddress()) {
			log.info("server address is a loopback address");
			inetAddress = getLocalIpAddressByFullyQualifiedName();
		}
		// Falls back to the interface scan when the canonical-name lookup also gave null or a
		// loopback address.
		if (inetAddress == null) {
			inetAddress = searchNetworkInterfacesAndTakeFirstOne();
		} else if (inetAddress.isLoopbackAddress()) {
			inetAddress = searchNetworkInterfacesAndTakeFirstOne();
		}
		return inetAddress;
	}

	private static InetAddress getLocalIpAddressByFullyQualifiedName() {
		InetAddress inetAddress = null;
		try {
			log.info("looking up server fully qualified name");
			// Resolving the canonical name can return the address the host's name maps to in cases
			// where getLocalHost gave only loopback.
			String fqn = InetAddress.getLocalHost().getCanonicalHostName();
			log.info("server fully qualified name is " + fqn);
			inetAddress = InetAddress.getByName(fqn);
		} catch (UnknownHostException e) {
			log.warn("Server fqn is unknown host", e);
			inetAddress = null;
		}
		return inetAddress;
	}

	private static InetAddress searchNetworkInterfacesAndTakeFirstOne() {
		InetAddress inetAddress = null;
		try {
			log.info("Searching network interfaces for first one that is not a loopback address");
			Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface
					.getNetworkInterfaces();
			// If no interface holds a non-loopback IPv4 address, the loop ends holding the last
			// address examined, which may be loopback or IPv6, or null if none were listed. A
			// failure while listing returns null.
			while (networkInterfaceEnumeration.hasMoreElements()) {
				NetworkInterface networkInterface = networkInterfaceEnumeration
						.nextElement();
				Enumeration<InetAddress> inetAddressEnumeration = networkInterface
						.getInetAddresses();
				while (inetAddressEnumeration.hasMoreElements()) {
					inetAddress = inetAddressEnumeration.nextElement();
					if (inetAddress instanceof Inet4Address
							&& !inetAddress.isLoopbackAddress()) {
						log.info("Found a non loopback address for the server " + inetAddress.getHostAddress());
						return inetAddress;
					}
				}
			}
		} catch (Exception ex) {
			log.warn("Error trying to search network interfaces", ex);
			inetAddress = null;
		}
		return inetAddress;
	}
}
