/**
 * Every class in this package binds into urn:rallaro, with local elements namespace-qualified.
 */
@XmlSchema(namespace = "urn:rallaro", elementFormDefault = XmlNsForm.QUALIFIED)
package com.emc.nw.clientV2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
