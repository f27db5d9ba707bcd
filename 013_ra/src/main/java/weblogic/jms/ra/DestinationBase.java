package weblogic.jms.ra;

import javax.jms.Destination;

/**
 * Wrapper for a provider destination, resolved in a destination group
 * (null when it belongs to none).
 */
abstract class DestinationBase implements Destination {
  final String group;

  abstract Destination ra_getRPDestination();


  DestinationBase(String group) {
	this.group = group;
  }


  public String toString() {
	return (group == null) ? String.valueOf(ra_getRPDestination()) : group + ":" + ra_getRPDestination();
  }
}
