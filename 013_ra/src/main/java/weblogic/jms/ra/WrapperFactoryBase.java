/*
 * Chooses a wrapper class by the provider object's type: three private message wrappers and the
 * two resolved destination classes. MessageWrapper and MapMessageWrapper use the provider message
 * field of their base classes. TextMessageWrapper extends MsgBase directly and holds its own typed
 * field. Each message wrapper passes this factory to its base.
 */
package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.TextMessage;
import javax.jms.Topic;

/**
 * Makes the adapter's wrappers of provider destinations and messages.  The
 * message wrappers here add the members of the JMS 2.0 Message interface to
 * the JMS 1.1 wrappers they extend.
 */
class WrapperFactoryBase {

  ////////////////////////////////////////////////
  // Message wrappers
  ////////////////////////////////////////////////

  private static final class MessageWrapper extends MessageBase {
	MessageWrapper(WrapperFactoryBase wrapperFactory, Message rpMessage) {
	  super(wrapperFactory, rpMessage);
	}

	/**
	 * These forward straight to the provider message with no wrapping, so getBody returns the
	 * provider's own body object.
	 */
	public long getJMSDeliveryTime() throws JMSException {return ra_rpMessage.getJMSDeliveryTime();}
	public void setJMSDeliveryTime(long deliveryTime) throws JMSException {ra_rpMessage.setJMSDeliveryTime(deliveryTime);}
	public <T> T getBody(Class<T> c) throws JMSException {return ra_rpMessage.getBody(c);}
	public boolean isBodyAssignableTo(Class c) throws JMSException {return ra_rpMessage.isBodyAssignableTo(c);}
  }


  private static final class MapMessageWrapper extends MapMessageBase {
	MapMessageWrapper(WrapperFactoryBase wrapperFactory, MapMessage rpMessage) {
	  super(wrapperFactory, rpMessage);
	}

	public long getJMSDeliveryTime() throws JMSException {return ra_rpMessage.getJMSDeliveryTime();}
	public void setJMSDeliveryTime(long deliveryTime) throws JMSException {ra_rpMessage.setJMSDeliveryTime(deliveryTime);}
	public <T> T getBody(Class<T> c) throws JMSException {return ra_rpMessage.getBody(c);}
	public boolean isBodyAssignableTo(Class c) throws JMSException {return ra_rpMessage.isBodyAssignableTo(c);}
  }


  /**
   * Its own TextMessage-typed field lets getText and setText reach the provider without a cast.
   */
  private static final class TextMessageWrapper extends MsgBase implements TextMessage {
	private final TextMessage ra_rpMessage;

	/**
	 * This is what unwrapMessage hands back for this wrapper.
	 */
	final Message ra_getRPMessage() {return ra_rpMessage;}

	TextMessageWrapper(WrapperFactoryBase wrapperFactory, TextMessage rpMessage) {
	  super(wrapperFactory);
	  // The null check runs only when Contract.preconditions is on.
	  if (Contract.preconditions)
		Contract.assertNotNull(rpMessage);
	  this.ra_rpMessage = rpMessage;
	}

	public String getText() throws JMSException {return ra_rpMessage.getText();}
	public void setText(String text) throws JMSException {ra_rpMessage.setText(text);}

	public long getJMSDeliveryTime() throws JMSException {return ra_rpMessage.getJMSDeliveryTime();}
	public void setJMSDeliveryTime(long deliveryTime) throws JMSException {ra_rpMessage.setJMSDeliveryTime(deliveryTime);}
	public <T> T getBody(Class<T> c) throws JMSException {return ra_rpMessage.getBody(c);}
	public boolean isBodyAssignableTo(Class c) throws JMSException {return ra_rpMessage.isBodyAssignableTo(c);}
  }



  ////////////////////////////////////////////////
  // Factory methods
  ////////////////////////////////////////////////

  Message wrapMessage(Message rpMessage) {
	// A new wrapper is made on every call and nothing is cached, so wrapping one provider message
	// twice gives two distinct wrappers.
	return new MessageWrapper(this, rpMessage);
  }


  MapMessage wrapMapMessage(MapMessage rpMessage) {
	return new MapMessageWrapper(this, rpMessage);
  }


  TextMessage wrapTextMessage(TextMessage rpMessage) {
	return new TextMessageWrapper(this, rpMessage);
  }


  /**
   * Topics and queues (temporary ones included) are wrapped by their kind;
   * a destination that is neither is refused.
   */
  DestinationBase wrapDestination(String group, Destination rpDestination) throws JMSException {
	// Topic is tested first, so a provider object that is both a Topic and a Queue becomes a
	// ResolvedTopic.
	if (rpDestination instanceof Topic)
	  return new ResolvedTopic(group, (Topic) rpDestination);
	if (rpDestination instanceof Queue)
	  return new ResolvedQueue(group, (Queue) rpDestination);
	// A null destination falls through to here and fails on getClass with a NullPointerException,
	// so callers such as wrapDestinationNoGroup test for null first.
	throw new JMSException("unsupported destination type " + rpDestination.getClass().getName());
  }
}
