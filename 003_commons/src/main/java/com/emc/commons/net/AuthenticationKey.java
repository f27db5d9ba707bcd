package com.emc.commons.net;

/**
 * A key value pair of items specifically for Authentication such as passwords and keys.
 *
 * 
 */
public class AuthenticationKey {

	/**
	 * The passphrase .
	 */
	private final byte[] passphrase;
	/**
	 * The private key.
	 */
	private final String prvKey;
	
	/**
	 * Sets the private key with no passphrase
	 * @param prvkey The private key.
	 */
	public AuthenticationKey(final String prvkey)
	{
		this(prvkey,null);
	}
	
	/**
	 * Sets the passphrase and private key.
	 * 
	 * @param passphrase The passphrase.
	 * @param prvkey The private key.
	 */
	public AuthenticationKey(final String prvkey, final byte[] passphrase) {
		// The array is cloned, so later changes to the caller's array do not reach this key. A
		// null passphrase stays null and means there is no passphrase.
		this.passphrase = passphrase == null ? null : passphrase.clone();
		this.prvKey = prvkey;
		
	}

	/**
	 * returns the passphrase in {@link AuthenticationKey}.
	 * 
	 * @return The passphrase in {@link AuthenticationKey}.
	 */
	public byte[] getPassphrase() {
		// The internal array itself is returned, so writes to it change this key.
		return passphrase;
	}

	/**
	 * Returns the prvKey.
	 * 
	 * @return The prvKey.
	 */
	public String getPrvKey() {
		return prvKey;
	}

	@Override
	public String toString() {
		// Only prvKey is printed; the passphrase is not part of the text.
		return new StringBuilder().append(
				"AuthenticationKey [ prvKey='").append(getPrvKey()).append('\'')
				.append(" ] ").toString();
	}
}
