/*
 * Creates destinations and messages on the managed connection's provider session and wraps them,
 * and creates consumer and producer wrappers that it records in two lists. Each create method asks
 * getRPSession afresh, so new objects go to whatever provider session the managed connection holds
 * at that moment. ra_reassociate later walks both lists to bring older objects onto that same
 * session.
 */
package weblogic.jms.ra;

import java.util.Iterator;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

/**
 * The adapter's session handle over a managed connection.  It keeps its
 * consumers and producers so that they can be moved onto a new provider
 * session; its monitor is the lock they are built under.
 */
class SessionBase {
  final ManagedConnectionImpl managedConnection;
  final Events events;
  final WrapperFactoryBase wrapperFactory;

  private final NList<ConsumerWrapperBase> consumers = new NList<ConsumerWrapperBase>();
  private final NList<ProducerBase> producers = new NList<ProducerBase>();
  private boolean connectionSharingDisabled;


  SessionBase(ManagedConnectionImpl managedConnection) {
	this.managedConnection = managedConnection;
	// The events object is the managed connection class's static one, so every session reports to
	// the same listeners.
	this.events = ManagedConnectionImpl.events;
	// Each session gets its own factory, and the message wrappers it makes are given that factory.
	this.wrapperFactory = new WrapperFactoryBase();
  }


  Session getRPSession() throws JMSException {
	return managedConnection.getRPSession();
  }


  synchronized void disableConnectionSharing() {
	connectionSharingDisabled = true;
  }


  synchronized boolean isConnectionSharingDisabled() {
	return connectionSharingDisabled;
  }



  ////////////////////////////////////////////////
  // Destinations and messages
  ////////////////////////////////////////////////

  Queue createQueue(String queueName) throws JMSException {
	// A provider Queue that is not also a Topic comes back as a ResolvedQueue, which makes the
	// cast hold; the group is null.
	return (Queue) wrapperFactory.wrapDestination(null, getRPSession().createQueue(queueName));
  }


  Topic createTopic(String topicName) throws JMSException {
	return (Topic) wrapperFactory.wrapDestination(null, getRPSession().createTopic(topicName));
  }


  TextMessage createTextMessage(String text) throws JMSException {
	return wrapperFactory.wrapTextMessage(getRPSession().createTextMessage(text));
  }


  MapMessage createMapMessage() throws JMSException {
	return wrapperFactory.wrapMapMessage(getRPSession().createMapMessage());
  }



  ////////////////////////////////////////////////
  // Consumers and producers
  ////////////////////////////////////////////////

  synchronized MessageConsumer createConsumer(Destination destination) throws JMSException {
	// accept refuses a foreign destination before any provider consumer is created, so nothing is
	// added to the list on refusal.
	return add(MessageConsumerWrapper.createConsumer(this, accept(destination)));
  }


  synchronized MessageConsumer createConsumer(Destination destination, String messageSelector)
	throws JMSException
  {
	return add(MessageConsumerWrapper.createConsumer(this, accept(destination), messageSelector));
  }


  synchronized MessageConsumer createConsumer(
	  Destination destination, String messageSelector, boolean noLocal)
	throws JMSException
  {
	return add(
	  MessageConsumerWrapper.createConsumer(this, accept(destination), messageSelector, noLocal));
  }


  /**
   * A null destination gives a producer with no fixed destination.
   */
  synchronized MessageProducer createProducer(Destination destination) throws JMSException {
	// accept would refuse null, since null is not a DestinationBase, so the null case skips it.
	MessageProducerWrapper producer =
	  MessageProducerWrapper.createProducer(
		this, (destination == null) ? null : accept(destination));
	// The producer is recorded through its node, the same handle ra_remove later takes out of the
	// list.
	producers.add(producer.node);
	return producer;
  }


  synchronized void ra_remove(NList.Node<?> node) {
	node.remove();
  }


  /**
   * Moves every consumer and producer onto the current provider session.
   */
  synchronized void ra_reassociate() throws JMSException {
	// Consumers reassociate with no argument; producers are all given the one session fetched once
	// below.
	for (Iterator<ConsumerWrapperBase> i = consumers.iterator(); i.hasNext(); )
	  i.next().ra_reassociate();
	Session rpSession = getRPSession();
	for (Iterator<ProducerBase> i = producers.iterator(); i.hasNext(); ) {
	  ProducerBase producer = i.next();
	  producer.ra_associate(rpSession);
	  // Settings are applied after the association so values set earlier, such as a priority,
	  // carry over; the transaction test checks this with priority 7.
	  producer.ra_applySettings();
	}
  }


  private MessageConsumerWrapper add(MessageConsumerWrapper consumer) {
	consumers.add(consumer.node);
	return consumer;
  }


  /**
   * null fails the instanceof test too, so it is refused with the same message.
   */
  private static DestinationBase accept(Destination destination) throws JMSException {
	if (!(destination instanceof DestinationBase))
	  throw new JMSException("expected GJRA destination, got foreign destination " + destination);
	return (DestinationBase) destination;
  }
}
