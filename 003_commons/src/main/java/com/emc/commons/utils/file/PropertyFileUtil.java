package com.emc.commons.utils.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility to read property files
 */
public class PropertyFileUtil {

    /** Logger */
    private static final Logger logger = LoggerFactory.getLogger(PropertyFileUtil.class);

    /**
     * Loads the property file
     *
     * @param propertyFile Path to property file
     * @return Properties the property file
     * @throws IOException on any error reading the properties file
     */
    public static Properties read(final Path propertyFile) throws IOException {
        // toFile works only for paths on the default file system; a path from another provider,
        // such as a zip file system, throws UnsupportedOperationException. The stream is closed
        // even when load fails.
        try (FileInputStream fis = new FileInputStream(propertyFile.toFile())) {
            Properties props = new Properties();
            // Properties.load on a byte stream reads ISO 8859-1, so other characters must be
            // written as Unicode escapes.
            props.load(fis);
            return props;
        } catch (IOException e) {
            logger.error(e.getMessage());
            // The same exception is rethrown after logging, so callers still have to handle it.
            throw e;
        }
    }

    /**
     * Constructor
     */
    private PropertyFileUtil() {
    }

}
