/**
 * Places every element bound in this package in the urn:rallaro namespace, qualified.
 */
@XmlSchema(namespace = "urn:rallaro", elementFormDefault = XmlNsForm.QUALIFIED)
package rallaro;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
