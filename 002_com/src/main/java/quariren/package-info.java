/**
 * Puts every element bound in this package into the urn:quariren namespace, qualified.
 */
@XmlSchema(namespace = "urn:quariren", elementFormDefault = XmlNsForm.QUALIFIED)
package quariren;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
