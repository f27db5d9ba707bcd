/*
 * Wraps a provider MessageProducer for the adapter's session. Each setter passes its value to the
 * current provider producer and then keeps it in a field of its own. After ra_associate has put a
 * new provider producer in place, ra_applySettings copies those fields onto it. Sends unwrap the
 * application's message, and any destination, before calling the provider, and completion
 * listeners are wrapped so that they see the application's message. The setters, the getters and
 * ra_applySettings all lock this wrapper, so a setting and a copy never interleave.
 */
package weblogic.jms.ra;

import javax.jms.CompletionListener;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Common part of the producer wrappers.  The producer's settings are kept
 * here as well as on the provider producer, so that they survive a move to
 * a new provider session; messages and destinations are unwrapped before
 * they reach the provider.
 */
abstract class ProducerBase {
  final SessionBase session;
  MessageProducer rpMessageProducer;
  /**
   * Entry of this producer in the session's list; close hands it to session.ra_remove.
   */
  final NList.Node<ProducerBase> node = new NList.Node<ProducerBase>(this);

  private boolean disableMessageID;
  private boolean disableMessageTimestamp;
  /**
   * The kept settings start at the JMS defaults, and ra_applySettings copies these values until a
   * setter changes them.
   */
  private int deliveryMode = DeliveryMode.PERSISTENT;
  private int priority = Message.DEFAULT_PRIORITY;
  private long timeToLive = Message.DEFAULT_TIME_TO_LIVE;
  private long deliveryDelay = Message.DEFAULT_DELIVERY_DELAY;


  /**
   * Creates a provider producer on the given provider session and stores it
   * in rpMessageProducer.
   */
  abstract void ra_associate(Session rpSession) throws JMSException;


  /**
   * The session stays fixed, while rpMessageProducer is replaced each time ra_associate runs.
   */
  ProducerBase(SessionBase session, MessageProducer rpMessageProducer) {
	this.session = session;
	this.rpMessageProducer = rpMessageProducer;
  }


  /**
   * Every provider call goes through here, so it reaches whichever provider producer is current at
   * the time of the call.
   */
  final MessageProducer ra_getRPProducer() throws JMSException {
	return rpMessageProducer;
  }


  /**
   * Gives a newly associated provider producer the settings of this one.
   * The delivery delay is passed on only when it was set, as JMS 1.1
   * providers have none.
   */
  final synchronized void ra_applySettings() throws JMSException {
	rpMessageProducer.setDisableMessageID(disableMessageID);
	rpMessageProducer.setDisableMessageTimestamp(disableMessageTimestamp);
	rpMessageProducer.setDeliveryMode(deliveryMode);
	rpMessageProducer.setPriority(priority);
	rpMessageProducer.setTimeToLive(timeToLive);
	// Setting the delay back to the default also skips the call, so the new provider producer
	// keeps its own default.
	if (deliveryDelay != Message.DEFAULT_DELIVERY_DELAY)
	  rpMessageProducer.setDeliveryDelay(deliveryDelay);
  }



  ////////////////////////////////////////////////
  // Settings
  ////////////////////////////////////////////////

  public synchronized void setDisableMessageID(boolean value) throws JMSException {
	// The provider is called before the field is stored. A value the provider rejects with a
	// JMSException therefore leaves the kept setting unchanged, and the next ra_applySettings does
	// not copy it.
	ra_getRPProducer().setDisableMessageID(value);
	disableMessageID = value;
  }

  /**
   * Getters return the kept fields and never ask the provider producer.
   */
  public synchronized boolean getDisableMessageID() throws JMSException {return disableMessageID;}

  public synchronized void setDisableMessageTimestamp(boolean value) throws JMSException {
	ra_getRPProducer().setDisableMessageTimestamp(value);
	disableMessageTimestamp = value;
  }

  public synchronized boolean getDisableMessageTimestamp() throws JMSException {return disableMessageTimestamp;}

  public synchronized void setDeliveryMode(int deliveryMode) throws JMSException {
	ra_getRPProducer().setDeliveryMode(deliveryMode);
	this.deliveryMode = deliveryMode;
  }

  public synchronized int getDeliveryMode() throws JMSException {return deliveryMode;}

  public synchronized void setPriority(int priority) throws JMSException {
	ra_getRPProducer().setPriority(priority);
	this.priority = priority;
  }

  public synchronized int getPriority() throws JMSException {return priority;}

  public synchronized void setTimeToLive(long timeToLive) throws JMSException {
	ra_getRPProducer().setTimeToLive(timeToLive);
	this.timeToLive = timeToLive;
  }

  public synchronized long getTimeToLive() throws JMSException {return timeToLive;}

  public synchronized void setDeliveryDelay(long deliveryDelay) throws JMSException {
	ra_getRPProducer().setDeliveryDelay(deliveryDelay);
	this.deliveryDelay = deliveryDelay;
  }

  public synchronized long getDeliveryDelay() throws JMSException {return deliveryDelay;}



  ////////////////////////////////////////////////
  // Sending
  ////////////////////////////////////////////////

  public void send(Message message) throws JMSException {
	// The provider receives the unwrapped message, so a message object made by the adapter never
	// reaches it.
	ra_getRPProducer().send(RAUtils.unwrapMessage(message));
  }

  public void send(Message message, int deliveryMode, int priority, long timeToLive)
	throws JMSException
  {
	ra_getRPProducer().send(RAUtils.unwrapMessage(message), deliveryMode, priority, timeToLive);
  }

  public void send(Destination destination, Message message) throws JMSException {
	ra_getRPProducer().send(RAUtils.acceptAndUnwrap(destination), RAUtils.unwrapMessage(message));
  }

  public void send(
	  Destination destination, Message message, int deliveryMode, int priority, long timeToLive)
	throws JMSException
  {
	ra_getRPProducer().send(
	  RAUtils.acceptAndUnwrap(destination), RAUtils.unwrapMessage(message),
	  deliveryMode, priority, timeToLive);
  }

  public void send(Message message, CompletionListener completionListener) throws JMSException {
	// Two forms of the message are used here: the provider sends the unwrapped one, while the
	// wrapped listener holds on to the original.
	ra_getRPProducer().send(
	  RAUtils.unwrapMessage(message), wrap(message, completionListener));
  }

  public void send(
	  Message message, int deliveryMode, int priority, long timeToLive,
	  CompletionListener completionListener)
	throws JMSException
  {
	ra_getRPProducer().send(
	  RAUtils.unwrapMessage(message), deliveryMode, priority, timeToLive,
	  wrap(message, completionListener));
  }

  public void send(Destination destination, Message message, CompletionListener completionListener)
	throws JMSException
  {
	ra_getRPProducer().send(
	  RAUtils.acceptAndUnwrap(destination), RAUtils.unwrapMessage(message),
	  wrap(message, completionListener));
  }

  public void send(
	  Destination destination, Message message, int deliveryMode, int priority, long timeToLive,
	  CompletionListener completionListener)
	throws JMSException
  {
	ra_getRPProducer().send(
	  RAUtils.acceptAndUnwrap(destination), RAUtils.unwrapMessage(message),
	  deliveryMode, priority, timeToLive, wrap(message, completionListener));
  }


  public void close() throws JMSException {
	// The producer is removed from the session's list first, so it leaves that list even when the
	// provider close then throws.
	session.ra_remove(node);
	ra_getRPProducer().close();
  }


  /**
   * The application's completion listener is given the message it sent,
   * not the provider's.
   */
  private static CompletionListener wrap(
	  final Message message, final CompletionListener completionListener)
  {
	return new CompletionListener() {
	  // The provider's message is ignored. The application gets back the same object it passed to
	  // send.
	  public void onCompletion(Message rpMessage) {
		completionListener.onCompletion(message);
	  }

	  public void onException(Message rpMessage, Exception exception) {
		completionListener.onException(message, exception);
	  }
	};
  }
}
