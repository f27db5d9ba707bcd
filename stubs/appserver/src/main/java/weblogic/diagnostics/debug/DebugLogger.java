/*
 * Stand-in for the application server's debug logger: one logger per debug category, switched on
 * by the system property "weblogic.debug.<category>=true" (or the commons-logging debug level of the
 * category), writing through commons-logging.
 */
package weblogic.diagnostics.debug;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DebugLogger
{
    private static final ConcurrentHashMap<String, DebugLogger> LOGGERS = new ConcurrentHashMap<String, DebugLogger>();

    private final String category;
    private final Log log;

    private DebugLogger(String category)
    {
        this.category = category;
        this.log = LogFactory.getLog(category);
    }

    public static DebugLogger getDebugLogger(String category)
    {
        return LOGGERS.computeIfAbsent(category, DebugLogger::new);
    }

    public boolean isDebugEnabled()
    {
        return Boolean.getBoolean("weblogic.debug." + category) || log.isDebugEnabled();
    }

    public void debug(String msg)
    {
        debug(msg, null);
    }

    public void debug(String msg, Throwable t)
    {
        if (log.isDebugEnabled())
        {
            log.debug(msg, t);
        }
        else
        {
            log.info(msg, t);
        }
    }
}
