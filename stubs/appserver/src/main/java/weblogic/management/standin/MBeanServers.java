/*
 * Stand-in for the way the application server hands a deployed application its MBean servers
 * (the runtime MBean server of the server the application runs in, and the domain runtime MBean
 * server of the administration server). The stand-in domain registers its beans in them.
 */
package weblogic.management.standin;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

public class MBeanServers
{
    private static final MBeanServer RUNTIME = MBeanServerFactory.newMBeanServer("runtime");
    private static final MBeanServer DOMAIN_RUNTIME = MBeanServerFactory.newMBeanServer("domainruntime");

    public static MBeanServer getRuntimeMBeanServer()
    {
        return RUNTIME;
    }

    public static MBeanServer getDomainRuntimeMBeanServer()
    {
        return DOMAIN_RUNTIME;
    }
}
