// Stand-in for the application server's DebugLogger: a named debug flag and its messages, here on
// java.util.logging (the flag is on when the logger of that name logs at FINE).
package weblogic.diagnostics.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DebugLogger {
  private final Logger logger;

  private DebugLogger(String name) {
    this.logger = Logger.getLogger(name);
  }

  public static DebugLogger getDebugLogger(String name) {
    return new DebugLogger(name);
  }

  public boolean isDebugEnabled() {
    return logger.isLoggable(Level.FINE);
  }

  public void debug(String message) {
    logger.fine(message);
  }
}
