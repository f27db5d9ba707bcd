/*
 * Stand-in for the application server's check of a page source against the stamp a compiled
 * page recorded.
 */
package weblogic.servlet.jsp;

public interface StaleChecker {

    boolean isResourceStale(String resource, long lastModified, String release, String timeZone);
}
