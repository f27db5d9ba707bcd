package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.TextMessage;
import javax.resource.ResourceException;

/**
 * Wrapping and unwrapping of provider objects, and the running of JMS
 * operations for the resource-adapter interfaces.
 */
final class RAUtils {

  /**
   * Runs <code>op</code>; any failure leaves as a ResourceException naming
   * the operation, with the JMS error code when there is one.
   */
  static Object doJMSOp(String opName, JMSOp op) throws ResourceException {
	try {
	  return op.run();
	} catch (Exception e) {
	  ResourceException re = new ResourceException(opName + ": " + e, e);
	  if (e instanceof JMSException)
		re.setErrorCode(((JMSException) e).getErrorCode());
	  throw re;
	}
  }


  /**
   * Wraps a provider destination that belongs to no destination group;
   * null stays null.
   */
  static Destination wrapDestinationNoGroup(
	  WrapperFactoryBase wrapperFactory, Destination rpDestination, Events events)
	throws JMSException
  {
	if (rpDestination == null)
	  return null;
	return wrapperFactory.wrapDestination(null, rpDestination);
  }


  /**
   * Gives the provider destination of an adapter destination; null stays
   * null and a destination of any other origin is refused.
   */
  static Destination acceptAndUnwrap(Destination destination) throws JMSException {
	if (destination == null)
	  return null;
	if (!(destination instanceof DestinationBase))
	  throw new JMSException("expected GJRA destination, got foreign destination " + destination);
	return ((DestinationBase) destination).ra_getRPDestination();
  }


  /**
   * Gives the provider message of an adapter message; any other message
   * (a foreign one, as JMS allows) is passed on as it is.
   */
  static Message unwrapMessage(Message message) {
	if (message instanceof MsgBase)
	  return ((MsgBase) message).ra_getRPMessage();
	return message;
  }


  /**
   * Wraps a provider message by its type; null stays null.
   */
  static Message wrapMessage(WrapperFactoryBase wrapperFactory, Message rpMessage) {
	if (rpMessage == null)
	  return null;
	if (rpMessage instanceof TextMessage)
	  return wrapperFactory.wrapTextMessage((TextMessage) rpMessage);
	if (rpMessage instanceof MapMessage)
	  return wrapperFactory.wrapMapMessage((MapMessage) rpMessage);
	return wrapperFactory.wrapMessage(rpMessage);
  }


  private RAUtils() {}
}
