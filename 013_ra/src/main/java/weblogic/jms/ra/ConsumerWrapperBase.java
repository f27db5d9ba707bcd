package weblogic.jms.ra;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;

/**
 * Common part of the consumer wrappers: the provider consumer of the
 * session's current provider session, the application's listener and the
 * wrapping of the messages received.
 */
abstract class ConsumerWrapperBase {
  final SessionBase session;
  MessageConsumer rpConsumer;
  final NList.Node<ConsumerWrapperBase> node = new NList.Node<ConsumerWrapperBase>(this);
  private MessageListenerWrapper listener;


  /**
   * Creates a provider consumer on the session's current provider session
   * and stores it in rpConsumer.
   */
  abstract MessageConsumer associate() throws JMSException;


  ConsumerWrapperBase(SessionBase session) {
	this.session = session;
  }


  /**
   * Called after the provider session was replaced: a new provider consumer
   * takes over, with the listener the old one had.
   */
  final void ra_reassociate() throws JMSException {
	associate();
	if (listener != null)
	  rpConsumer.setMessageListener(listener);
  }



  ////////////////////////////////////////////////
  // MessageConsumer methods
  ////////////////////////////////////////////////

  public String getMessageSelector() throws JMSException {
	return rpConsumer.getMessageSelector();
  }


  public MessageListener getMessageListener() throws JMSException {
	return MessageListenerWrapper.unwrap(rpConsumer.getMessageListener());
  }


  public void setMessageListener(MessageListener appListener) throws JMSException {
	MessageListenerWrapper wrapper =
	  (appListener == null) ? null : MessageListenerWrapper.wrap(appListener, session);
	rpConsumer.setMessageListener(wrapper);
	listener = wrapper;
  }


  public Message receive() throws JMSException {
	return RAUtils.wrapMessage(session.wrapperFactory, rpConsumer.receive());
  }


  public Message receive(long timeout) throws JMSException {
	return RAUtils.wrapMessage(session.wrapperFactory, rpConsumer.receive(timeout));
  }


  public Message receiveNoWait() throws JMSException {
	return RAUtils.wrapMessage(session.wrapperFactory, rpConsumer.receiveNoWait());
  }


  public void close() throws JMSException {
	session.ra_remove(node);
	rpConsumer.close();
  }
}
