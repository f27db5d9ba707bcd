/*
 * Stand-in for the JDBCOracleDataSourceRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

public interface JDBCOracleDataSourceRuntimeMBean extends JDBCDataSourceRuntimeMBean
{
    long getSuccessfulRCLBBasedBorrowCount();
    long getFailedRCLBBasedBorrowCount();
    long getSuccessfulAffinityBasedBorrowCount();
    long getFailedAffinityBasedBorrowCount();
    JDBCOracleDataSourceInstanceRuntimeMBean[] getInstances();
}
