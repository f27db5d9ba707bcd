package weblogic.management.rest.utils;

import java.lang.reflect.Method;

import javax.management.JMX;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

import org.codehaus.jettison.json.JSONObject;

import weblogic.health.HealthState;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.standin.MBeanServers;

/**
 * Access to the domain's management beans for the resources, and the copying of bean attributes
 * into JSON items.
 */
public class MBeanUtils {

    /**
     * The domain runtime service is looked up once per request and kept as a request attribute.
     */
    private static final String SERVICE_ATTRIBUTE = MBeanUtils.class.getName() + ".domainRuntimeService";

    private static final ObjectName SERVICE_NAME;
    static {
        try {
            SERVICE_NAME = new ObjectName(DomainRuntimeServiceMBean.OBJECT_NAME);
        } catch (MalformedObjectNameException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The runtime MBean server of the server this webapp runs in.
     */
    public static MBeanServerConnection getRuntimeMSConn() {
        return MBeanServers.getRuntimeMBeanServer();
    }

    /**
     * The domain runtime MBean server, which reaches every server of the domain.
     */
    public static MBeanServerConnection getDomainRuntimeMSConn() {
        return MBeanServers.getDomainRuntimeMBeanServer();
    }

    public static DomainRuntimeServiceMBean getDomainRuntimeService(HttpServletRequest request) {
        DomainRuntimeServiceMBean service = (DomainRuntimeServiceMBean)request.getAttribute(SERVICE_ATTRIBUTE);
        if (service == null) {
            service = JMX.newMBeanProxy(getDomainRuntimeMSConn(), SERVICE_NAME, DomainRuntimeServiceMBean.class);
            request.setAttribute(SERVICE_ATTRIBUTE, service);
        }
        return service;
    }

    public static DomainMBean getDomain(HttpServletRequest request) {
        return getDomainRuntimeService(request).getDomainConfiguration();
    }

    /**
     * The runtimes of the running servers; a server that is not running has none.
     */
    public static ServerRuntimeMBean[] getServerRuntimes(HttpServletRequest request) {
        return getDomainRuntimeService(request).getServerRuntimes();
    }

    /**
     * Null when the server is not running.
     */
    public static ServerRuntimeMBean getServerRuntime(HttpServletRequest request, String serverName) {
        return getDomainRuntimeService(request).lookupServerRuntime(serverName);
    }

    /**
     * Null when the server is not configured.
     */
    public static ServerLifeCycleRuntimeMBean getServerLifeCycleRuntime(HttpServletRequest request, String serverName) {
        return getDomainRuntimeService(request).getDomainRuntime().lookupServerLifeCycleRuntime(serverName);
    }

    /**
     * The worst of the server's own health and the health of the applications running on it.
     */
    public static HealthState getIntegratedHealthState(HttpServletRequest request, ServerRuntimeMBean serverRuntime) {
        HealthState health = serverRuntime.getHealthState();
        for (ApplicationRuntimeMBean appRuntime : serverRuntime.getApplicationRuntimes()) {
            health = worst(health, appRuntime.getHealthState());
        }
        return health;
    }

    /**
     * The worse of two states (the larger state code); a null state counts as unknown and loses.
     */
    public static HealthState worst(HealthState a, HealthState b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return (b.getState() > a.getState()) ? b : a;
    }

    /**
     * Copies one attribute into item under the same name.
     */
    public static void fetchProperty(JSONObject item, Object bean, String property) throws Exception {
        fetchProperty(item, bean, property, property);
    }

    /**
     * Copies the bean's attribute into item under key. The attribute is read by its getter
     * ("get" or "is" and the attribute name with its first letter in upper case, so "oSName" is
     * read by getOSName). A bean value is shown by its name, a health state by its state name.
     */
    public static void fetchProperty(JSONObject item, Object bean, String key, String attribute) throws Exception {
        Object value = getter(bean, attribute).invoke(bean);
        if (value instanceof WebLogicMBean) {
            value = ((WebLogicMBean)value).getName();
        } else if (value instanceof HealthState) {
            value = HealthState.mapToString(((HealthState)value).getState());
        }
        JsonUtils.put(item, key, value);
    }

    public static void fetchProperties(JSONObject item, Object bean, String[] properties) throws Exception {
        for (String property : properties) {
            fetchProperty(item, bean, property);
        }
    }

    /**
     * Looks the getter up on the bean's public interfaces first, since a proxy's own class may not
     * be accessible.
     */
    private static Method getter(Object bean, String attribute) throws NoSuchMethodException {
        String name = Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1);
        for (Class<?> iface : bean.getClass().getInterfaces()) {
            for (String prefix : new String[] { "get", "is" }) {
                try {
                    return iface.getMethod(prefix + name);
                } catch (NoSuchMethodException e) {
                    // try the next form
                }
            }
        }
        try {
            return bean.getClass().getMethod("get" + name);
        } catch (NoSuchMethodException e) {
            return bean.getClass().getMethod("is" + name);
        }
    }
}
