package com.emc.commons.utils;

/**
 * Utility methods to convert byte data to and 
 * from hexadecimal string representation.
 *
 */
public class HexUtil {
   /**
    * Transforms the given binary data up to the specified length
    * into its hexadecimal equivalent optionally prefixed with a
    * "0x".
    * 
    * @param data        The binary data.
    * @param len         The number of bytes (max).
    * @param addPrefix   Flag indicating whether to include the "0x" prefix.
    * @return            The hexadecimal string.
    */
   public static String toHexString(byte[] data, int len, boolean addPrefix) {
      char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', 
         '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

      if(data == null) return null;
      
      // len must not exceed data.length, or reading data[i] throws ArrayIndexOutOfBoundsException.
      StringBuilder buf = new StringBuilder(len * 2 + (addPrefix ? 2 : 0));
      if(addPrefix) {
         buf.append("0x");
      }
      for(int i = 0; i < len; i++) {
         byte c = data[i];
         // c is sign-extended to int before the shift; masking keeps only the low four bits of the
         // result, so byte -1 gives "ff".
         buf.append(hex[(c >>> 4) & 0x000f]);
         buf.append(hex[c & 0x000f]);
      }
      return buf.toString();
   }
   
   /**
    * Transforms the given binary data into its hexadecimal equivalent.
    * 
    * @param data     The binary data.
    * @return         The hexadecimal string.
    */
   public static String toHexString(byte[] data) {
      // Throws NullPointerException on null data, unlike the three-argument form, which returns
      // null.
      return toHexString(data, data.length, false);
   }

   /**
    * Transforms a hexadecimal string into its binary equivalent
    * optionally specifying that the string is prefixed with "0x" prefix.
    * 
    * @param hexString      The specified hex string.
    * @param hasPrefix      Flag to indicate whether this string is prefixed. 
    * @return               The binary value.
    * 
    * @throws NumberFormatException        If the hex string is invalid.
    */
   public static byte[] fromHexString(String hexString, boolean hasPrefix)
      throws NumberFormatException
   {
      if(hexString == null) return null;
      if(hasPrefix) {
         // The first two characters are dropped without checking they are "0x"; a string shorter
         // than two characters throws.
         hexString = hexString.substring(2);
      }
      // An odd-length string ignores its last character, e.g. "abc" yields one byte 0xab.
      byte[] data = new byte[hexString.length() / 2];
      for(int i = 0; i < data.length; i++) {
         int index = 2 * i;
         String hexNumber = hexString.substring(index, index + 2);
         int n = Integer.parseInt(hexNumber, 16);
         data[i] = (byte) (n & 0xff);
      }
      return data;
   }
   
   /**
    * Transforms a hexadecimal string into its binary equivalent.
    * 
    * @param hexString         The specified hex string.
    * @return                  The binary value.
    * 
    * @throws NumberFormatException           If the hex string is invalid.
    */
   public static byte[] fromHexString(String hexString) 
      throws NumberFormatException
   {
      return fromHexString(hexString, false);
   }

   //suppresses default constructor, ensuring non-instantiability.
   private HexUtil() { }
}
