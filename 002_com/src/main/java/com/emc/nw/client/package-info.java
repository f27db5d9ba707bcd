/**
 * Every class in this package binds into urn:quariren, with local elements namespace-qualified.
 */
@XmlSchema(namespace = "urn:quariren", elementFormDefault = XmlNsForm.QUALIFIED)
package com.emc.nw.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
