/*
 * Stand-in for the JDBCOracleDataSourceInstanceRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface JDBCOracleDataSourceInstanceRuntimeMBean extends WebLogicMBean
{
    String getInstanceName();
    String getSignature();
    String getState();
    int getCurrentWeight();
    boolean isAffEnabled();
    int getActiveConnectionsCurrentCount();
    long getReserveRequestCount();
    long getConnectionsTotalCount();
    int getCurrCapacity();
    int getNumAvailable();
    int getNumUnavailable();
    boolean isEnabled();
}
