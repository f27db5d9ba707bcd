/*
 * Holds the wrapped destination of a producer wrapper and creates the matching provider
 * MessageProducer through ra_associate, storing it in the inherited rpMessageProducer. The
 * destination may be null, which gives a producer with no fixed destination. ra_getDestination
 * returns the wrapper, not the provider destination.
 */
package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Proxy for a JMS message producer.
 *
 */
abstract class MessageProducerBase
extends ProducerBase
implements MessageProducer
{
  ////////////////////////////////////////////////
  // Variables
  ////////////////////////////////////////////////
  private final DestinationBase destination; // may be null






  ///////////////////////////////////////
  // MessageProducerBase-specific methods.
  ///////////////////////////////////////

  final void ra_associate(Session rpSession)
	throws JMSException
  {
	// Each call replaces rpMessageProducer with a new provider producer on the given session; a
	// null destination is passed on as null, which in JMS gives a producer that needs a
	// destination on each send.
	rpMessageProducer = 
	  Provider.createProducer(
		session.events, rpSession, (destination == null) ? null : destination.ra_getRPDestination());
  }




  ////////////////////////////////////////////////
  // Missing MessageProducer methods
  ////////////////////////////////////////////////


  final Destination ra_getDestination() throws JMSException {
	// Returns the wrapper destination given at construction, or null for a producer without a
	// fixed destination.
	return destination;
  }



  ////////////////////////////////////////////////
  // Other MessageProducerBase-specific methods
  ////////////////////////////////////////////////


  final synchronized MessageProducer ra_unwrapMessageProducer()
	throws JMSException
  {
	return ra_getRPProducer();
  }




  ////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////


  MessageProducerBase(
	  SessionBase session, DestinationBase destination, MessageProducer rpMessageProducer)
	throws JMSException
  {
	super(session, rpMessageProducer);
	if (Contract.preconditions) {
	  Contract.assertNotNull(session);
	  // destination is deliberately not asserted, because null is a permitted value.
	  Contract.assertLockHeld(session);
	}
	this.destination = destination;
  }
}
