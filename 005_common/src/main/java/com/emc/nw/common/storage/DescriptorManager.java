/*
 * Reads and writes descriptor objects as XML files through JaxbUtils, guarding each file with a
 * Base64 SHA-256 hash kept in its first <hash> element. write marshals the object, hashes that
 * text and puts the hash between the tags. read loads the whole file and verifies it by putting
 * EMPTY back in and rehashing; only then does it unmarshal. Because of this order, a file verifies
 * only if the object's hash content was EMPTY_HASH when it was written. A file with no hash tags
 * is written unhashed and read without a check.
 */
package com.emc.nw.common.storage;

import com.emc.nw.common.util.JaxbUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DescriptorManager {
    private static final Log log = LogFactory.getLog(DescriptorManager.class);

    protected static final String EMPTY_HASH = "EMPTY";

    /**
     * Thrown by verify when the stored hash differs from the recomputed one, or when no hash could
     * be computed.
     */
    protected class InvalidHashException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    protected Object read(final Class<?> descriptorClass, final String descriptorPath) throws Exception {
        Object object = null;

        FileReader fileReader = null;
        StringReader stringReader = null;
        try {
            fileReader = new FileReader(descriptorPath);

            // The whole file is read into memory in 1024-char chunks because verify needs the full
            // text before unmarshalling.
            char[] cbuf = new char[1024];
            int nRead = 0;
            StringBuffer stringBuffer = new StringBuffer();
            while (-1 != (nRead = fileReader.read(cbuf))) {
                stringBuffer.append(cbuf, 0, nRead);
            }

            // A failed check stops here, before any object is built; the finally block still
            // closes both readers.
            verify(stringBuffer.toString());

            stringReader = new StringReader(stringBuffer.toString());
            object = JaxbUtils.unmarshal(descriptorClass, stringReader);
        } finally {
            close(fileReader);
            close(stringReader);
        }

        return object;
    }

    protected void write(Object descriptor, String descriptorPath) throws Exception {
        File descriptorFile = null;
        PrintWriter printWriter = null;
        try {
            descriptorFile = new File(descriptorPath);
            File parentDir = descriptorFile.getParentFile();
            if (parentDir != null) {
                // The mkdirs result is not checked; a parent that cannot be created shows up when
                // the PrintWriter constructor fails.
                parentDir.mkdirs();   // Create if necessary
            }
            printWriter = new PrintWriter(descriptorFile);

            StringWriter stringWriter = new StringWriter();
            JaxbUtils.marshal(descriptor, stringWriter, true);

            // The hash covers the text as marshalled, before the hash element is replaced. That is
            // the same text verify rebuilds, provided the marshalled hash was EMPTY.
            String hash = computeHash(stringWriter.toString());

            StringBuffer stringBuffer = stringWriter.getBuffer();
            replaceHash(stringBuffer, hash);
            printWriter.print(stringBuffer.toString());
            // PrintWriter does not throw I/O errors, so checkError is the only way a failed write
            // is detected here.
            if (printWriter.checkError()) {
                throw new IOException("Unable to write descriptor file " + descriptorPath);
            }
        } finally {
            close(printWriter);
        }
    }

    private void verify(final String descriptor) throws InvalidHashException {
        StringBuffer stringBuffer = new StringBuffer(descriptor);

        // Verify the current descriptor.
        // 1. Replace the current hash with the EMPTY value.
        // 2. Compute (and display) the hash.
        // 3. Compare the computed hash with the previous hash.
        String previousHash = replaceHash(stringBuffer, EMPTY_HASH);
        // A null previous hash means there is no <hash> element, and the descriptor is accepted
        // unchecked.
        if (null != previousHash) {
            String computedHash = computeHash(stringBuffer.toString());
            // A null computed hash, from a missing SHA-256 provider, also counts as invalid.
            if (null == computedHash || false == previousHash.equals(computedHash)) {
                throw new InvalidHashException();
            }
        }
    }


    private String replaceHash(StringBuffer stringBuffer, final String hash) {
        String startTag = "<hash>";
        String endTag = "</hash>";

        String previousHash = null;

        // Only the first <hash> element is used. When either tag is missing, the buffer is left
        // unchanged and null is returned.
        int start = stringBuffer.indexOf(startTag);
        int end = -1;

        if (start == -1) {
            log.error("Could not replace hash. Unable to find hash start tag.");
        } else {
            start += startTag.length();

            end = stringBuffer.indexOf(endTag, start);
            if (end == -1) {
                log.error("Could not replace hash. Unable to find hash end tag.");
            } else {
                previousHash = stringBuffer.substring(start, end);
                stringBuffer.replace(start, end, hash);
            }
        }

        return previousHash;
    }

    private String computeHash(final String descriptor) {

        String algorithm = "SHA-256";
        String hash = null;
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset, so the writer and the reader must share
            // it for the hashes to match.
            messageDigest.update(descriptor.getBytes());
            hash = DatatypeConverter.printBase64Binary(messageDigest.digest());

            Provider provider = messageDigest.getProvider();
            String message = "Computed %s message digest using provider %s version %s: %s";
            log.info(String.format(message, algorithm, provider.getName(), provider.getVersion(), hash));
        } catch (NoSuchAlgorithmException e) {
            log.error("Unable to get a MessageDigest instance. " + e);
        }

        return hash;
    }

    /**
     * Close failures are logged and swallowed, so one failing close does not stop the next one or
     * replace an exception already in flight.
     */
    private void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            log.error("Close failed. " + e);
        }
    }
}
