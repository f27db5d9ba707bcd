/*
 * Stand-in for the WLDFSystemResourceControlRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface WLDFSystemResourceControlRuntimeMBean extends WebLogicMBean
{
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
