/*
 * Same shape as com.emc.nw.client.Attr: a key and a lazily created list of values, bound through
 * fields in key-then-values order.
 */
package quariren;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One named attribute of a VM, with its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attr", propOrder = {"key", "values"})
public class Attr
{
    protected String key;
    protected List<String> values;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public List<String> getValues()
    {
        // Never returns null; with no setter, values are added to this list.
        if (values == null)
        {
            values = new ArrayList<String>();
        }
        return this.values;
    }
}
