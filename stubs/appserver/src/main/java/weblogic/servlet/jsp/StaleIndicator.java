/*
 * Stand-in for the application server's marker of compiled pages that can tell whether their
 * source changed.
 */
package weblogic.servlet.jsp;

public interface StaleIndicator {

    boolean _isStale();
}
