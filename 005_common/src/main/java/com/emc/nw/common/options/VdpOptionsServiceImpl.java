/*
 * Reads option values from a properties file through Apache Commons Configuration. initialize runs
 * once after Spring builds the bean. It loads the file from the path given by
 * getVdpOptionsPropertiesFilePath and attaches a reloading strategy, so later edits to the file
 * are picked up without a restart. Each getter reads the shared vdpConfiguration when it is called
 * and supplies its own fallback, so an empty configuration makes every getter return its default.
 * updateCurrentPropertiesConfig can merge keys from a newer default options file into the current
 * one and save the result.
 */
package com.emc.nw.common.options;

import com.emc.nw.common.identity.Identity;
import com.emc.nw.common.version.VdpVersionInfoService;
import com.vmware.ph.client.api.impl.PhClientBuilder;

import java.util.Iterator;

import javax.annotation.PostConstruct;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.PropertiesConfigurationLayout;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VdpOptionsServiceImpl implements VdpOptionsService {

   private static final Log log = LogFactory.getLog(VdpOptionsServiceImpl.class);
   /**
    * 300000 ms is five minutes, the shortest time between two checks of the file for changes.
    */
   private static final long REFRESH_DELAY = 300000L;

   @Autowired
   private VdpVersionInfoService vdpVersionInfoService;

   /**
    * Assigned in initialize; an empty PropertiesConfiguration stands in when the file cannot be
    * loaded.
    */
   private Configuration vdpConfiguration;


   @Override
   public int getDataDomainMaxStreamsOverride() {
      // Returns 0 when the key is absent; a value that is present but not an integer makes getInt
      // throw a ConversionException.
      return vdpConfiguration.getInt(VdpOptionKeys.DATA_DOMAIN.MAX_STREAMS_OVERRIDE, 0);
   }


   @Override
   public int getReplicateDomainMaxStreams() {
      return vdpConfiguration.getInt(VdpOptionKeys.REPLICATE_DOMAIN.MAX_STREAMS, 1);
   }


   @Override
   public Identity getDataDomainRequiredIdentity() {
      Identity requiredIdentity = null;
      // The default is passed in as the enum name, so an absent key returns VDPA without going
      // through the catch.
      String requiredValueString =
               vdpConfiguration.getString(VdpOptionKeys.DATA_DOMAIN.REQUIRED_IDENTITY, VdpOptionKeys.DATA_DOMAIN.REQUIRED_IDENTITY_DEFAULT.name());
      try {
         // valueOf is case-sensitive, so any value that does not exactly match a constant name is
         // logged and replaced by the default.
         requiredIdentity = Identity.valueOf(requiredValueString);
      } catch (IllegalArgumentException | NullPointerException e) {
         log.error("Failed To Convert Identity Value \"" + requiredValueString + "\" - Returning Default Value", e);
         requiredIdentity = VdpOptionKeys.DATA_DOMAIN.REQUIRED_IDENTITY_DEFAULT;
      }
      return requiredIdentity;
   }


   @Override
   public int getDatastorePerformanceMonthsOutOfDate() {
      return vdpConfiguration.getInt(VdpOptionKeys.STORAGE_PERF_TEST.MONTHS_FOR_OUT_OF_DATE, VdpOptionKeys.STORAGE_PERF_TEST.MONTHS_FOR_OUT_OF_DATE_DEFAULT);
   }

   @Override
   public int getMaxNumberOfExternalProxy() {
      return vdpConfiguration.getInt(VdpOptionKeys.EXTERNAL_PROXY.MAX_EXTERNAL_PROXY, VdpOptionKeys.EXTERNAL_PROXY.MAX_EXTERNAL_PROXY_DEFAULT);
   }

   @Override
   public long getPhomeSchedulerInterval() {
      return vdpConfiguration.getLong(VdpOptionKeys.PHONE_HOME.SCHEDULER_INTERVAL, VdpOptionKeys.PHONE_HOME.SCHEDULER_INTERVAL_DEFAULT);
   }


   @Override
   public PhClientBuilder.Environment getPhomeEnvironment() {
      String envString = vdpConfiguration.getString(VdpOptionKeys.PHONE_HOME.ENVIRONMENT, VdpOptionKeys.PHONE_HOME.ENVIRONMENT_DEFAULT.name());
      PhClientBuilder.Environment env = VdpOptionKeys.PHONE_HOME.ENVIRONMENT_DEFAULT;
      try {
         // Upper-casing first lets a value like "production" resolve to PRODUCTION; an unknown
         // name keeps the default set above.
         env = PhClientBuilder.Environment.valueOf(envString.toUpperCase());
      } catch (IllegalArgumentException | NullPointerException e) {
         log.error("Failed To Convert Environment Value \"" + envString + "\" - Returning Default Value of "
                  + VdpOptionKeys.PHONE_HOME.ENVIRONMENT_DEFAULT.name(), e);
      }
      return env;
   }

   @Override
   public int getRefreshTimeInSecondsForProxyCache() {

      // The value is in seconds, 1800 by default.
      return vdpConfiguration.getInt(VdpOptionKeys.EXTERNAL_PROXY.WAIT_TIME_PROXY_POLLING, VdpOptionKeys.EXTERNAL_PROXY.WAIT_TIME_SECONDS_DEFAULT);
   }

   @Override
   public int getCimProxyRetryCount() {

      return vdpConfiguration.getInt(VdpOptionKeys.EXTERNAL_PROXY.CIM_PROXY_RETRY_COUNT, VdpOptionKeys.EXTERNAL_PROXY.CIM_PROXY_RETRY_COUNT_DEFAULT);
   }


   @PostConstruct
   protected void initialize() {
      loadCurrentPropertiesConfiguration();
      try {
         // Loading errors are caught inside loadCurrentPropertiesConfiguration, which then returns
         // null instead of throwing.
         vdpConfiguration = loadCurrentPropertiesConfiguration();
         // Fall back to an empty configuration so the getters return their defaults
         if (vdpConfiguration == null) {
            vdpConfiguration = new PropertiesConfiguration();
         }
      } catch (Exception e) {
         log.error("Failed To Initialize VDP Options PropertyConfiguration - Using Default Values", e);
      }
   }


   /**
    * A subclass can override this to supply the file location that
    * loadCurrentPropertiesConfiguration reads.
    */
   protected String getVdpOptionsPropertiesFilePath() {
      return "";
   }


   private PropertiesConfiguration loadCurrentPropertiesConfiguration() {
      PropertiesConfiguration propertiesConfiguration = null;
      try {
         // The constructor loads the file at once; a missing or unreadable file throws, which is
         // caught below and leaves the result null.
         propertiesConfiguration = new PropertiesConfiguration(getVdpOptionsPropertiesFilePath());
         FileChangedReloadingStrategy fileChangedReloadingStrategy = new FileChangedReloadingStrategy();
         // With this strategy, reading a property checks the file's modification time at most once
         // every REFRESH_DELAY and reloads the file if it changed.
         fileChangedReloadingStrategy.setRefreshDelay(REFRESH_DELAY);
         fileChangedReloadingStrategy.setConfiguration(propertiesConfiguration);
         propertiesConfiguration.setReloadingStrategy(fileChangedReloadingStrategy);
      } catch (Exception e) {
         // Only a warning is logged, and without the exception, because a missing file is an
         // expected case and the defaults then apply.
         log.warn("Failed To Load Current VDP Options Properties File (Expected If First Boot)");
      }
      return propertiesConfiguration;
   }


   /*
    * When the default options are of a newer version, copies the keys missing from the current
    * options (with their layout) and saves the current options under the new version.
    */
   private void updateCurrentPropertiesConfig(PropertiesConfiguration defaultPropertiesConfiguration,
            PropertiesConfiguration currentPropertiesConfiguration) {
      if (defaultPropertiesConfiguration != null && currentPropertiesConfiguration != null) {
         try {
            String defaultVersion = defaultPropertiesConfiguration.getString(VdpOptionKeys.VERSION);
            // A current file with no version counts as "0.0", so any default version that compares
            // higher starts the merge.
            String currentVersion = currentPropertiesConfiguration.getString(VdpOptionKeys.VERSION, "0.0");
            if (vdpVersionInfoService.compareVersionStrings(defaultVersion, currentVersion) > 0) {
               for (Iterator<String> defaultKeysIterator = defaultPropertiesConfiguration.getKeys(); defaultKeysIterator.hasNext();) {
                  String defaultKey = defaultKeysIterator.next();
                  // Only keys absent from the current file are copied, so values already set there
                  // are kept as they are.
                  if (defaultKey != null && !currentPropertiesConfiguration.containsKey(defaultKey)) {
                     PropertiesConfigurationLayout defaultLayout = defaultPropertiesConfiguration.getLayout();
                     PropertiesConfigurationLayout currentLayout = currentPropertiesConfiguration.getLayout();
                     // The blank lines and comment are copied before the property is added, so the
                     // saved file shows them above the new key just as the default file does.
                     currentLayout.setBlancLinesBefore(defaultKey, defaultLayout.getBlancLinesBefore(defaultKey));
                     currentLayout.setComment(defaultKey, defaultLayout.getComment(defaultKey));
                     currentPropertiesConfiguration.addProperty(defaultKey,
                              defaultPropertiesConfiguration.getProperty(defaultKey));
                  }
               }
               // The version is raised only after the keys are merged; a second call with the same
               // default file then finds no newer version and changes nothing.
               currentPropertiesConfiguration.setProperty(VdpOptionKeys.VERSION, defaultVersion);
               // save writes back to the file the configuration was loaded from; any failure lands
               // in the catch below, and the merged values stay only in memory.
               currentPropertiesConfiguration.save();
               log.info("Successfully Updated Current VDP Options From Version " + currentVersion + " To Version "
                        + defaultVersion);
            } else {
               log.info("Current VDP Options Are Up To Date With Version " + defaultVersion + " - No Change Required");
            }
         } catch (Exception e) {
            log.error("Failed To Update Current VDP Options PropertiesConfiguration", e);
         }
      }
   }
}
