/*
 * Wraps the repeated VCenterClientRef entries for the VCenterClientRefArray type in urn:quariren,
 * with JAXB binding the field directly.
 */
package quariren;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VCenterClientRefArray complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="VCenterClientRefArray">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientRefs" type="{urn:quariren}VCenterClientRef" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VCenterClientRefArray", propOrder = {
    "clientRefs"
})
public class VCenterClientRefArray {

    // Each entry becomes its own clientRefs element, in list order, directly under the array
    // element. Duplicates are kept as separate elements, and an empty list writes an empty array
    // element.
    protected List<VCenterClientRef> clientRefs;

    /**
     * Gets the value of the clientRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VCenterClientRef }
     * 
     * 
     */
    public List<VCenterClientRef> getClientRefs() {
        // Created on demand so there is always a list to add to; with no setter, replacing the
        // contents means clearing and refilling this list.
        if (clientRefs == null) {
            clientRefs = new ArrayList<VCenterClientRef>();
        }
        return this.clientRefs;
    }

}
