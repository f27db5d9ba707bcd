/*
 * Stand-in for the RequestClassRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface RequestClassRuntimeMBean extends WebLogicMBean
{
    String getRequestClassType();
    long getCompletedCount();
    long getTotalThreadUse();
    int getPendingRequestCount();
    long getVirtualTimeIncrement();
}
