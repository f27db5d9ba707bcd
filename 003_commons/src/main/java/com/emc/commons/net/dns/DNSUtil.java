package com.emc.commons.net.dns;

import com.emc.commons.net.dns.record.ARecord;
import com.emc.commons.net.dns.record.MXRecord;
import com.emc.commons.net.dns.record.NSRecord;
import com.emc.commons.net.dns.record.PTRRecord;
import com.emc.commons.net.dns.record.SRVRecord;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static-only helper. All settings are process-wide and are read again on every query. Only the
 * name server list is synchronized; the other setters are not.
 */
public class DNSUtil {

	/**
	 * Wraps one record type name. getTypeArray builds a new one-element array on each call, in the
	 * form getAttributes expects.
	 */
	static class DNS_RECORD_TYPE {
		final String type;

		DNS_RECORD_TYPE(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		public String[] getTypeArray() {
			return new String[] { getType() };
		}
	}

	private static final Logger logger = LoggerFactory.getLogger(DNSUtil.class);

	public static String getAuthoritative() {
		return AUTHORITATIVE;
	}

	/**
	 * Set up authoritative
	 * go to name server and not use cache
	 */
	public static void setAuthoritative(String authoritative) {
		DNSUtil.AUTHORITATIVE = authoritative;
	}

	public static String getRecursion() {
		return RECURSION;
	}

	/**
	 * Set up recursion
	 */
	public static void setRecursion(String recursion) {
		// Setter values go into the JNDI environment unchanged. Null leaves the provider default
		// in place.
		DNSUtil.RECURSION = recursion;
	}

	public static String getRetries() {
		return RETRIES;
	}

	/**
	 * Set up number of retries
	 */
	public static void setRetries(String retries) {
		DNSUtil.RETRIES = retries;
	}

	public static String getInitialTimeout() {
		return INITIAL_TIMEOUT;
	}

	/**
	 * Set up initial timeout
	 */
	public static void setInitialTimeout(String initialTimeout) {
		DNSUtil.INITIAL_TIMEOUT = initialTimeout;
	}

	public static String getPortNum() {
		return portNum;
	}

	/**
	 * Set up the port number of the server. It will be appended after name
	 * server
	 */
	public static void setPortNum(String portNum) {
		DNSUtil.portNum = portNum;
	}

	public static void setPreferredLanguage(String preferredLanguage) {
		PREFERRED_LANGUAGE = preferredLanguage;
	}

	public static String getPreferredLanguage() {
		return PREFERRED_LANGUAGE;
	}

	private static final String DNS_URL_PREFIX = "dns://";
	private static final String DNS_URL = DNS_URL_PREFIX + "%s";
	private static boolean dnsBVerboseFlag = false;

	// Service Types
	public static final String TCP = "_tcp";
	public static final String UDP = "_udp";

	// Queries
	private static final String QUERY_SRV = "%s.%s.%s";
	private static final String QUERY_A = "%s.%s";
	private static final String QUERY_A_NO_DOMAIN = "%s";
	private static final String QUERY_PTR = "%s.%s.%s.%s.in-addr.arpa";

	private static final DNS_RECORD_TYPE CNAME = new DNS_RECORD_TYPE("CNAME");
	private static final DNS_RECORD_TYPE SRV = new DNS_RECORD_TYPE("SRV");
	private static final DNS_RECORD_TYPE A = new DNS_RECORD_TYPE("A");
	private static final DNS_RECORD_TYPE AAAA = new DNS_RECORD_TYPE("AAAA");
	private static final DNS_RECORD_TYPE PTR = new DNS_RECORD_TYPE("PTR");
	private static final DNS_RECORD_TYPE MX = new DNS_RECORD_TYPE("MX");
	private static final DNS_RECORD_TYPE NS = new DNS_RECORD_TYPE("NS");
	/**
	 * Guarded by synchronizing on the list itself. Insertion order becomes the order of the
	 * provider URL.
	 */
	private static List<String> dnsHost = new ArrayList<String>();
	//port of name server 
	private static String portNum = null;
	//a JNDI property. Timeout in  milliseconds 
	private static String INITIAL_TIMEOUT = null;
	//a JNDI property which indicates number of retries
	private static String RETRIES = null;
	//recursion setting
	private static String RECURSION = null;
	//go to name server(authoritative)
	private static String AUTHORITATIVE = null;
	// other JNDI properties. Preferred language
	private static String PREFERRED_LANGUAGE = null;

	private DNSUtil() {
	}

	/**
	 * Sets the name server address.
	 *
	 * @param nsName
	 *            the name server address
	 * 
	 * @throws IllegalArgumentException
	 *             if nsName is null
	 */
	public static void setNS(final String nsName) {
		if (nsName == null) {
			throw new IllegalArgumentException();
		}
		synchronized (dnsHost) {
			// Duplicates are not filtered out.
			dnsHost.add(nsName);
		}

	}

	/**
	 * Reset all name servers
	 */
	public static void resetNS() {
		synchronized (dnsHost) {
			dnsHost.clear();
		}
	}

	/**
	 * get all name servers
	 * 
	 * @return the name server address
	 * 
	 */

	public static String[] getNS() {
		synchronized (dnsHost) {
			// Returns a copy, so callers can iterate it without holding the lock.
			return dnsHost.toArray(new String[dnsHost.size()]);
		}
	}

	/**
	 * Turns verbose logging of query results on or off.
	 */
	public static void setDNSMode(final boolean dnsMode) {
		dnsBVerboseFlag = dnsMode;
	}

	/**
	 * Determines IP address for a given host name reading DNS records.
	 *
	 * @param hostname
	 *            the host name to lookup
	 *
	 * @return the IP address lookup for the host
	 * 
	 * @throws NamingException
	 *             if error occurred during lookup
	 */
	public static String forwardLookup(final String hostname) throws NamingException {
		return forwardLookup(hostname, null);
	}

	/**
	 * Determines IP address for a given host name reading DNS records using the
	 * given domain name.
	 *
	 * @param hostname
	 *            the host name to lookup
	 * @param domainname
	 *            the domain name
	 *
	 * @return the IP address lookup for the host
	 * 
	 * @throws NamingException
	 *             if error occurred during lookup
	 */
	public static String forwardLookup(final String hostname, final String domainname) throws NamingException {
		return getHostResourceRecord(hostname, domainname).getIp();
	}

	/**
	 * Determines the domain name associated with a given IP address reading
	 * DNS records.
	 *
	 * @param ipAddress
	 *            the IP to lookup
	 *
	 * @return the host name associated with give IP
	 * 
	 * @throws NamingException
	 *             if error occurred during lookup
	 */
	public static String reverseLookup(final String ipAddress) throws NamingException {
		return getPointerResourceRecord(ipAddress).getHost();
	}

	/**
	 * 
	 * @param serviceName
	 *            Any service offered by some associated hosts. Could be a name
	 *            such as "SMTP", "FTP" or LDAP.
	 * @param protocol
	 *            _tcp or _udp for most used service.
	 * @param domain
	 *            DNS domain for which this record is valid.
	 * 
	 * @return the SRV record found.
	 * @throws NamingException
	 *             if error occurred during lookup
	 */
	public static SRVRecord getServiceLocatorResourceRecord(final String serviceName, final String protocol,
			final String domain) throws NamingException {
		// The format adds no underscores. ("_ldap", TCP, "example.com") gives
		// "_ldap._tcp.example.com".
		return SRVRecord.getSRVRecord(
				query(String.format(QUERY_SRV, serviceName, protocol, domain), SRV));
	}

	public static ARecord getHostResourceRecord(final String hostname, final String domain) throws NamingException {
		String query;
		if (domain == null) {
			// With no domain, the hostname is queried exactly as given.
			query = String.format(QUERY_A_NO_DOMAIN, hostname);
		} else {
			query = String.format(QUERY_A, hostname, domain);
		}

		return ARecord.getARecord(hostname,
				domain,
				query(query, A));
	}

	public static PTRRecord getPointerResourceRecord(final String ipAddress) throws NamingException {
		// Expects a dotted IPv4 string. Fewer than four parts throws
		// ArrayIndexOutOfBoundsException, and parts beyond the fourth are ignored.
		String[] split = ipAddress.split("\\.");
		return PTRRecord.getPTRRecord(ipAddress,
				query(String.format(QUERY_PTR, split[3], split[2], split[1], split[0]), PTR));
	}

	public static MXRecord getMailExchangeRecord(final String domain) throws NamingException {
		return MXRecord.getMXRecord(query(domain, MX));
	}

	public static NSRecord getNameServerRecord(final String domain) throws NamingException {
		return NSRecord.getNSRecord(query(domain, NS));
	}

	/**
	 * Builds a new context for each call from the current static settings, so changes apply to the
	 * next query.
	 */
	private static Attributes query(final String query, final DNS_RECORD_TYPE type) throws NamingException {
		// Populate the environment
		Hashtable<String, String> env = new Hashtable<String, String>();
		//use Java DNS service provider
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
		// set initial timeout if not null
		if (DNSUtil.getInitialTimeout() != null) {
		    env.put("com.sun.jndi.dns.timeout.initial", DNSUtil.getInitialTimeout());
		}
		// set retry if not null
		if ( DNSUtil.getRetries() != null ){
			env.put("com.sun.jndi.dns.timeout.retries", DNSUtil.getRetries());
		}
        // set authoritative if not null
		if (DNSUtil.getAuthoritative() != null ){
			env.put(Context.AUTHORITATIVE, DNSUtil.getAuthoritative());
		}
		// set recursion if not null
		if (DNSUtil.getRecursion()!= null ){
			env.put("com.sun.jndi.dns.recursion", DNSUtil.getRecursion());
		}
		if (DNSUtil.getPreferredLanguage() != null) {
		    env.put(Context.LANGUAGE, DNSUtil.getPreferredLanguage());
		}
		List<String> dnss = new ArrayList<String>();
		
		if ( DNSUtil.getNS() != null && DNSUtil.getNS().length > 0 ) {
			for (String dns : DNSUtil.getNS()) {
				if (dns.startsWith(DNS_URL_PREFIX))
					dnss.add(dns);
				else {
					String dnsList = String.format(DNS_URL, dns);
					if ( DNSUtil.getPortNum() != null )
						// 'dns://<nameserver>:<port number>'
					    dnsList = dnsList+":"+ DNSUtil.getPortNum();
					dnss.add(dnsList);
				}
			}
		}
		if (dnss.size() == 0) {
		    dnss.add(DNS_URL_PREFIX);
		}

		
		logger.trace("NAME SERVERS: " + dnss);
		// The provider URL is a space-separated list, and the provider tries the servers in that
		// order.
		env.put(Context.PROVIDER_URL, StringUtils.join(dnss.toArray(new String[dnss.size()]), " "));
		// Create the initial directory context
		DirContext ctx = new InitialDirContext(env);

		Attributes attrs;
		try {
			// Access attributes of the given record type from the DNS entry
			attrs = ctx.getAttributes(query, type.getTypeArray());

			if (attrs != null) {

				if (dnsBVerboseFlag) {

					NamingEnumeration<? extends Attribute> ae = attrs.getAll();
					while (ae.hasMoreElements()) {
						Attribute attr = ae.next();
						logger.trace("" + attr);

						Enumeration<?> vals = attr.getAll();
						while (vals.hasMoreElements()) {
							logger.trace(String.format("record type: %5s element: %s", attr.getID(), vals.nextElement()));
						}
					}
				}
			}
		} finally {
			// Closing in finally releases the context even when the lookup throws.
			ctx.close();
		}

		// The result may hold no attribute of the requested type. The record factories receive it
		// as is.
		return attrs;
	}
}
