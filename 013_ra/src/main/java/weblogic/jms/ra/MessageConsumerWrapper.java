/*
 * Creates consumer wrappers for a session and destination and binds each one to a provider
 * MessageConsumer made on the session's provider session. The three private variants mirror the
 * three consumer creation forms: destination only, with a selector, and with a selector and
 * noLocal. Each variant stores its extra arguments and supplies associate, which builds the
 * provider consumer through Provider.createConsumer and records it in rpConsumer. The static
 * createConsumer overloads choose the variant, the shared constructor checks inputs and disables
 * connection sharing for topics, and each leaf constructor then calls associate once.
 */
package weblogic.jms.ra;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

/**
 * Abstract delegation wrapper that handles MessageConsumer operations.
 */
abstract class MessageConsumerWrapper 
extends ConsumerWrapperBase
implements MessageConsumer
{
  /**
   * Kept so that associate can ask for the provider destination each time a provider consumer is
   * created.
   */
  final DestinationBase destination;




  ////////////////////////////////////////////////
  // Variants of consumer wrapper
  ////////////////////////////////////////////////


  private static final class MessageConsumerWrapper1 
  extends MessageConsumerWrapper
  {
	@Override
	final MessageConsumer associate() throws JMSException {
	  // The provider session is fetched at call time, so each associate call creates a fresh
	  // provider consumer and replaces whatever rpConsumer held before.
	  Session rpSession = session.getRPSession();
	  MessageConsumer result =
		Provider.createConsumer(
		  session.events, rpSession, destination.ra_getRPDestination());
	  rpConsumer = result;
	  return result;
	}



	MessageConsumerWrapper1(
		SessionBase session, DestinationBase destination) 
	  throws JMSException 
	{
	  super(session, destination);
	  // Runs after the shared constructor has set destination, which associate reads.
	  associate();
	}
  } // end class MessageConsumerWrapper1




  private static final class MessageConsumerWrapper2
  extends MessageConsumerWrapper
  {
	private final String messageSelector;


	@Override
	final MessageConsumer associate() throws JMSException {
	  Session rpSession = session.getRPSession();
	  MessageConsumer result =
		Provider.createConsumer(
		  session.events, rpSession, destination.ra_getRPDestination(), messageSelector);
	  rpConsumer = result;
	  return result;
	}


	MessageConsumerWrapper2(
		SessionBase session, DestinationBase destination, String messageSelector) 
	  throws JMSException 
	{
	  super(session, destination);
	  // The selector must be stored before associate runs, because associate passes it to the
	  // provider; in the opposite order the consumer would be created with a null selector.
	  this.messageSelector = messageSelector;
	  associate();
	}
  } // end class MessageConsumerWrapper2




  private static final class MessageConsumerWrapper3
  extends MessageConsumerWrapper
  {
	private final String messageSelector;
	private final boolean noLocal;


	@Override
	final MessageConsumer associate() throws JMSException {
	  Session rpSession = session.getRPSession();
	  MessageConsumer result =
		Provider.createConsumer(
		  session.events, rpSession, destination.ra_getRPDestination(), messageSelector, noLocal);
	  rpConsumer = result;
	  return result;
	}



	MessageConsumerWrapper3(
		SessionBase session, DestinationBase destination, String messageSelector, boolean noLocal) 
	  throws JMSException
	{
	  super(session, destination);
	  this.messageSelector = messageSelector;
	  this.noLocal = noLocal;
	  // Runs last so that both messageSelector and noLocal are set when the provider consumer is
	  // created.
	  associate();
	}
  } // end class MessageConsumerWrapper3





  ////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////
  // This is the common constructor for MessageConsumerWrapper and
  //  its three subclasses.  Regardless of which leaf constructor
  //  is used, this constructor is called.

  private MessageConsumerWrapper(
	  SessionBase session, DestinationBase destination) 
	throws JMSException
  {
	// super(session) runs before the checks below, so a null session reaches the superclass
	// constructor before the assertion can report it.
	super(session);
	if (Contract.preconditions) {
	  Contract.assertNotNull(session);
	  // Callers must already hold the session lock; this is verified only when
	  // Contract.preconditions is enabled.
	  Contract.assertLockHeld(session);
	  Contract.assertNotNull(destination);
	}
	this.destination = destination;
	// Only ResolvedTopic destinations trigger this; other destination types leave the session's
	// connection sharing unchanged.
	if (destination instanceof ResolvedTopic) {
	  // Topic consumers do not share their connection.
	  session.disableConnectionSharing();
	}
  }




  ////////////////////////////////////////////////
  // Factory Methods for instantiating MessageConsumerWrappers and
  //  its subclasses.
  ////////////////////////////////////////////////


  static MessageConsumerWrapper createConsumer(SessionBase session, DestinationBase destination) 
	throws JMSException
  {
	return new MessageConsumerWrapper1(session, destination);
  }


  static MessageConsumerWrapper createConsumer(
	  SessionBase session, DestinationBase destination, String messageSelector) 
	throws JMSException
  {
	return new MessageConsumerWrapper2(session, destination, messageSelector);
  }


  static MessageConsumerWrapper createConsumer(
	  SessionBase session, DestinationBase destination, String messageSelector, boolean noLocal) 
	throws JMSException
  {
	// The overload with noLocal picks the only variant that forwards the noLocal flag to the
	// provider.
	return new MessageConsumerWrapper3(session, destination, messageSelector, noLocal);
  }
} // end class MessageConsumerWrapper
