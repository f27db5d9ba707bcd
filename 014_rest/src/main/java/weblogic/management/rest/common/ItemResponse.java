/*
 * Extends the response envelope with a single "item" object in the body, which starts empty and
 * can be replaced.
 */
package weblogic.management.rest.common;

import org.codehaus.jettison.json.JSONObject;

import weblogic.management.rest.utils.JsonUtils;

public class ItemResponse extends BaseResponse
{
    private JSONObject item;
    
    public ItemResponse()
    {
        super();
        this.item = new JSONObject();
        JsonUtils.put(this.body, "item", this.item);
    }

    public JSONObject getItem()
    {
        return item;
    }

    public void setItem(JSONObject item)
    {
        this.item = item;
        // The body must be re-put, because reassigning the field alone leaves the body holding the
        // previous object.
        JsonUtils.put(this.body, "item", this.item);
    }
    
}
