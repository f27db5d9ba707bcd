package com.emc.commons.dd.mm.command.route;

/**
 * Model class for a default Gateway
 *
 */
public class Gateway {
	
	/**
	 * Default IPV4 Gateway address
	 */
	private final String ipv4;
	/**
	 * Default IPV6 Gateway address
	 */
	private final String ipv6;

	/**
	 * Constructor a Default Gateway object
	 * @param ipv4          Default IPV4 Gateway address
	 * @param ipv6          Default IPV6 Gateway address
	 */
	public Gateway(String ipv4, String ipv6) {
		// Both addresses are stored as given. Either may be null when the system reports only one
		// family.
		this.ipv4 = ipv4;
		this.ipv6 = ipv6;
	}

	/**
	 * Return the default IPV4 gateway address
	 * @return value
	 */
	public String ipv4() {
		return ipv4;
	}

	/**
	 * Return the default IPV6 gateway address
	 * @return value
	 */
	public String ipv6(){
		return ipv6;
	}

	/**
	 * A missing address prints as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(" [ ");
		// Uses the accessors, so an override of ipv4() or ipv6() is reflected here.
		sb.append("ipv4='").append(ipv4()).append('\'');
		sb.append(", ipv6='").append(ipv6()).append('\'');
		sb.append(" ]");
		return sb.toString();
	}
}
