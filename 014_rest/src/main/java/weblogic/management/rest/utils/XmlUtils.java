package weblogic.management.rest.utils;

import java.util.Iterator;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/**
 * Renders a JSON response envelope as XML: the envelope is the element "response", each member an
 * element of its name, each array entry an element "item"; JSON null is an empty element.
 */
public class XmlUtils {

    public static String toXML(JSONObject response) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        element(sb, "response", response);
        return sb.toString();
    }

    private static void element(StringBuilder sb, String name, Object value) {
        if (value == null || value == JSONObject.NULL) {
            sb.append('<').append(name).append("/>");
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject)value;
            for (Iterator<?> keys = object.keys(); keys.hasNext();) {
                String key = (String)keys.next();
                element(sb, key, object.opt(key));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray)value;
            for (int i = 0; i < array.length(); i++) {
                element(sb, "item", array.opt(i));
            }
        } else {
            sb.append(escape(String.valueOf(value)));
        }
        sb.append("</").append(name).append('>');
    }

    /**
     * Escapes the characters that XML and HTML text and attribute values reserve.
     */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
