/*
 * Holds the property key names and default values for the options file, grouped into nested
 * interfaces by feature area. Most keys are built by appending a group prefix to OPTION_ROOT.
 * VdpOptionsServiceImpl reads the keys with these constants as fallbacks.
 */
package com.emc.nw.common.options;

import com.emc.nw.common.identity.Identity;
import com.vmware.ph.client.api.impl.PhClientBuilder;

public interface VdpOptionKeys {

   public static final String OPTION_ROOT = "com.vmware.vdp.option.";
   public static final String VERSION = OPTION_ROOT + "version";

   interface DATA_DOMAIN {

      public static final String DATA_DOMAIN_ROOT = OPTION_ROOT + "datadomain.";
      /**
       * For example, this resolves to "com.vmware.vdp.option.datadomain.maxstreamsoverride".
       */
      public static final String MAX_STREAMS_OVERRIDE = DATA_DOMAIN_ROOT + "maxstreamsoverride";
      public static final int MAX_STREAMS_DEFAULT = 16;
      public static final String REQUIRED_IDENTITY = DATA_DOMAIN_ROOT + "requiredidentity";
      public static final Identity REQUIRED_IDENTITY_DEFAULT = Identity.VDPA;

   }


   interface PHONE_HOME {

      public static final String PHONE_HOME_ROOT = OPTION_ROOT + "phonehome.";
      public static final String SCHEDULER_INTERVAL = PHONE_HOME_ROOT + "schedulerFixedIntervalMinutes";
      /**
       * 60 * 24 * 7 = 10080, one week counted in the minutes unit that the key name gives.
       */
      public static final long SCHEDULER_INTERVAL_DEFAULT = 60 * 24 * 7;
      public static final String ENVIRONMENT = PHONE_HOME_ROOT + "environment";
      public static final PhClientBuilder.Environment ENVIRONMENT_DEFAULT = PhClientBuilder.Environment.PRODUCTION;

   }


   interface EXTERNAL_PROXY {

      public static final String EXTERNAL_PROXY_ROOT = OPTION_ROOT + "externalproxy.";
      public static final String MAX_EXTERNAL_PROXY = EXTERNAL_PROXY_ROOT + "maxNumberOfExternalProxy";
      public static final int MAX_EXTERNAL_PROXY_DEFAULT = 8;
      public static final String WAIT_TIME_PROXY_POLLING = EXTERNAL_PROXY_ROOT + "waitTimeforProxyPolling";
      /**
       * 30 * 60 = 1800 seconds, returned by getRefreshTimeInSecondsForProxyCache when the key is
       * absent.
       */
      public static final int WAIT_TIME_SECONDS_DEFAULT = 30 * 60;
      public static final String CIM_PROXY_RETRY_COUNT = "cimProxyRetryCount";
      public static final int CIM_PROXY_RETRY_COUNT_DEFAULT = 10;

   }

   interface STORAGE_PERF_TEST {
      public static final String STORAGE_PERF_TEST_ROOT = OPTION_ROOT + "storagePerfTest.";
      public static final String MONTHS_FOR_OUT_OF_DATE = STORAGE_PERF_TEST_ROOT + "monthsOutOfDate";
      /**
       * When the key is absent, the datastore performance result counts as out of date after six
       * months.
       */
      public static final int MONTHS_FOR_OUT_OF_DATE_DEFAULT = 6;
   }

   interface REPLICATE_DOMAIN {

      public static final String REPLICATE_DOMAIN_ROOT = OPTION_ROOT + "replicate.";
      /**
       * This group has no default constant; the getter falls back to 1.
       */
      public static final String MAX_STREAMS = REPLICATE_DOMAIN_ROOT + "maxstreams";

   }

}
