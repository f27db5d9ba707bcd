/*
 * Stand-in for the DomainMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.configuration;

import weblogic.management.WebLogicMBean;

public interface DomainMBean extends WebLogicMBean
{
    ServerMBean[] getServers();
    ServerMBean lookupServer(String name);
    ClusterMBean[] getClusters();
    ClusterMBean lookupCluster(String name);
    JDBCSystemResourceMBean[] getJDBCSystemResources();
    AppDeploymentMBean[] getAppDeployments();
    AppDeploymentMBean lookupAppDeployment(String name);
}
