/*
 * Stand-in for the management beans of the application server's domain: one in-memory bean of any
 * management interface, made as a dynamic proxy over a map of attribute values. "getX"/"isX" read
 * attribute X, "setX" writes it, "lookupX(name)" finds the child of that name in attribute "Xs";
 * any other method goes to the bean's operations object, which must declare it.
 */
package weblogic.management.standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import weblogic.management.WebLogicMBean;

public class StandInBean implements InvocationHandler
{
    private final Class<?> type;
    private final WebLogicMBean parent;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private Object operations;

    private StandInBean(Class<?> type, WebLogicMBean parent)
    {
        this.type = type;
        this.parent = parent;
    }

    /**
     * A new bean of the given interface, under parent (null for a root), named name.
     */
    public static <T> T create(Class<T> type, WebLogicMBean parent, String name)
    {
        StandInBean handler = new StandInBean(type, parent);
        handler.set("Name", name);
        return type.cast(Proxy.newProxyInstance(StandInBean.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    /**
     * The handler behind a bean made by create.
     */
    public static StandInBean of(Object bean)
    {
        return (StandInBean)Proxy.getInvocationHandler(bean);
    }

    public Class<?> getType()
    {
        return type;
    }

    public WebLogicMBean getParent()
    {
        return parent;
    }

    public StandInBean set(String attribute, Object value)
    {
        attributes.put(attribute, value);
        return this;
    }

    public Object get(String attribute)
    {
        return attributes.get(attribute);
    }

    /**
     * Appends a child to a list-valued attribute, which the getter returns as an array.
     */
    @SuppressWarnings("unchecked")
    public StandInBean add(String attribute, Object child)
    {
        synchronized (attributes)
        {
            List<Object> list = (List<Object>)attributes.get(attribute);
            if (list == null)
            {
                list = new CopyOnWriteArrayList<Object>();
                attributes.put(attribute, list);
            }
            list.add(child);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public boolean remove(String attribute, Object child)
    {
        List<Object> list = (List<Object>)attributes.get(attribute);
        return list != null && list.remove(child);
    }

    public StandInBean setOperations(Object operations)
    {
        this.operations = operations;
        return this;
    }

    /**
     * The beans held in this bean's attributes, one level down.
     */
    public List<WebLogicMBean> getChildren()
    {
        List<WebLogicMBean> children = new ArrayList<WebLogicMBean>();
        synchronized (attributes)
        {
            for (Object value : attributes.values())
            {
                if (value instanceof WebLogicMBean)
                {
                    children.add((WebLogicMBean)value);
                }
                else if (value instanceof List)
                {
                    for (Object item : (List<?>)value)
                    {
                        if (item instanceof WebLogicMBean)
                        {
                            children.add((WebLogicMBean)item);
                        }
                    }
                }
            }
        }
        return children;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        String name = method.getName();
        int argc = (args == null) ? 0 : args.length;
        if (operations != null && method.getDeclaringClass() != Object.class)
        {
            try
            {
                Method op = operations.getClass().getMethod(name, method.getParameterTypes());
                return op.invoke(operations, args);
            }
            catch (NoSuchMethodException e)
            {
                // not an operation: an attribute
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
        }
        if (name.equals("getParent") && argc == 0)
        {
            return parent;
        }
        if (name.equals("equals") && argc == 1)
        {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && argc == 0)
        {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString") && argc == 0)
        {
            return type.getSimpleName() + "[" + get("Name") + "]";
        }
        if (name.startsWith("get") && argc == 0)
        {
            return value(get(name.substring(3)), method.getReturnType());
        }
        if (name.startsWith("is") && argc == 0)
        {
            return value(get(name.substring(2)), method.getReturnType());
        }
        if (name.startsWith("set") && argc == 1)
        {
            set(name.substring(3), args[0]);
            return null;
        }
        if (name.startsWith("lookup") && argc == 1)
        {
            Object list = get(name.substring(6) + "s");
            if (list instanceof List)
            {
                for (Object item : (List<?>)list)
                {
                    if (((WebLogicMBean)item).getName().equals(args[0]))
                    {
                        return item;
                    }
                }
            }
            return null;
        }
        throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
    }

    /**
     * A list becomes an array of the return type; a missing value of a primitive type is its zero.
     */
    private static Object value(Object stored, Class<?> returnType)
    {
        if (returnType.isArray())
        {
            List<?> list = (stored == null) ? Collections.emptyList() : (List<?>)stored;
            Object array = Array.newInstance(returnType.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++)
            {
                Array.set(array, i, list.get(i));
            }
            return array;
        }
        if (stored == null && returnType.isPrimitive())
        {
            if (returnType == boolean.class)
            {
                return Boolean.FALSE;
            }
            return Array.get(Array.newInstance(returnType, 1), 0);
        }
        return stored;
    }
}
