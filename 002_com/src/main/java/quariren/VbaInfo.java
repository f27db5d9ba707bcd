/*
 * Holds a client name and a vCenterHost string, bound by JAXB to VbaInfo in urn:quariren, with
 * room for trailing unknown elements. Unlike VbaNodeInfo in this package, it carries no ports or
 * credentials.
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
 * <p>Java class for VbaInfo complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="VbaInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="vCenterHost" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "VbaInfo", propOrder = {
    "clientName",
    "vCenterHost",
    "any"
})
public class VbaInfo {

    // Required and nillable, so null is written as an xsi:nil element rather than omitted, and a
    // nil element reads back as null.
    @XmlElement(required = true, nillable = true)
    protected String clientName;
    // With field access the element name comes from this field, giving vCenterHost, and the
    // getVCenterHost accessor name plays no part in the binding. Nil handling matches clientName.
    @XmlElement(required = true, nillable = true)
    protected String vCenterHost;
    // Gathers any elements after vCenterHost; lax mode binds those the JAXBContext knows and
    // leaves the rest as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the clientName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * Sets the value of the clientName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientName(String value) {
        this.clientName = value;
    }

    /**
     * Gets the value of the vCenterHost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVCenterHost() {
        return vCenterHost;
    }

    /**
     * Sets the value of the vCenterHost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVCenterHost(String value) {
        this.vCenterHost = value;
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
        // Lazily created so it never returns null; the list is live and shapes the marshalled
        // output.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
