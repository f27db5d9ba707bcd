/*
 * Stand-in for the WebAppComponentRuntimeMBean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) and the class-loader analysis (015_internal) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.management.runtime;

public interface WebAppComponentRuntimeMBean extends ComponentRuntimeMBean
{
    String getContextRoot();
    int getOpenSessionsCurrentCount();
    int getSessionsOpenedTotalCount();
    LibraryRuntimeMBean[] getLibraryRuntimes();
}
