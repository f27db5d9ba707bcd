package weblogic.jms.ra;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.resource.spi.LocalTransactionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A physical connection to the JMS provider: the provider connection and
 * the provider session the adapter's session handle works on.  Outside a
 * local transaction that provider session acknowledges automatically; a
 * local transaction runs on a transacted one.  Each switch between the two
 * moves the handle's consumers and producers onto the new provider session.
 */
final class ManagedConnectionImpl {
  private static final Log log = LogFactory.getLog(ManagedConnectionImpl.class);

  static { InitUtils.forceInit(Events.classInitializationComplete); }
  static final Events events = Events.getGlobal();

  private final Connection rpConnection;
  private Session rpSession;
  private boolean inLocalTransaction;
  private SessionBase session;


  ManagedConnectionImpl(Connection rpConnection) {
	if (Contract.preconditions)
	  Contract.assertNotNull(rpConnection);
	this.rpConnection = rpConnection;
  }


  /**
   * The session handle of this connection, made on first use.
   */
  synchronized SessionBase getSession() {
	if (session == null)
	  session = new SessionBase(this);
	return session;
  }


  /**
   * The current provider session, opened on first use in the mode the
   * transaction state asks for.
   */
  synchronized Session getRPSession() throws JMSException {
	if (rpSession == null) {
	  rpSession =
		inLocalTransaction
		  ? rpConnection.createSession(true, Session.SESSION_TRANSACTED)
		  : rpConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}
	return rpSession;
  }



  ////////////////////////////////////////////////
  // Local transactions
  ////////////////////////////////////////////////

  void beginLocalTransaction() throws JMSException, LocalTransactionException {
	synchronized (this) {
	  if (inLocalTransaction)
		throw new LocalTransactionException("local transaction already begun");
	  inLocalTransaction = true;
	}
	switchRPSession();
  }


  void commitLocalTransaction() throws JMSException, LocalTransactionException {
	endLocalTransaction(true);
  }


  void rollbackLocalTransaction() throws JMSException, LocalTransactionException {
	endLocalTransaction(false);
  }


  private void endLocalTransaction(boolean commit) throws JMSException, LocalTransactionException {
	Session txSession;
	synchronized (this) {
	  if (!inLocalTransaction)
		throw new LocalTransactionException("no local transaction");
	  txSession = getRPSession();
	}
	try {
	  if (commit)
		txSession.commit();
	  else
		txSession.rollback();
	} finally {
	  synchronized (this) {
		inLocalTransaction = false;
	  }
	  switchRPSession();
	}
  }


  /**
   * Closes the current provider session (with it its consumers and
   * producers) and lets the session handle open the next one.
   */
  private void switchRPSession() throws JMSException {
	Session old;
	SessionBase handle;
	boolean transacted;
	synchronized (this) {
	  old = rpSession;
	  rpSession = null;
	  handle = session;
	  transacted = inLocalTransaction;
	}
	if (log.isDebugEnabled())
	  log.debug("switching provider session, local transaction: " + transacted);
	if (old != null)
	  old.close();
	if (handle != null)
	  handle.ra_reassociate();
  }
}
