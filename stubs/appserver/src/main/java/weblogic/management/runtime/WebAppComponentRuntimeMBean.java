// Stand-in for the application server's runtime MBean of a web module: the libraries it uses.
package weblogic.management.runtime;

public interface WebAppComponentRuntimeMBean extends ComponentRuntimeMBean {
  LibraryRuntimeMBean[] getLibraryRuntimes();
}
