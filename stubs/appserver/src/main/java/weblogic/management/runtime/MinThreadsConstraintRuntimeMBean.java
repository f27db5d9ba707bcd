/*
 * Stand-in for the MinThreadsConstraintRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface MinThreadsConstraintRuntimeMBean extends WebLogicMBean
{
    int getPendingRequests();
    long getCompletedRequests();
    int getExecutingRequests();
    long getOutOfOrderExecutionCount();
    int getMustRunCount();
    long getMaxWaitTime();
    long getCurrentWaitTime();
}
