/*
 * Stand-in for the application server's helpers that compiled pages call to set tag attributes.
 */
package weblogic.jsp.internal.jsp.utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

public final class JspRuntimeUtils {

    private JspRuntimeUtils() {
    }

    /**
     * Converts a literal attribute value to the type of the tag attribute it is set on.
     */
    public static Object convertType(Object value, Class type, String attributeName) throws JspException {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String s = value.toString();
        try {
            if (type == String.class) {
                return s;
            } else if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(s);
            } else if (type == Integer.class || type == int.class) {
                return Integer.valueOf(s.trim());
            } else if (type == Long.class || type == long.class) {
                return Long.valueOf(s.trim());
            } else if (type == Double.class || type == double.class) {
                return Double.valueOf(s.trim());
            }
        } catch (NumberFormatException e) {
            throw new JspException("Bad value '" + s + "' for attribute " + attributeName);
        }
        throw new JspException("Cannot convert '" + s + "' to " + type.getName() + " for attribute " + attributeName);
    }

    /**
     * A classic tag's parent must be a Tag: a simple tag parent is wrapped in an adapter.
     */
    public static void setParentForClassicTag(Tag tag, JspTag parent) {
        if (parent == null || parent instanceof Tag) {
            tag.setParent((Tag) parent);
        } else {
            tag.setParent(new TagAdapter((SimpleTag) parent));
        }
    }
}
