package com.emc.nw.common.network;

import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.common.util.IPAddressUtility.IPAddressVersion;
import com.emc.nw.common.util.exception.InvalidIPAddressException;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Network checks for other components: ICMP/TCP reachability through InetAddress, and forward and
 * reverse DNS lookups made through JNDI against a DNS server the caller names.
 */
@Service
public class NetworkServiceImpl implements NetworkService {

	private static final Log log = LogFactory.getLog(NetworkServiceImpl.class);
	/**
	 * InetAddress.isReachable takes milliseconds, so each ping waits at most 5 seconds.
	 */
	private static final int PINGTIMEOUT = 5000;
	
	/**
	 * Returns false, never throws, when the host is unreachable. Unknown hostnames also return
	 * false, because UnknownHostException is an IOException and is caught here.
	 */
	public boolean isPingable(String ipAddr) {

		log.info("Attempting to reach: [" + ipAddr + "] with ping.");
		boolean isPingable = false;
		
		try {

			isPingable = InetAddress.getByName(ipAddr).isReachable(PINGTIMEOUT);
		
		} catch (IOException e) {
			
			log.error("Error trying to ping: " + ipAddr + " Exception:" + e.getMessage());
		}
		
		return isPingable;
	}
	
	/**
	 * Returns null when the lookup fails or the name has no A record. If the name has several A
	 * records, only the last one kept by getAttributesAsMap comes back.
	 */
	public String forwardLookupIPv4(String hostname, String dnsAddr) {
				
		// extract the "A" of a DNS result to get a forward result of the v4 address for a hostname
		Map<String, String> ipAddrs = forwardLookup(dnsAddr, hostname);
		if (ipAddrs == null) {
			return null;
		}
		return ipAddrs.get("A");
	}
	
	/**
	 * Same rules as forwardLookupIPv4, using the AAAA record instead.
	 */
	public String forwardLookupIPv6(String hostname, String dnsAddr) {
		
		// extract the "AAAA" of a DNS result to get a forward result of the v6 address for a hostname		
		Map<String, String> ipAddrs = forwardLookup(dnsAddr, hostname);
		if (ipAddrs == null) {
			return null;
		}
		return ipAddrs.get("AAAA");
	}
	
	/**
	 * Asks for A and AAAA together in one query. Any exception, including a name that does not
	 * exist, is logged and turns into null. A name with neither record type gives an empty map
	 * instead of null.
	 */
	private Map<String, String> forwardLookup(String dnsAddr, String hostname) {

		log.info("Performing Forward Lookup of hostname: [" + hostname + "] with DNS: [" + dnsAddr + "]");

		DirContext ctx = null;
		try {

			// Build a DNS Directory Context object and perform the lookup
			ctx = buildDNSDirectoryContext(dnsAddr);
			
			// If success, get the attributes available on the forward lookup
			Attributes attrs = ctx.getAttributes(hostname, 
					new String[] { "A", "AAAA" });

			// Convert the Attribute list to a Map
			Map<String, String> ipAddrs = getAttributesAsMap(attrs);

			return ipAddrs;

		} catch (Exception e) {

			log.error("NO FORWARD DNS: " + e.getMessage());
			return null;
		} finally {
			// close the context
			closeContext(ctx);
		}
	}
	
	/**
	 * The address is turned into its reverse-lookup name first. An address that cannot be parsed
	 * is caught below like any DNS failure, so every error gives null. The trailing dot of the PTR
	 * name is removed, so a result looks like "host.example.com" without the final dot.
	 */
	public String reverseLookup(String ipAddr, String dnsAddr) {

		log.info("Performing Reverse Lookup of IP Address: [" + ipAddr + "] with DNS: [" + dnsAddr + "]");

		DirContext ctx = null;
		try {

			// reverse lookup is done based on the IPaddress type presented, so format the arpa correctly
			String formattedAddress = getReverseLookupFormattedAddress(ipAddr);
			
			log.info("Performing reverse lookup on entry: [" + formattedAddress + "]");
			
			// Build a DNS Directory Context object and perform the lookup
			ctx = buildDNSDirectoryContext(dnsAddr);

			// get the PTR of the arpa version of the IP Address specified
			Attributes attrs = ctx.getAttributes(formattedAddress, 
					new String[] { "PTR" });

			// Convert the Attribute list to a Map
			String hostname = getAttributesAsMap(attrs).get("PTR");

			return hostname;

		} catch (Exception e) {

			log.error("NO REVERSE DNS: " + e.getMessage(), e);
			return null;
		} finally {
			// close the context
			closeContext(ctx);
		}
	}

	private void closeContext(DirContext ctx) {
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				log.error("Error closing DNS context: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Returns null, not an exception, when the version is neither IPv4 nor IPv6. Any exception
	 * from the utility is rethrown as InvalidIPAddressException carrying the address.
	 */
	private String getReverseLookupFormattedAddress(String ipAddr) throws InvalidIPAddressException {
		
		String formattedAddress = null;
		
		try {
			
			IPAddressVersion ipAddressType = IPAddressUtility.getIPAddressType(ipAddr);
					
			// Format the IP Address for reverse lookup based on the IP address version (v4 or v6 supported)
			if (IPAddressVersion.IPv6.equals(ipAddressType)) {
				formattedAddress = IPAddressUtility.formatIPv6AddressForReverseLookup(ipAddr);
			} else if (IPAddressVersion.IPv4.equals(ipAddressType)) {
				formattedAddress = IPAddressUtility.formatIPv4AddressForReverseLookup(ipAddr);
			}
			
		} catch (Exception e) {
			/*
			 * no need to swallow the exception here, just wrap it up and throw it.
			 * The entity calling this method should be smart enough to know what to do with it at that point.
			 */
			throw new InvalidIPAddressException("Invalid IP Address specified: [" + ipAddr + "] " +
					"cannot perform reverse lookup.", ipAddr, e);
			
		}
		
		return formattedAddress;
	}
	
	private DirContext buildDNSDirectoryContext(String dnsAddress) 
			throws NamingException {
		
		/*
		 *  Use JNDI to build a DNS directory context
		 */
		Hashtable<String, String> env = new Hashtable<String, String>();
		// Selects the JDK's JNDI DNS provider. Each call builds a new context, and the caller must
		// close it.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
		
		String dnsUrl = "dns://" + IPAddressUtility.formatHostnameForURL(dnsAddress);
		log.info("Setting " + Context.PROVIDER_URL + " = [" + dnsUrl + "]");

		env.put(Context.PROVIDER_URL, dnsUrl);
		DirContext ctx = new InitialDirContext(env);
		
		return ctx;
	}

	/**
	 * Flattens the attributes to one value per record type. When a type has several values, each
	 * put overwrites the last, so only the final value enumerated survives. Values are cast to
	 * String.
	 */
	private Map<String, String> getAttributesAsMap(Attributes attributes) 
			throws NamingException {

		Map<String, String> attributeMap = new HashMap<String, String>();
		
		NamingEnumeration<?> namingEnumeration = attributes.getAll();
        while (namingEnumeration.hasMoreElements()) {
        	
            Attribute attribute = (Attribute) namingEnumeration.next();             
                         
            Enumeration<?> values = attribute.getAll();
            while (values.hasMoreElements()) {

                // might not be the best way to handle this, but works for now.
            	String attributeValue = (String) values.nextElement();
            	
            	// if the string ends with a .
            	if (attributeValue.endsWith(".")) {
            		// cut the last character off
            		attributeValue = attributeValue.substring(0, attributeValue.length() - 1);
            	}

            	log.info("Found Attribute: [" + attribute.getID() + "] = [" + attributeValue + "]");
            	// A repeated ID overwrites the previous entry here.
            	attributeMap.put(attribute.getID(), attributeValue);
            }
        }

        return attributeMap;
	}
}
