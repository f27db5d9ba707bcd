package com.emc.nw.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ManagedObjectDecoder used to decode ManagedObjectId or any other ID. The URL decoding replaces '+' with a space (" ") character.
 * Since we do not expect spaces in the managed object ids, we handle the "+" as if it were an escaped character ("%2b")
 * <br/>
 */
public class ManagedObjectDecoder {
    private static final String DEFAULT_CHARACTER_ENCODING = "UTF-8";
    
    /** The log. */
    private static final Log log = LogFactory.getLog(ManagedObjectDecoder.class);
    
    /**
     * Method decode. Decodes the string like URLDecoder#decode(String, String), except that a '+'
     * character is kept as it is.
     * @param origStr String to decode 
     * @param keepEncodedPathSeparatorsEncoded should the separator (%2f) be replaced with the "/" character or
     * should it be kept encoded (as "%2f")?
     * 
     * @return String, decoded string
     */
    public static String decode(String origStr, boolean keepEncodedPathSeparatorsEncoded) {
        // A null origStr throws NullPointerException here.
        int numChars = origStr.length();
        StringBuilder toBeDecodedStr = new StringBuilder(numChars);
        StringBuilder finalStr = new StringBuilder(numChars);
        int i = 0;
        // Plain characters collect in toBeDecodedStr and are decoded in runs. A kept '+' or %2f
        // first flushes the run, so URLDecoder never sees it. Example: "a+b%2Fc%20d" gives
        // "a+b%2fc d" when keeping separators and "a+b/c d" otherwise.
        while (i < numChars) {
            char c = origStr.charAt(i);
            switch (c) {
                case '+':
                    appendDecodedSequence(toBeDecodedStr, finalStr);
                    finalStr.append(c);
                    i++;
                    break;
                case '%':
                    // i + 2 < numChars ensures both characters after '%' exist before they are
                    // read.
                    if ((keepEncodedPathSeparatorsEncoded) && (i + 2 < numChars) && (origStr.charAt(i + 1) == '2') && (origStr.charAt(i + 2) == 'f' || origStr.charAt(i + 2) == 'F')) {
                        appendDecodedSequence(toBeDecodedStr, finalStr);
                        finalStr.append(c);
                        finalStr.append(origStr.charAt(i+1));
                        // Always writes a lowercase f, so %2F comes out as %2f.
                        finalStr.append('f');
                        i = i + 3;
                        break;
                    } else {
                        // Other escapes go to URLDecoder. A malformed one such as a trailing '%'
                        // makes it throw IllegalArgumentException, which is not caught here.
                        toBeDecodedStr.append(c);
                        i++;
                        break;
                    }
                default:
                    toBeDecodedStr.append(c);
                    i++;
                    break;
            }
        }
        // Flushes the last run, which has no '+' or %2f after it.
        appendDecodedSequence(toBeDecodedStr, finalStr);
        return finalStr.toString();
    }
    
    private static void appendDecodedSequence(StringBuilder toBeDecodedStr, StringBuilder finalStr) {
        if (toBeDecodedStr.length() > 0) {
            String toBeAppendedStr;
            try {
                toBeAppendedStr = URLDecoder.decode(toBeDecodedStr.toString(), DEFAULT_CHARACTER_ENCODING);
            } catch (UnsupportedEncodingException ex) {
                log.error("ManagedObjectDecoder.appendDecodedSequence(): Unexpected error. The string sequence \"" + toBeDecodedStr.toString() + "\" will not be decoded.", ex);
                toBeAppendedStr = toBeDecodedStr.toString();
            }
            finalStr.append(toBeAppendedStr);
            toBeDecodedStr.delete(0, toBeDecodedStr.length()); // remove all characters after the decoding
        }
    }
}
