/*
 * Stands between the provider and an application MessageListener. Each delivered provider message
 * is wrapped with the session's wrapper factory and handed to the application listener through
 * Provider.onMessage, and the call is reported to the global event hooks. wrap pairs a listener
 * with its session, and unwrap recovers the application listener from a wrapper.
 */
package weblogic.jms.ra;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

final class MessageListenerWrapper
  implements MessageListener
{
  /*************************************************
   * This MessageListener wraps incoming messages
   *  and passes them on to the application's
   *  message listener.
   *
   *************************************************/



  static { InitUtils.forceInit(Events.classInitializationComplete); }



  /**
   * Static initialisers run in textual order, so the forceInit block above finishes before
   * getGlobal is called here.
   */
  private static final Events events = Events.getGlobal();




  public void onMessage(Message message) {
	Events.Frame frame =
	  events.anyListeners(Events.IN_MessageListener_onMessage)
		? events.enter(Events.IN_MessageListener_onMessage, this, message)
		: null;
	try {
	  Message msg = RAUtils.wrapMessage(session.wrapperFactory, message);

	  Provider.onMessage(events, appMessageListener, msg);
	} catch (Throwable t) {
	  // onMessage cannot throw checked exceptions, so any failure, including one from the
	  // application listener, is rethrown as a runtime exception tied to the frame, and leave is
	  // then skipped.
	  throw Events.abortRuntimeException(frame, t);
	}
	if (frame != null) frame.leave();
  }



  /*************************************************
   * The application's message listener, and the
   *  session whose wrapper factory wraps the
   *  messages passed to it.
   ************************************************/
  private final MessageListener appMessageListener;
  /**
   * Supplies the wrapper factory, so incoming messages are wrapped the same way as messages
   * created on that session.
   */
  private final SessionBase session;


  private MessageListenerWrapper(MessageListener appMessageListener, SessionBase session) {
	this.appMessageListener = appMessageListener;
	this.session = session;
  }





  static MessageListenerWrapper wrap(
	  MessageListener appMessageListener, SessionBase session) 
  {
	MessageListenerWrapper l = new MessageListenerWrapper(appMessageListener, session);
	return l;
  }


  static MessageListener unwrap(MessageListener allegedRAMessageListener) throws JMSException {
	MessageListenerWrapper listener;
	MessageListener result;

	try {
	  // A null argument passes this cast and gives a null result below; any other listener type
	  // raises ClassCastException, which is reported as a JMSException with the cast failure
	  // linked.
	  listener = (MessageListenerWrapper) allegedRAMessageListener;
	} catch (ClassCastException cce) {
	  JMSException e = new JMSException("expected GJRA MessageListenerWrapper, got foreign message listener");
	  Except.linkException(e, cce);
	  throw e;
	}
	result = 
	  (listener == null)
		? null
		: listener.appMessageListener;
	return result;
  }
}
