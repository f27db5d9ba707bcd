// Stand-in for the application server's runtime MBean of a deployed library (no member called).
package weblogic.management.runtime;

public interface LibraryRuntimeMBean {
}
