/*
 * Answers connector metadata queries for one managed connection by reading the provider name and
 * version from the JMS connection's metadata. Each lookup runs through RAUtils.doJMSOp under its
 * operation name. The connection limit and the user name are fixed answers and are not looked up.
 */
package weblogic.jms.ra;

import javax.jms.Connection;
import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionMetaData;

/**
 * Implementation of ManagedConnectionMetaData backed by the
 *  metadata of the underlying JMS connection.
 */ 
final class ManagedConnectionMetaDataImpl 
implements ManagedConnectionMetaData 
{
  private final Connection m_jmsconn;
  private final Events events;

  ManagedConnectionMetaDataImpl(Connection con, Events events) {
	m_jmsconn = con;
	this.events = events;
  }

  public synchronized java.lang.String getEISProductName() throws ResourceException {
	return (String) RAUtils.doJMSOp(
	  "getEISProductName", 
	  new JMSOp() {
		public Object run() throws Exception {
		  // The anonymous JMSOp captures m_jmsconn and events, and its return value is cast to
		  // String by the caller, so it must yield the provider name itself.
		  return Provider.getMetaData(
			events, m_jmsconn).getJMSProviderName();
		}
	  }
	);
  }

  public synchronized java.lang.String getEISProductVersion() throws ResourceException {
	return (String) RAUtils.doJMSOp(
	  "getEISProductVersion", 
	  new JMSOp() {
		public Object run() throws Exception {
		  return Provider.getMetaData(
			events, m_jmsconn).getProviderVersion();
		}
	  }
	);
  }

  public synchronized int getMaxConnections() throws ResourceException {
	return 0; // no known limit
  }

  public synchronized java.lang.String getUserName() throws ResourceException {
	// Null is reported for the user name whatever credentials the connection was opened with.
	return null;
  }
}
