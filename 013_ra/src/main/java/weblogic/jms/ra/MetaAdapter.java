/*
 * Lists the server-specific services the adapter relies on. These are the MBean server, names
 * taken from the bootstrap context or the endpoint factory, and a way to switch off connection
 * sharing and reassociation on a connection manager.
 */
package weblogic.jms.ra;

import javax.management.MBeanServer;
import javax.resource.spi.BootstrapContext;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ResourceAdapterInternalException;
import javax.resource.spi.endpoint.MessageEndpointFactory;

interface MetaAdapter {	
	public MBeanServer getMBeanServer () throws
		ResourceAdapterInternalException;
	public String getApplicationName(BootstrapContext ctx);
	public String getConnectorName(BootstrapContext ctx);
	public String getEndpointName(MessageEndpointFactory mef);
	public void disableConnectionSharingAndReassociation(
		ConnectionManager mgr);
}
