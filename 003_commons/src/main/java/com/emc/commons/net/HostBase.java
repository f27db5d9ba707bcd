package com.emc.commons.net;

import com.emc.commons.net.i18n.NetResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;

/**
 * Contains basic information about a host.
 * <p>
 * A base {@link Class} for a host.
 * 
 */
public abstract class HostBase 
{
	/**
	 * The message is fetched once, at class load, and used as a MessageFormat pattern with the
	 * rejected string as its argument.
	 */
	private static final String BAD_IP = NetResource.getString("bad.format.ip");
	/**
	 * Timeout for isReachable, in milliseconds.
	 */
	private static final int FIVE_SECONDS = 5000;

	/**
	 * The ip address of the host. 
	 */
	protected InetAddress inetAddress;
	
	/**
	 * Size, in bytes, of an IPv4 numeric address
	 */
	private final static int INADDR4SZ = 4;
	
	/**
	 * Calls the {@link InetAddress#getByAddress(byte[])}.
	 * 
	 * @param ip The raw ip address.
	 * @throws UnknownHostException
	 */
	public HostBase(final byte[] ip) throws UnknownHostException {
		// getByAddress accepts only 4- or 16-byte arrays; any other length throws
		// UnknownHostException.
		this(InetAddress.getByAddress(ip));
	}

	
	/**
	 * Calls the {@link InetAddress#getByName(String)}.
	 * 
	 * @param name The hostname.
	 * @throws UnknownHostException
	 */
	public HostBase(final String name) throws UnknownHostException {
		// getByName may perform a DNS lookup, which blocks until it resolves or fails.
		this(InetAddress.getByName(name));
	}

	/**
	 * Calls the {@link InetAddress#getByAddress(String, byte[])}.
	 * 
	 * @param name The hostname.
	 * @param ip The raw ip address.
	 * @throws UnknownHostException
	 */
	public HostBase(final String name, final byte[] ip) throws UnknownHostException {
		this(InetAddress.getByAddress(name, ip));
	}

	/**
	 * Sets the address of the host.
	 * 
	 * @param inet The {@link InetAddress} of the host.
	 */
	protected HostBase(final InetAddress inet){
		this.inetAddress = inet;		
	}


	/**
	 * Returns the hostname.
	 * 
	 * @return The hostname.
	 */
	public String name() {
		String fqhn = inetAddress.getCanonicalHostName();
		if(!isValidIPAddress(fqhn))
		{
			int index = fqhn.indexOf('.');
			if(index != -1)
			{
				return fqhn.substring(0, index);
			}
			else
			{
				return fqhn;
			}
		}
		return fqhn;
	}
	
	/**
	 * Returns the fully qualified hostname.
	 * 
	 * @return The fully qualified hostname.
	 */
	public String fqdn(){
		return inetAddress.getCanonicalHostName();		
	}

	/**
	 * Returns the ip address of this host.
	 * 
	 * @return The ip address.
	 * @see InetAddress#getHostAddress()
	 */
	public String address() {
		return inetAddress.getHostAddress();
	}

	/**
	 * Returns the domain name of this host.
	 * 
	 * @return The domain name.
	 */
	public String domainname() {
		String fqhn = fqdn();
		// Returns null for an IPv4 address or a single-label name. For example, "host.a.b" gives
		// "a.b".
		if(!isValidIPAddress(fqhn))
		{
			int index = fqhn.indexOf('.');
			if(index != -1)
			{
				return fqhn.substring(index+1);
			}
		}
		return null;
	}

	/**
	 * Tests to see if this host is reachable.
	 * 
	 * @return If this host is reachable.
	 */
	public boolean isReachable(){
		try {
			// An IOException from the probe counts as unreachable. Each call may wait up to five
			// seconds.
			return inetAddress != null && inetAddress.isReachable(FIVE_SECONDS);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns the {@link String} representation of this host.
	 * 
	 * @return The {@link String} representation of this host.
	 */
	@Override
	public String toString() {
		// Builds the text by doing lookups and a reachability probe, so it can take seconds.
		return "HostBase [ name=" + name() + ", domain=" + domainname()
				+ ", address=" + address() + ", reachable=" + isReachable()
				+ " ] ";
	}
	
	/**
	 * Used to quickly validate just an ip address.
	 * 
	 * @param ip Either an IP address, or an fqdn.
	 * @return If {@link String} is a valid ip address.
	 */
	protected boolean isValidIPAddress (final String ip)
	{
		return ip.matches("([\\d]{1,3}\\.){3}[\\d]{1,3}");
	}
	
	

	/**
	 * Converts IPv4 presentation format address to network order binary form.
	 * 
	 * @param ipString a String representing an IPv4 address in standard format
	 * @return a byte array representing the IPv4 numeric address
	 */
 	public static byte[] ipAsByteArray(final String ipString) {
 		// An empty string gives null. A null argument fails on length().
 		if (ipString.length() == 0) {
            return null;
        }
 		byte[] res = new byte[INADDR4SZ];
 		// A limit of -1 keeps trailing empty parts, so "1.2.3." has four parts and the empty one
 		// fails to parse.
 		String[] s = ipString.split("\\.",-1);
 		long val;
		try{
			switch(s.length) {
			case 1:
				/*
				 * When only one part is given, the value is stored directly in
				 * the network address without any byte rearrangement.
				 */
	
				val = Long.parseLong(s[0]);
				// Out-of-range parts return null, while non-numeric parts and wrong part counts
				// throw. For example, "3232235777" gives 192.168.1.1.
				if (val <0 || val > 0xffffffffl)
					return null;
				res[0] = (byte) ((val >> 24) & 0xff);
				res[1] = (byte) (((val & 0xffffff) >> 16) & 0xff);
				res[2] = (byte) (((val & 0xffff) >> 8) & 0xff);
				res[3] = (byte) (val & 0xff);
				break;
			case 2:
				/*
				 * When a two part address is supplied, the last part is
				 * interpreted as a 24-bit quantity and placed in the right
				 * most three bytes of the network address. This makes the
				 * two part address format convenient for specifying Class A
				 * network addresses as net.host.
				 */
	
				val = Integer.parseInt(s[0]);
				if (val <0 || val > 0xff)
					return null;
				res[0] = (byte) (val & 0xff);
				val = Integer.parseInt(s[1]);
				if (val <0 || val > 0xffffff)
					return null;
				res[1] = (byte) ((val >> 16) & 0xff);
				res[2] = (byte) (((val & 0xffff) >> 8) & 0xff);
				res[3] = (byte) (val & 0xff);
				break;
			case 3:
				/*
				 * When a three part address is specified, the last part is
				 * interpreted as a 16-bit quantity and placed in the right
				 * most two bytes of the network address. This makes the
				 * three part address format convenient for specifying
				 * Class B net- work addresses as 128.net.host.
				 */
	
				for (int i = 0; i < 2; i++) {
					val = Integer.parseInt(s[i]);
					if (val <0 || val > 0xff)
						return null;
					res[i] = (byte) (val & 0xff);
				}
				val = Integer.parseInt(s[2]);
				if (val <0 || val > 0xffff)
					return null;
				res[2] =  (byte) ((val >> 8) & 0xff);
				res[3] =  (byte) (val & 0xff);
				break;
			case 4:
				/*
				 * When four parts are specified, each is interpreted as a
				 * byte of data and assigned, from left to right, to the
				 * four bytes of an IPv4 address.
				 */
	
				for (int i = 0; i < 4; i++) {
					val = Integer.parseInt(s[i]);
					if (val <0 || val > 0xff)
						return null;
					res[i] =  (byte) (val & 0xff);
				}
				break;
			// More than four parts is rejected.
			default:
				throw new IllegalArgumentException(MessageFormat.format(BAD_IP, ipString));
			}
		} 
		catch (NumberFormatException e) {
			throw new IllegalArgumentException(MessageFormat.format(BAD_IP, ipString));
		}
		return res;
	}
}
