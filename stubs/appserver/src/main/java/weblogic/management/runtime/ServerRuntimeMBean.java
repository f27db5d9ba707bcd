/*
 * Stand-in for the ServerRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;
import weblogic.health.HealthState;

public interface ServerRuntimeMBean extends WebLogicMBean
{
    boolean isAdminServer();
    boolean isClusterMaster();
    String getCurrentMachine();
    String getWeblogicVersion();
    int getOpenSocketsCurrentCount();
    HealthState getHealthState();
    JVMRuntimeMBean getJVMRuntime();
    ClusterRuntimeMBean getClusterRuntime();
    ThreadPoolRuntimeMBean getThreadPoolRuntime();
    JDBCServiceRuntimeMBean getJDBCServiceRuntime();
    WLDFRuntimeMBean getWLDFRuntime();
    ApplicationRuntimeMBean[] getApplicationRuntimes();
    ApplicationRuntimeMBean lookupApplicationRuntime(String name);
}
