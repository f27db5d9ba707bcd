/*
 * Stand-in for the ApplicationRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;
import weblogic.health.HealthState;

public interface ApplicationRuntimeMBean extends WebLogicMBean
{
    HealthState getHealthState();
    ComponentRuntimeMBean[] getComponentRuntimes();
    WorkManagerRuntimeMBean[] getWorkManagerRuntimes();
    MinThreadsConstraintRuntimeMBean[] getMinThreadsConstraintRuntimes();
    MaxThreadsConstraintRuntimeMBean[] getMaxThreadsConstraintRuntimes();
    RequestClassRuntimeMBean[] getRequestClassRuntimes();
}
