/*
 * Stand-in for the ClusterRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface ClusterRuntimeMBean extends WebLogicMBean
{
    int getDropOutFrequency();
    long getResendRequestsCount();
    long getFragmentsSentCount();
    long getFragmentsReceivedCount();
}
