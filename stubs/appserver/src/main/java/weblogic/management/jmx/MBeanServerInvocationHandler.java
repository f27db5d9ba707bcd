/*
 * Stand-in for the application server's JMX proxy factory: makes a proxy of a registered MBean
 * through a connection, typed by the management interface the MBean declares.
 */
package weblogic.management.jmx;

import java.io.IOException;

import javax.management.JMException;
import javax.management.JMX;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

public class MBeanServerInvocationHandler
{
    /**
     * The interface is the one named by the "interfaceClassName" field of the MBean's descriptor.
     * An MBean that is not registered makes this throw InstanceNotFoundException.
     */
    public static Object newProxyInstance(MBeanServerConnection connection, ObjectName objectName)
        throws IOException, JMException, ClassNotFoundException
    {
        MBeanInfo info = connection.getMBeanInfo(objectName);
        String interfaceName = (String)info.getDescriptor().getFieldValue("interfaceClassName");
        if (interfaceName == null)
        {
            throw new ClassNotFoundException("no management interface declared by " + objectName);
        }
        Class<?> iface = Class.forName(interfaceName, false, MBeanServerInvocationHandler.class.getClassLoader());
        return JMX.newMBeanProxy(connection, objectName, iface);
    }
}
