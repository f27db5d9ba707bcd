package com.emc.nw.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Decrypts passwords the management console keeps encrypted in its preferences. A stored value is
 * base64 of a 16-byte IV followed by the AES/CBC/PKCS5 cipher text; the AES-128 key is the first
 * 16 bytes of the SHA-256 of the preference path that names the value's key
 * ("node:directory:path").
 */
public final class MCCipherHelper {

    private static final Log log = LogFactory.getLog(MCCipherHelper.class);

    private static final MCCipherHelper INSTANCE = new MCCipherHelper();

    private MCCipherHelper() {
    }

    public static MCCipherHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param encrypted the stored value
     * @param keyPreference the preference path naming the key
     * @return the plain text
     * @throws IllegalArgumentException when the value is not one encrypted under that key
     */
    public String decryptPreference(String encrypted, String keyPreference) {
        try {
            byte[] data = Base64.getDecoder().decode(encrypted);
            if (data.length <= 16) {
                throw new IllegalArgumentException("Value too short to be encrypted");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(keyPreference), new IvParameterSpec(Arrays.copyOf(data, 16)));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            log.error("Unable to decrypt the value of " + keyPreference + ": " + e.getMessage());
            throw new IllegalArgumentException("Unable to decrypt the value of " + keyPreference, e);
        }
    }

    private static SecretKeySpec key(String keyPreference) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyPreference.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
