/*
 * Routes each outgoing call to the provider's connection or session, or to the application's
 * listener, through one guarded path. Each provider method wraps its call in a JMSOp over the
 * captured parameters and hands it to call, with the event id, the target and the arguments. call
 * then opens a frame, runs the op, and either leaves the frame or turns the failure into a
 * JMSException through Events. onMessage keeps the same enter, run, leave-or-abort order inline
 * but reports failure as a RuntimeException, since MessageListener.onMessage declares no checked
 * exceptions.
 */
package weblogic.jms.ra;

import javax.jms.Connection;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * The calls out of the adapter to the JMS provider (and to the
 * application's listener).  Each runs inside an OUT_* event frame when a
 * listener watches that event.
 */
final class Provider {

  static ConnectionMetaData getMetaData(Events events, final Connection rpConnection)
	throws JMSException
  {
	// call returns Object, so the cast gives back the type the provider method returned.
	return (ConnectionMetaData) call(events, Events.OUT_Connection_getMetaData, rpConnection,
	  new JMSOp() {
		public Object run() throws Exception {
		  return rpConnection.getMetaData();
		}
	  });
  }


  static MessageConsumer createConsumer(
	  Events events, final Session rpSession, final Destination rpDestination)
	throws JMSException
  {
	// All three createConsumer overloads report the same event and differ only in how many
	// arguments listeners receive: one, two or three.
	return (MessageConsumer) call(events, Events.OUT_Session_createConsumer, rpSession,
	  new JMSOp() {
		public Object run() throws Exception {
		  return rpSession.createConsumer(rpDestination);
		}
	  }, rpDestination);
  }


  static MessageConsumer createConsumer(
	  Events events, final Session rpSession, final Destination rpDestination,
	  final String messageSelector)
	throws JMSException
  {
	return (MessageConsumer) call(events, Events.OUT_Session_createConsumer, rpSession,
	  new JMSOp() {
		public Object run() throws Exception {
		  return rpSession.createConsumer(rpDestination, messageSelector);
		}
	  }, rpDestination, messageSelector);
  }


  static MessageConsumer createConsumer(
	  Events events, final Session rpSession, final Destination rpDestination,
	  final String messageSelector, final boolean noLocal)
	throws JMSException
  {
	return (MessageConsumer) call(events, Events.OUT_Session_createConsumer, rpSession,
	  new JMSOp() {
		public Object run() throws Exception {
		  return rpSession.createConsumer(rpDestination, messageSelector, noLocal);
		}
	  }, rpDestination, messageSelector, noLocal);
  }


  static MessageProducer createProducer(
	  Events events, final Session rpSession, final Destination rpDestination)
	throws JMSException
  {
	return (MessageProducer) call(events, Events.OUT_Session_createProducer, rpSession,
	  new JMSOp() {
		public Object run() throws Exception {
		  return rpSession.createProducer(rpDestination);
		}
	  }, rpDestination);
  }


  /**
   * Hands a wrapped message to the application's listener; what the
   * listener throws leaves as a RuntimeException.
   */
  static void onMessage(Events events, MessageListener appListener, Message message) {
	// When nobody watches the event no frame is opened, and null is what the abort helper then
	// receives.
	Events.Frame frame =
	  events.anyListeners(Events.OUT_MessageListener_onMessage)
		? events.enter(Events.OUT_MessageListener_onMessage, appListener, message)
		: null;
	try {
	  appListener.onMessage(message);
	} catch (Throwable t) {
	  throw Events.abortRuntimeException(frame, t);
	}
	// Reached only when the listener returned normally; on failure the abort helper stands in for
	// leave.
	if (frame != null) frame.leave();
  }


  /**
   * getMetaData passes no extra arguments, so listeners then get an empty args array.
   */
  private static Object call(Events events, int event, Object target, JMSOp op, Object... args)
	throws JMSException
  {
	Events.Frame frame =
	  events.anyListeners(event)
		? events.enter(event, target, args)
		: null;
	Object result;
	try {
	  result = op.run();
	} catch (Throwable t) {
	  throw Events.abortJMSException(frame, t);
	}
	if (frame != null) frame.leave();
	return result;
  }


  private Provider() {}
}
