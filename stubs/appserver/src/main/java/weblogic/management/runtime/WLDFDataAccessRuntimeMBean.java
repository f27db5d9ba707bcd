/*
 * Stand-in for the WLDFDataAccessRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;
import java.util.Iterator;

public interface WLDFDataAccessRuntimeMBean extends WebLogicMBean
{
    Iterator retrieveDataRecords(long beginTime, String query);
}
