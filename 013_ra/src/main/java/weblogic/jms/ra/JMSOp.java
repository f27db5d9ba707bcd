package weblogic.jms.ra;

/**
 * A JMS operation run by RAUtils.doJMSOp, which turns its failure into a
 * ResourceException.
 */
interface JMSOp {
  Object run() throws Exception;
}
