package weblogic.jms.ra;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.jms.JMSException;
import javax.resource.ResourceException;

/**
 * Event tracing of the adapter.  Each call into the adapter (IN_*) or out
 * to the JMS provider (OUT_*) is an event; when a listener watches it, the
 * call runs inside a Frame that reports its entry, its normal exit (leave)
 * or its failure (abort) to the listeners.
 */
final class Events {

  ////////////////////////////////////////////////
  // Event constants
  ////////////////////////////////////////////////

  static final int IN_LocalTransaction_begin = 0;
  static final int IN_LocalTransaction_commit = 1;
  static final int IN_LocalTransaction_rollback = 2;
  static final int IN_MessageListener_onMessage = 3;
  static final int OUT_Connection_getMetaData = 4;
  static final int OUT_Session_createConsumer = 5;
  static final int OUT_Session_createProducer = 6;
  static final int OUT_MessageListener_onMessage = 7;
  private static final int EVENT_COUNT = 8;



  /**
   * Receives the frames of the events it was added for.
   */
  interface Listener {
	void enter(Frame frame);
	void leave(Frame frame);
	void abort(Frame frame, Throwable t);
  }



  /**
   * One traced call: the event, the object it runs on and its arguments.
   */
  final class Frame {
	final int event;
	final Object self;
	final Object[] args;

	private Frame(int event, Object self, Object[] args) {
	  this.event = event;
	  this.self = self;
	  this.args = args;
	}

	void leave() {
	  for (Listener l : listeners[event])
		l.leave(this);
	}

	void abort(Throwable t) {
	  for (Listener l : listeners[event])
		l.abort(this, t);
	}
  }



  ////////////////////////////////////////////////
  // Variables
  ////////////////////////////////////////////////

  @SuppressWarnings("unchecked")
  private final CopyOnWriteArrayList<Listener>[] listeners = new CopyOnWriteArrayList[EVENT_COUNT];

  private static final Events global;

  /**
   * Read by InitUtils.forceInit; it is not a constant, so reading it runs
   * this class's static initializer, which sets it last.
   */
  static final boolean classInitializationComplete;

  static {
	global = new Events();
	classInitializationComplete = true;
  }


  private Events() {
	for (int i = 0; i < EVENT_COUNT; i++)
	  listeners[i] = new CopyOnWriteArrayList<Listener>();
  }


  static Events getGlobal() {return global;}



  ////////////////////////////////////////////////
  // Listeners and frames
  ////////////////////////////////////////////////

  void addListener(int event, Listener listener) {
	listeners[event].add(listener);
  }


  boolean anyListeners(int event) {
	return !listeners[event].isEmpty();
  }


  Frame enter(int event, Object self, Object... args) {
	Frame frame = new Frame(event, self, args);
	for (Listener l : listeners[event])
	  l.enter(frame);
	return frame;
  }



  ////////////////////////////////////////////////
  // Aborts: report the failure to the frame (if any) and give the
  //  exception the caller throws.
  ////////////////////////////////////////////////

  static ResourceException abortResourceException(Frame frame, Throwable t) {
	if (frame != null) frame.abort(t);
	if (t instanceof ResourceException)
	  return (ResourceException) t;
	ResourceException e = new ResourceException(t.toString(), t);
	if (t instanceof JMSException)
	  e.setErrorCode(((JMSException) t).getErrorCode());
	return e;
  }


  static RuntimeException abortRuntimeException(Frame frame, Throwable t) {
	if (frame != null) frame.abort(t);
	if (t instanceof RuntimeException)
	  return (RuntimeException) t;
	return new RuntimeException(t);
  }


  static JMSException abortJMSException(Frame frame, Throwable t) {
	if (frame != null) frame.abort(t);
	if (t instanceof JMSException)
	  return (JMSException) t;
	JMSException e = new JMSException(t.toString());
	if (t instanceof Exception)
	  Except.linkException(e, (Exception) t);
	else
	  e.initCause(t);
	return e;
  }
}
