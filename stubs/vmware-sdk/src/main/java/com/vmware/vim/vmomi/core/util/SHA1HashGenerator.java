/*
 * Stand-in for vmomi.core.util.SHA1HashGenerator of the VMware vmomi library (not served by any
 * registry): a short SHA-1 digest of a secret (a session id), safe to write to a log.
 */
package com.vmware.vim.vmomi.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SHA1HashGenerator {

   private static final int TRUNCATED_LENGTH = 8;

   private SHA1HashGenerator() {
   }

   /**
    * @return the first 8 hex digits of the SHA-1 digest of the value, or null for null
    */
   public static String generateTruncated(String value) {
      if (value == null) {
         return null;
      }
      try {
         byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
         StringBuilder hex = new StringBuilder();
         for (byte b : digest) {
            hex.append(String.format("%02x", b));
         }
         return hex.substring(0, TRUNCATED_LENGTH);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
