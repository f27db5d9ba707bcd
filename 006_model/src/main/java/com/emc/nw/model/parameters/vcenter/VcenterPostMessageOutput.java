/*
 * An empty result body with no fields, annotated for JAXB and Jackson.
 */
package com.emc.nw.model.parameters.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
@XmlRootElement
public class VcenterPostMessageOutput {
}
