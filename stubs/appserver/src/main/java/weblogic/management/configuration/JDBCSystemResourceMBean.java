/*
 * Stand-in for the JDBCSystemResourceMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.configuration;

import weblogic.management.WebLogicMBean;
import weblogic.j2ee.descriptor.wl.JDBCDataSourceBean;

public interface JDBCSystemResourceMBean extends WebLogicMBean
{
    JDBCDataSourceBean getJDBCResource();
}
