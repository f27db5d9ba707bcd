/*
 * An options type with no fields, marshalled by JAXB as an empty element.
 */
package com.emc.nw.model.replication;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ReplicationOptions {

    @Override
    public String toString() {
        return "ReplicationOptions []";
    }
}
