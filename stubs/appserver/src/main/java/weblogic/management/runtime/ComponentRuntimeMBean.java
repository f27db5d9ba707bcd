// Stand-in for the application server's runtime MBean of a deployed component (no member called).
package weblogic.management.runtime;

public interface ComponentRuntimeMBean {
}
