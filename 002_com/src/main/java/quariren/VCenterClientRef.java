/*
 * Carries one client reference, bound by JAXB to VCenterClientRef in urn:quariren: the
 * clientMORef, clientType and fileName strings plus any trailing unknown elements.
 * VCenterClientRefArray groups these references, and JAXB reads and writes the fields directly in
 * the propOrder sequence.
 */
package quariren;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VCenterClientRef complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="VCenterClientRef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientMORef" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clientType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VCenterClientRef", propOrder = {
    "clientMORef",
    "clientType",
    "fileName",
    "any"
})
public class VCenterClientRef {

    // Required and nillable: null marshals as an empty xsi:nil element instead of being dropped,
    // and such an element reads back as null. The string is passed through unchanged, with no
    // format check.
    @XmlElement(required = true, nillable = true)
    protected String clientMORef;
    // Same nil handling as clientMORef.
    @XmlElement(required = true, nillable = true)
    protected String clientType;
    // Same nil handling; the value is only a string and is not checked as a path.
    @XmlElement(required = true, nillable = true)
    protected String fileName;
    // Collects the elements after fileName that match no field; lax mode binds those the
    // JAXBContext knows and keeps the others as DOM elements, which are written back last.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the clientMORef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientMORef() {
        return clientMORef;
    }

    /**
     * Sets the value of the clientMORef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientMORef(String value) {
        this.clientMORef = value;
    }

    /**
     * Gets the value of the clientType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * Sets the value of the clientType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientType(String value) {
        this.clientType = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // Lazy creation means this never returns null; changes to the returned list change what is
        // marshalled.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
