/*
 * Extends the response envelope with an "items" array inside the body, so items can be appended
 * and later found by their "name" string.
 */
package weblogic.management.rest.common;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import weblogic.management.rest.utils.JsonUtils;

public class CollectionResponse extends BaseResponse
{
    private JSONArray items;
    
    public CollectionResponse()
    {
        super();
        this.items = new JSONArray();
        JsonUtils.put(this.body, "items", this.items);
    }
    
    public void addItem(JSONObject item)
    {
        this.items.put(item);
    }
    
    /**
     * Scans in insertion order and returns the first item whose "name" equals the argument, or
     * null if none match. An item without a "name" key makes getString throw JSONException, and
     * that item is skipped.
     */
    public JSONObject getItem(String name)
    {
        for (int i=0; i<this.items.length(); i++)
        {
            JSONObject item;
            try
            {
                item = (JSONObject)this.items.get(i);
                if (name.equals(item.getString("name")))
                {
                    return item;
                }
            }
            catch (JSONException e)
            {
                continue;
            }
        }
        return null;
    }
}
