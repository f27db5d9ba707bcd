/*
 * Holds a non-null provider topic under a destination group, gives it back for unwrapping and
 * reads the topic name from it on every call.
 */
package weblogic.jms.ra;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Topic;

/**
 * A provider topic, wrapped.
 */
final class ResolvedTopic extends DestinationBase implements Topic {
  private final Topic rpTopic;

  final Destination ra_getRPDestination() {return rpTopic;}


  ResolvedTopic(String group, Topic rpTopic) {
	super(group);
	if (Contract.preconditions)
	  Contract.assertNotNull(rpTopic);
	this.rpTopic = rpTopic;
  }


  public String getTopicName() throws JMSException {
	return rpTopic.getTopicName();
  }
}
