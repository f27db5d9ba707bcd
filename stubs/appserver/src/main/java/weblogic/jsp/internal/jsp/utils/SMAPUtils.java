/*
 * Stand-in for the application server's mapping of compiled page stack frames back to JSP lines.
 */
package weblogic.jsp.internal.jsp.utils;

/**
 * The compiled pages of this tree carry no source map, so frames keep their Java lines.
 */
public final class SMAPUtils {

    private SMAPUtils() {
    }

    /**
     * Returns the source map of a compiled page class.
     */
    public static SMAP loadSMAP(Class pageClass) {
        return new SMAP();
    }

    /**
     * The line mapping of one page class: with no map recorded, each frame stays as it is.
     */
    public static final class SMAP {

        public StackTraceElement[] processStackTrace(StackTraceElement[] trace) {
            return trace;
        }
    }
}
