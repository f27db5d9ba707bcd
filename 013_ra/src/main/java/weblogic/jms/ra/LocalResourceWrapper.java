/*
 * Exposes a managed connection's local transaction through the connector LocalTransaction contract
 * by forwarding begin, commit and rollback to the connection. Each call is reported to the event
 * hooks held statically on ManagedConnectionImpl. Every method follows the same frame pattern: it
 * opens a frame only when listeners exist, delegates, turns any failure into a ResourceException
 * tied to that frame, and leaves the frame on success.
 */
package weblogic.jms.ra;

import javax.resource.ResourceException;
import javax.resource.spi.LocalTransaction;

/**
 * A wrapper for direct control of local transactions.
 *
 */
class LocalResourceWrapper implements LocalTransaction {
  private final ManagedConnectionImpl managedConnection;

  LocalResourceWrapper(ManagedConnectionImpl managedConnection) {
	this.managedConnection = managedConnection;
  }

  public void begin() throws ResourceException {
	final Events events = ManagedConnectionImpl.events;
	// A frame is opened only when some listener watches this entry point; otherwise frame stays
	// null and the leave call below is skipped.
	Events.Frame frame =
	  events.anyListeners(Events.IN_LocalTransaction_begin)
		? events.enter(Events.IN_LocalTransaction_begin, this)
		: null;
	try {
	  managedConnection.beginLocalTransaction();
	} catch (Throwable t) {
	  // Any Throwable, runtime errors included, becomes a ResourceException, and frame may be null
	  // here when nobody is listening.
	  throw Events.abortResourceException(frame, t);
	}
	if (frame != null) frame.leave();
  }

  public void commit() throws ResourceException {
	final Events events = ManagedConnectionImpl.events;
	Events.Frame frame =
	  events.anyListeners(Events.IN_LocalTransaction_commit)
		? events.enter(Events.IN_LocalTransaction_commit, this)
		: null;
	try {
	  managedConnection.commitLocalTransaction();
	} catch (Throwable t) {
	  throw Events.abortResourceException(frame, t);
	}
	if (frame != null) frame.leave();
  }

  public void rollback() throws ResourceException {
	final Events events = ManagedConnectionImpl.events;
	Events.Frame frame =
	  events.anyListeners(Events.IN_LocalTransaction_rollback)
		? events.enter(Events.IN_LocalTransaction_rollback, this)
		: null;
	try {
	  managedConnection.rollbackLocalTransaction();
	} catch (Throwable t) {
	  throw Events.abortResourceException(frame, t);
	}
	if (frame != null) frame.leave();
  }

}
