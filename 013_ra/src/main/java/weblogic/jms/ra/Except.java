package weblogic.jms.ra;

import javax.jms.JMSException;

/**
 * Exception helpers.
 */
final class Except {

  /**
   * Links <code>linked</code> to <code>e</code> both as the JMS linked
   * exception and, when <code>e</code> has none yet, as its cause.
   */
  static void linkException(JMSException e, Exception linked) {
	e.setLinkedException(linked);
	if (e.getCause() == null)
	  e.initCause(linked);
  }


  private Except() {}
}
