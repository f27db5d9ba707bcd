package com.emc.nw.common.identity;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Checks an identity string by recomputing the expected value and comparing the two for exact
 * equality.
 */
@Service
public class IdentityCheckServiceImpl implements IdentityCheckService {

	private static final Log log = LogFactory.getLog(IdentityCheckServiceImpl.class);
	
	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered an "Advanced" VDP instance if it matches the encrypted VDP Advanced
	 * identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	public boolean isIdentityVdpAdvanced(String identity) throws Exception {
		boolean result = false;

		// Encrypt with the "VDP" salt so it can be compared.
		String vdpAdvancedIdentity = encryptIdentity(Identity.VDPA, ENCRYPTION_SALT_VDP);
		
		// Calling equals on the computed value means a null identity returns false instead of
		// throwing.
		if (vdpAdvancedIdentity.equals(identity)) {
			result = true;
        } else {
        	// Only the VDP check logs a mismatch. The Nemo and Avamar checks return false without
        	// logging.
        	log.warn("VDP Identity Mismatch!");
        }
		
		return result;
	}	

	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered a "Nemo" instance if it matches the encrypted Nemo identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	public boolean isIdentityNemo(String identity) throws Exception {
		boolean result = false;

		// Encrypt with the "Nemo" salt so it can be compared.
		String nemoIdentity = encryptIdentity(Identity.NEMO, ENCRYPTION_SALT_NEMO);
		
		if (nemoIdentity.equals(identity)) {
			result = true;
        }
		
		return result;
	}	

	/**
	 * ###############################################################################################################
	 * The passed-in identity is considered a "Avamar" instance if it matches the encrypted Avamar identity
	 * @param identity
	 * @return
	 * ###############################################################################################################
	 */	
	public boolean isIdentityAvamar(String identity) throws Exception {
		boolean result = false;

		// Encrypt with the "Avamar" salt so it can be compared.
		String avamarIdentity = encryptIdentity(Identity.AVAMAR, ENCRYPTION_SALT_AVAMAR);
		
		if (avamarIdentity.equals(identity)) {
			result = true;
        }
		
		return result;
	}	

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
	public String encryptIdentity(Identity identity, String salt) throws Exception {

		// The identity's fixed value is the password input, and the salt plus a fixed suffix is
		// the salt input. The output is therefore deterministic: the same identity and salt always
		// give the same string.
		char[] passwordArray = identity.getIdentityValue().toCharArray();
		byte[] saltArray = salt.concat("EXTRA_SALT_PLACEHOLDER").getBytes();
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ENCRYPTION_ALGORITHM);
		// The full 2000 iterations run on every call, because nothing is cached between checks.
		KeySpec pbeKeySpec = new PBEKeySpec(passwordArray, saltArray, ENCRYPTION_ITERATION_COUNT, ENCRYPTION_KEY_LENGTH);
		SecretKey secret = keyFactory.generateSecret(pbeKeySpec);
		// The 160-bit key is 20 bytes, which Base64-encodes to 28 characters.
		String encodedIdentity = DatatypeConverter.printBase64Binary(secret.getEncoded());
		
		return encodedIdentity;
	}
}
