package com.emc.nw.common.identity;

public interface IdentityCheckService {

	/**
	 * Parameters for deriving an identity string with PBKDF2. Changing any of them changes every
	 * derived value, so previously produced identity strings would no longer compare equal.
	 */
	public final static String ENCRYPTION_ALGORITHM 	= "PBKDF2WithHmacSHA1";
	public final static int ENCRYPTION_ITERATION_COUNT  = 2000;
	public final static int ENCRYPTION_KEY_LENGTH 		= 160;    //SHA-1 produces a 160-bit digest
	/**
	 * Each identity uses its own salt, so the same identity value yields a distinct string per
	 * salt.
	 */
	public final static String ENCRYPTION_SALT_VDP		= "VDP_SALT_PLACEHOLDER";
	public final static String ENCRYPTION_SALT_NEMO		= "NEMO_SALT_PLACEHOLDER";
	public final static String ENCRYPTION_SALT_AVAMAR	= "AVAMAR_SALT_PLACEHOLDER";
	
	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered an "Advanced" VDP instance if it matches the encrypted VDP Advanced
	 * identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	boolean isIdentityVdpAdvanced(String identity) throws Exception;

	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered a "Nemo" instance if it matches the encrypted Nemo identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	boolean isIdentityNemo(String identity) throws Exception;
	
	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered a "Avamar" instance if it matches the encrypted Avamar identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	boolean isIdentityAvamar(String identity) throws Exception;

	/**
	 * ###############################################################################################################
	 * The respective method above calls this method to build the encrypted string that will be compared to the passed 
	 * in identity
	 * Each identity is encrypted with a different salt value
	 * @param identity
	 * @param salt
	 * @return
	 * ###############################################################################################################
	 */	
	String encryptIdentity(Identity identity, String salt) throws Exception;	
}
