package com.emc.nw.common.vcmessages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base for message holder classes: subclasses declare public PropertiesMessage fields, and this
 * class writes them as one properties file to every registered location.
 */
public abstract class MessagesUtilBase {
    //This class represents the location and name of the generated properties file
    private class LocationAndName {
        String location;
        String name;

        public LocationAndName(String location, String name) {
            this.location = location;
            this.name = name;
        }

        public String getCompletePath(){
            // The separator comes from the running JVM. For example, location "/opt/x" and name
            // "m.properties" give "/opt/x/m.properties" on Unix. The name is used unchanged, so it
            // must include any extension.
            return location + System.getProperty("file.separator") + name;
        }

        public String getName() {
            return name;
        }
    }

    private List<LocationAndName> targetLocationAndName = new ArrayList<LocationAndName>();
    private static final Log log = LogFactory.getLog(MessagesUtilBase.class);
    private String additionalHeader = null;

    protected MessagesUtilBase (String targetLocation,
                             String resourceBundleName){
        targetLocationAndName.add (new LocationAndName(targetLocation,
                resourceBundleName));
    }

    /**
     * Generates the properties file at the first registered location and copies it
     * to every further registered location.
     * @throws Exception
     */
    public void generateFileFromVCMessages () throws Exception {

        File generateInitial = null;
        for (LocationAndName locAndName : targetLocationAndName) {
            // Only the first entry, the constructor's, is generated. Later entries are byte copies
            // of it, so their header still names the first file.
            if (generateInitial == null)  {
                generateInitial = new File(locAndName.getCompletePath());
                FileWriter writer;
                writer = new FileWriter(generateInitial);

                generatePropertiesFile(writer, locAndName.getName());
                // The writer was already closed through the BufferedWriter in
                // generatePropertiesFile; closing again has no effect.
                writer.close();
            } else {
                Path orig = Paths.get(generateInitial.getAbsolutePath());
                Path target = Paths.get(locAndName.getCompletePath());

                try {
                   // An existing target is overwritten. A failure is logged and rethrown, leaving
                   // earlier copies in place and later locations without a file.
                   Files.copy(orig, target, StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    log.error("Unable to copy the properties file to the following location: " + locAndName.getCompletePath());
                    throw e;
                }
            }
        }
    }

    /**
     * Allow for the same properties file to be written to the same or different location
     * @param fileLocation           The location where the properties file will be saved
     * @param propertyFileName       The name of the property file (this will be the bundle name)
     */
    public void addLocationAndName (String fileLocation, String propertyFileName) {
        targetLocationAndName.add (new LocationAndName(fileLocation, propertyFileName));
    }



    /**
     * This is a method that will write the provided resource bundle file from the classes fields which contain the PropertiesMessage objects.
     * @param writer The output writer used to write to the output stream
     * @param fileName The name of the properties file we are generating
     * @throws Exception
     */
    protected void generatePropertiesFile(FileWriter writer, String fileName) throws Exception {
        PropertiesMessage propClass;
        Set<String> dupKey = new HashSet<String>();
        BufferedWriter bwrite = new BufferedWriter(writer);
        try {
            //First write the header information.
            bwrite.write("# Properties file generated for file [" + fileName + "] generated on " + new Date() + "\n" );
            if (additionalHeader != null) {
                // Only the start of the value gets the "# " marker, and no line break is added
                // after it.
                bwrite.write("# " + additionalHeader);
            }
            //Add all the fields from the Message Handler object to the .properties files
            for (Field propKey : this.getClass().getFields()){
                // The class names must match exactly, so a field typed as a subclass or superclass
                // of PropertiesMessage is rejected as well.
                if (!propKey.getType().getName().equals(PropertiesMessage.class.getName())){
                    log.error("Unexpected field found, not a VCMessages: " + propKey.getType().getName());
                    throw new Exception("Unexpected field value in the " +propKey.getName());
                }
                // For static fields the object passed to get is ignored.
                propClass = (PropertiesMessage) propKey.get(new PropertiesMessage());
                //Check for duplicate keys in the properties file, which is not allowed.
                if (dupKey.contains(propClass.getFullIndexKey(false))){
                    throw new Exception("Duplicate key is used in the Messages [" + propClass.getFullIndexKey(false) + "]... cannot correctly generate the properties file");
                }
                dupKey.add(propClass.getFullIndexKey(false));
                propClass.addToPropFile(bwrite);
            }
            bwrite.flush();
        } finally {
            try {
                // Closing also closes the underlying FileWriter. A failure here is only logged at
                // debug level, so the caller sees no error.
                bwrite.close();
            } catch (IOException e) {
                log.debug("IOException when closing the writer ", e);
            }
        }
    }

    public String getAdditionalHeader() {
        return additionalHeader;
    }

    public void setAdditionalHeader(String additionalHeader) {
        this.additionalHeader = additionalHeader;
    }
}
