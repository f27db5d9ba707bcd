/*
 * Wraps the platform debug logger for a category and puts an optional prefix, such as a class
 * name, in front of each message. Every static factory builds a new wrapper. The debug methods do
 * not check isDebugEnabled themselves, so callers in this document check it before they build a
 * message.
 */
package weblogic.management.rest.debug;

public class DebugLogger
{
    private String prefix;
    private weblogic.diagnostics.debug.DebugLogger debugLogger;
    
    DebugLogger(String category, String prefix)
    {
        this.prefix = prefix;
        this.debugLogger = weblogic.diagnostics.debug.DebugLogger.getDebugLogger(category);
    }
    
    public static DebugLogger getDebugLogger(String category, Class clazz)
    {
        return getDebugLogger(category, clazz.getName());
    }
    
    public static DebugLogger getDebugLogger(String category)
    {
        // The cast chooses the String overload; a bare null literal would match both the Class and
        // String overloads. A null prefix logs messages unchanged.
        return getDebugLogger(category, (String)null);
    }
    
    public static DebugLogger getDebugLogger(String category, String prefix)
    {
        return new DebugLogger(category, prefix);
    }
    
    public boolean isDebugEnabled()
    {
        return this.debugLogger.isDebugEnabled();
    }
    
    public void debug(String msg)
    {
        // With prefix "X" and msg "hi", the logged text is "X hi".
        String message = (this.prefix != null) ? this.prefix + " " + msg : msg;
        this.debugLogger.debug(message);
    }
    
    public void debug(String msg, Throwable t)
    {
        String message = (this.prefix != null) ? this.prefix + " " + msg : msg;
        this.debugLogger.debug(message, t);
    }
}
