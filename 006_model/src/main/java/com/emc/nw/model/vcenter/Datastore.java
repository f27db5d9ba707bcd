/*
 * Wraps a list of datastore names so that JAXB can bind a parent element holding repeated
 * <datastore> text elements; Vm uses it for its datastores field.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datastore", propOrder = {
     "datastores"   
})
public class Datastore
{
    // Each string is one <datastore> element, and the list stays null when none appear.
    @XmlElement(name = "datastore")
    private List<String> datastores;

    public List<String> getDatastores ()
    {
        return datastores;
    }

    public void setDatastore (List<String> datastore)
    {
        this.datastores = datastore;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [datastore = "+datastores+"]";
    }
}
