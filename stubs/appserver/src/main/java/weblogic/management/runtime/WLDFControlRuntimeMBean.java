/*
 * Stand-in for the WLDFControlRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

public interface WLDFControlRuntimeMBean extends WebLogicMBean
{
    WLDFSystemResourceControlRuntimeMBean createSystemResourceControl(String name, String descriptor);
    WLDFSystemResourceControlRuntimeMBean lookupSystemResourceControl(String name);
    void destroySystemResourceControl(WLDFSystemResourceControlRuntimeMBean control);
}
