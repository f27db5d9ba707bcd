/*
 * Stand-in for the application server's evaluation of the EL expressions compiled pages keep as
 * text.
 */
package weblogic.servlet.jsp;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import weblogic.jsp.internal.jsp.JspFunctionMapper;

/**
 * Evaluates expressions made of text and ${a.b.c} parts: the first name is a scoped attribute
 * (page, request, session, application), each further name a bean property or map key.
 */
public final class ELHelper {

    private ELHelper() {
    }

    /**
     * The functionMapper argument is never used, so EL function calls such as ${fn:length(x)} are
     * not evaluated here, unlike JSP EL, which resolves them through the mapper.
     */
    public static Object evaluate(String expression, Class expectedType, PageContext pageContext,
            JspFunctionMapper functionMapper) throws JspException {
        int start = expression.indexOf("${");
        if (start == 0 && expression.indexOf('}') == expression.length() - 1) {
            return coerce(resolve(expression.substring(2, expression.length() - 1), pageContext), expectedType);
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        while (start != -1) {
            int end = expression.indexOf('}', start);
            if (end == -1) {
                throw new JspException("Unterminated expression: " + expression);
            }
            sb.append(expression, pos, start);
            sb.append((String) coerce(resolve(expression.substring(start + 2, end), pageContext), String.class));
            pos = end + 1;
            start = expression.indexOf("${", pos);
        }
        sb.append(expression.substring(pos));
        return coerce(sb.toString(), expectedType);
    }

    private static Object resolve(String path, PageContext pageContext) throws JspException {
        // Only dotted names are understood: JSP EL's operators, [] access and implicit objects
        // such as param or sessionScope are not, and are taken as plain path text.
        String[] names = path.trim().split("\\.");
        Object value = pageContext.findAttribute(names[0].trim());
        for (int i = 1; i < names.length && value != null; i++) {
            value = property(value, names[i].trim());
        }
        return value;
    }

    private static Object property(Object base, String name) throws JspException {
        if (base instanceof Map) {
            return ((Map) base).get(name);
        }
        try {
            BeanInfo info = Introspector.getBeanInfo(base.getClass());
            for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
                Method read = pd.getReadMethod();
                if (pd.getName().equals(name) && read != null) {
                    return read.invoke(base);
                }
            }
        } catch (IntrospectionException e) {
            throw new JspException(e);
        } catch (ReflectiveOperationException e) {
            throw new JspException(e);
        }
        throw new JspException("Property '" + name + "' not found on " + base.getClass().getName());
    }

    private static Object coerce(Object value, Class expectedType) throws JspException {
        if (expectedType == String.class) {
            return value == null ? "" : value.toString();
        }
        if (value == null || expectedType.isInstance(value)) {
            return value;
        }
        // JSP EL would convert such a value, for instance the string "5" to an Integer, where this
        // stub throws.
        throw new JspException("Cannot coerce " + value.getClass().getName() + " to " + expectedType.getName());
    }
}
