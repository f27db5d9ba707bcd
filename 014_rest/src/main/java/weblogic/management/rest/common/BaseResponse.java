/*
 * Wraps a JSON envelope with a "body" object and a "messages" array, and renders the envelope as
 * JSON, XML or HTML. Subclasses put their content into the protected body. addMessage appends
 * severity and text entries to the messages array that the constructor placed in the envelope.
 */
package weblogic.management.rest.common;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import weblogic.management.rest.utils.HtmlUtils;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.XmlUtils;

public class BaseResponse
{
    /**
     * Top-level envelope; its "body" and "messages" keys are set only in the constructor.
     */
    private JSONObject response;
    protected JSONObject body;
    private JSONArray messages;
    
    public BaseResponse()
    {
        this.body = new JSONObject();
        this.messages = new JSONArray();
        this.response = new JSONObject();
        JsonUtils.put(response, "body", this.body);
        JsonUtils.put(response, "messages", this.messages);
    }
    
    /**
     * Each call appends one object with "severity" (the enum's toString) and "message" keys; a
     * null severity throws NullPointerException.
     */
    public void addMessage(MessageSeverity severity, String messageStr)
    {
        JSONObject message = new JSONObject();
        JsonUtils.put(message, "severity", severity.toString());
        JsonUtils.put(message, "message", messageStr);
        messages.put(message);
    }
    
    public String toJSON()
    {
        return response.toString();
    }
    
    public String toXML()
    {
        return XmlUtils.toXML(response);
    }
    
    public String toHTML()
    {
        return HtmlUtils.toHTML(response);
    }
}
