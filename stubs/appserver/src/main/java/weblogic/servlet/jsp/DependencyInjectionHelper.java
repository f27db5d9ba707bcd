/*
 * Stand-in for the application server's resource injection into JSP tag handlers.
 */
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;

/**
 * This runtime has no resource injection: tag handlers are plain objects, so there is nothing
 * to inject into them or to run before they are dropped.
 */
public final class DependencyInjectionHelper {

    private DependencyInjectionHelper() {
    }

    public static void inject(PageContext pageContext, Object tag) {
    }

    public static void preDestroy(PageContext pageContext, Object tag) {
    }
}
