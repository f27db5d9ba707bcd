package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;

/**
 * The adapter's MessageProducer.
 */
final class MessageProducerWrapper extends MessageProducerBase {

  public Destination getDestination() throws JMSException {
	return ra_getDestination();
  }


  private MessageProducerWrapper(
	  SessionBase session, DestinationBase destination, MessageProducer rpMessageProducer)
	throws JMSException
  {
	super(session, destination, rpMessageProducer);
  }


  /**
   * The session lock must be held; a null destination gives a producer with
   * no fixed destination.
   */
  static MessageProducerWrapper createProducer(SessionBase session, DestinationBase destination)
	throws JMSException
  {
	MessageProducer rpMessageProducer =
	  Provider.createProducer(
		session.events, session.getRPSession(),
		(destination == null) ? null : destination.ra_getRPDestination());
	return new MessageProducerWrapper(session, destination, rpMessageProducer);
  }
}
