/*
 * Turns a JSON tree into one HTML string by recursion: toHTML wraps the page, and value picks a
 * rendering by each node's type, so tables and lists nest as deep as the JSON does. Every key and
 * scalar goes through XmlUtils.escape.
 */
package weblogic.management.rest.utils;

import java.util.Iterator;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/**
 * Renders a JSON response envelope as an HTML page: an object is a table of its members, an array
 * an ordered list of its entries.
 */
public class HtmlUtils {

    public static String toHTML(JSONObject response) {
        StringBuilder sb = new StringBuilder("<html><body>");
        value(sb, response);
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * Appends to the shared builder instead of returning strings, so the whole page is built in a
     * single buffer.
     */
    private static void value(StringBuilder sb, Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject)value;
            sb.append("<table border='1'>");
            for (Iterator<?> keys = object.keys(); keys.hasNext();) {
                String key = (String)keys.next();
                sb.append("<tr><th>").append(XmlUtils.escape(key)).append("</th><td>");
                value(sb, object.opt(key));
                sb.append("</td></tr>");
            }
            sb.append("</table>");
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray)value;
            sb.append("<ol>");
            for (int i = 0; i < array.length(); i++) {
                sb.append("<li>");
                value(sb, array.opt(i));
                sb.append("</li>");
            }
            sb.append("</ol>");
        } else if (value != null && value != JSONObject.NULL) {
            sb.append(XmlUtils.escape(String.valueOf(value)));
        }
    }
}
