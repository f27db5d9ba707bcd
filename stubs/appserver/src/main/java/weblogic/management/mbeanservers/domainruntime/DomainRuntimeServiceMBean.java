/*
 * Stand-in for the domain runtime service bean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.mbeanservers.domainruntime;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.DomainRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

public interface DomainRuntimeServiceMBean
{
    String OBJECT_NAME = "com.bea:Name=DomainRuntimeService,Type=DomainRuntimeService";
    DomainMBean getDomainConfiguration();
    DomainRuntimeMBean getDomainRuntime();
    ServerRuntimeMBean[] getServerRuntimes();
    ServerRuntimeMBean lookupServerRuntime(String name);
}
