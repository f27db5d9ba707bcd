/*
 * Holds a non-null provider queue under a destination group, gives it back for unwrapping and
 * reads the queue name from it on every call.
 */
package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Queue;

/**
 * A provider queue, wrapped.
 */
final class ResolvedQueue extends DestinationBase implements Queue {
  private final Queue rpQueue;

  final Destination ra_getRPDestination() {return rpQueue;}


  ResolvedQueue(String group, Queue rpQueue) {
	super(group);
	if (Contract.preconditions)
	  Contract.assertNotNull(rpQueue);
	this.rpQueue = rpQueue;
  }


  public String getQueueName() throws JMSException {
	return rpQueue.getQueueName();
  }
}
