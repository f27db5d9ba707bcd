/*
 * Read-only accessors for option values. The implementation below reads each value from the
 * options file and falls back to a default when the key is absent.
 */
package com.emc.nw.common.options;

import com.emc.nw.common.identity.Identity;
import com.vmware.ph.client.api.impl.PhClientBuilder;

public interface VdpOptionsService {

   int getDataDomainMaxStreamsOverride();

   Identity getDataDomainRequiredIdentity();

   int getReplicateDomainMaxStreams();

   int getDatastorePerformanceMonthsOutOfDate();

   int getMaxNumberOfExternalProxy();

   int getRefreshTimeInSecondsForProxyCache();

   int getCimProxyRetryCount();

   long getPhomeSchedulerInterval();

   PhClientBuilder.Environment getPhomeEnvironment();
}
