/*
 * Stand-in for the JDBCDataSourceRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

public interface JDBCDataSourceRuntimeMBean extends ComponentRuntimeMBean
{
    String getState();
    boolean isEnabled();
    String getVersionJDBCDriver();
    int getActiveConnectionsAverageCount();
    int getActiveConnectionsCurrentCount();
    int getActiveConnectionsHighCount();
    int getConnectionDelayTime();
    int getCurrCapacity();
    int getCurrCapacityHighCount();
    int getFailuresToReconnectCount();
    int getHighestNumAvailable();
    int getNumAvailable();
    int getNumUnavailable();
    int getPrepStmtCacheAccessCount();
    int getPrepStmtCacheAddCount();
    int getPrepStmtCacheDeleteCount();
    int getPrepStmtCacheCurrentSize();
    int getPrepStmtCacheHitCount();
    int getPrepStmtCacheMissCount();
    int getWaitSecondsHighCount();
    int getWaitingForConnectionCurrentCount();
    int getWaitingForConnectionHighCount();
    long getFailedReserveRequestCount();
    long getLeakedConnectionCount();
    long getReserveRequestCount();
    long getWaitingForConnectionTotal();
    long getWaitingForConnectionSuccessTotal();
    long getWaitingForConnectionFailureTotal();
    long getConnectionsTotalCount();
}
