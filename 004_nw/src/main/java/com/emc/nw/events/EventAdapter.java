/*
 * Maps error codes to message keys defined in a classpath properties file of event messages.
 * Construction loads that file into a static Properties object shared by all instances.
 * convertCodeToKey then probes three key families in order (server error, hardware expansion
 * error, server verification error) and falls back to a generic task failure key. Every key embeds
 * the appliance package name, which is read from ApplianceTypeProps when the class is initialised.
 */
package com.emc.nw.events;

import com.emc.nw.common.util.ApplianceTypeProps;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * Adapter class, which loads all "Event Messages" from corresponding
 * properties file and provides lookup methods for converting error codes
 * to message keys.
 */
@Component
public class EventAdapter {
   /*
    * package name of the appliance type, used in all message keys
    */
   public static final String packageName = ApplianceTypeProps
         .getPackageName();
   /**
    * Each code key is a prefix plus the code, and a key counts as present only when its
    * ".category" entry exists in the file.
    */
   public static final String EVENT_CODE_PREFIX = "com.vmware." + packageName
         + ".server.error.";
   public static final String EXPANSION_EVENT_CODE_PREFIX = "com.vmware."
         + packageName + ".hardware.expansion.error.";
   public static final String VERIFICATION_EVENT_CODE_PREFIX = "com.vmware."
         + packageName + ".server.verification.error.";
   public static final String DEFAULT_FAILURE_KEY = "com.vmware." + packageName
         + ".task.general.error";
   public static final String EVENT_FAILURE_COMMON_ERROR_CODE_KEY = "com.vmware."
         + packageName + ".server.common.error.code";
   private static final Log log = LogFactory.getLog(EventAdapter.class);
   private static final String EVENT_CODES = "/vc-messages/event-messages.properties";

   /**
    * This field is static and is replaced on every construction, so all instances read whichever
    * load ran last.
    */
   private static Properties eventCodesProps;

   /**
    * A missing or unreadable resource throws InstantiationError, so construction fails instead of
    * yielding an adapter with no entries.
    */
   private EventAdapter() {
      eventCodesProps = loadEventCodes();
   }

   public String getCommonErrorCodeKey() {
      return EVENT_FAILURE_COMMON_ERROR_CODE_KEY;
   }

   public String getErrorCodeKey(int errorCode) {
      // The int is turned into text and resolved the same way; for example, 1234 becomes "1234".
      return convertCodeToKey("" + errorCode);
   }

   private Properties loadEventCodes() {
      log.info("load event codes properties file");
      Properties loadEventCodes;
      loadEventCodes = new Properties();

      InputStream eventCodeInputStream = EventAdapter.class
            .getResourceAsStream(EVENT_CODES);
      if (eventCodeInputStream == null) {
         throw new InstantiationError(String.format(
               "Couldn't load event codes from %s", EVENT_CODES));
      }

      try {
         loadEventCodes.load(eventCodeInputStream);
         return loadEventCodes;
      } catch (IOException io) {
         throw new InstantiationError(String.format(
               "Couldn't read event codes from %s", EVENT_CODES));
      } finally {
         // Closing runs on both success and failure, and a close error is only logged so that it
         // cannot hide the loaded result or the read error.
         try {
            eventCodeInputStream.close();
         } catch (IOException closeError) {
            log.warn("Couldn't close event codes stream " + EVENT_CODES, closeError);
         }
      }
   }

   public String convertCodeToKey(String errorCode) {
      String eventKey = null;
      // The first match wins, in the order server, expansion, verification. For example, if only
      // the expansion key "...hardware.expansion.error.17.category" exists, code "17" misses here
      // and the method returns the expansion key without ".category". A null code is concatenated
      // as the text "null".
      String lookupKey = EVENT_CODE_PREFIX + errorCode + ".category";
      String eventProp = eventCodesProps.getProperty(lookupKey);
      if (eventProp != null) {
         eventKey = EVENT_CODE_PREFIX + errorCode;
      } else {

         eventProp = eventCodesProps.getProperty(EXPANSION_EVENT_CODE_PREFIX
               + errorCode + ".category");
         if (eventProp != null) {
            eventKey = EXPANSION_EVENT_CODE_PREFIX + errorCode;
         } else {
            eventProp = eventCodesProps
                  .getProperty(VERIFICATION_EVENT_CODE_PREFIX + errorCode
                        + ".category");
            if (eventProp != null) {
               eventKey = VERIFICATION_EVENT_CODE_PREFIX + errorCode;
            } else {
               eventKey = DEFAULT_FAILURE_KEY;
               // The warning names only the server-error lookup key, even though all three
               // families were tried.
               log.warn("Could not locate an event for this key: " + lookupKey);
            }
         }
      }
      return eventKey;
   }

}
