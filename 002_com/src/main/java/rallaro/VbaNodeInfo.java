/*
 * Carries node connection settings bound by JAXB to VbaNodeInfo in urn:rallaro: a client name, an
 * EBR user name and password, a web service port with credentials, and a vCenterHost with its port
 * and credentials. It matches the quariren class of the same name except for the two EBR fields
 * placed right after clientName, so one cannot stand in for the other without changing the XML.
 * JAXB works on the fields directly in the propOrder sequence, and there is no any list for
 * unknown elements.
 */
package rallaro;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VbaNodeInfo complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="VbaNodeInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EBRUserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EBRPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="webSvcPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="webSvcUserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="webSvcUserPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="vCenterHost" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="vCenterSvcPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="vCenterSvcUserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="vCenterSvcPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VbaNodeInfo", propOrder = {
    "clientName",
    "ebrUserName",
    "ebrPassword",
    "webSvcPort",
    "webSvcUserName",
    "webSvcUserPassword",
    "vCenterHost",
    "vCenterSvcPort",
    "vCenterSvcUserName",
    "vCenterSvcPassword"
})
public class VbaNodeInfo {

    // Required and nillable: null is marshalled as an xsi:nil element and read back as null.
    @XmlElement(required = true, nillable = true)
    protected String clientName;
    // The XML element is EBRUserName while the field is ebrUserName. propOrder must list the field
    // name, so renaming either side means keeping the name attribute and propOrder in step.
    @XmlElement(name = "EBRUserName", required = true, nillable = true)
    protected String ebrUserName;
    // Same name mapping as ebrUserName: the element is EBRPassword and the field is ebrPassword.
    // The value is written exactly as set, and null becomes an xsi:nil element.
    @XmlElement(name = "EBRPassword", required = true, nillable = true)
    protected String ebrPassword;
    // Plain int with no range check; it is 0 when absent and is always written.
    protected int webSvcPort;
    // Same nil handling as clientName.
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserName;
    // Written exactly as set; null gives an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserPassword;
    // The element name is taken from the field, vCenterHost; under field access the getVCenterHost
    // accessor name plays no part.
    @XmlElement(required = true, nillable = true)
    protected String vCenterHost;
    // Same as webSvcPort: unchecked, and 0 when missing.
    protected int vCenterSvcPort;
    // Same nil handling as the other strings.
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcUserName;
    // Written exactly as set; null gives an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcPassword;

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
     * Gets the value of the ebrUserName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEBRUserName() {
        // The accessor names differ from the field name but are not used for binding, so renaming
        // them does not change the XML.
        return ebrUserName;
    }

    /**
     * Sets the value of the ebrUserName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEBRUserName(String value) {
        this.ebrUserName = value;
    }

    /**
     * Gets the value of the ebrPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEBRPassword() {
        return ebrPassword;
    }

    /**
     * Sets the value of the ebrPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEBRPassword(String value) {
        this.ebrPassword = value;
    }

    /**
     * Gets the value of the webSvcPort property.
     * 
     */
    public int getWebSvcPort() {
        return webSvcPort;
    }

    /**
     * Sets the value of the webSvcPort property.
     * 
     */
    public void setWebSvcPort(int value) {
        this.webSvcPort = value;
    }

    /**
     * Gets the value of the webSvcUserName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebSvcUserName() {
        return webSvcUserName;
    }

    /**
     * Sets the value of the webSvcUserName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebSvcUserName(String value) {
        this.webSvcUserName = value;
    }

    /**
     * Gets the value of the webSvcUserPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebSvcUserPassword() {
        return webSvcUserPassword;
    }

    /**
     * Sets the value of the webSvcUserPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebSvcUserPassword(String value) {
        this.webSvcUserPassword = value;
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
     * Gets the value of the vCenterSvcPort property.
     * 
     */
    public int getVCenterSvcPort() {
        return vCenterSvcPort;
    }

    /**
     * Sets the value of the vCenterSvcPort property.
     * 
     */
    public void setVCenterSvcPort(int value) {
        this.vCenterSvcPort = value;
    }

    /**
     * Gets the value of the vCenterSvcUserName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVCenterSvcUserName() {
        return vCenterSvcUserName;
    }

    /**
     * Sets the value of the vCenterSvcUserName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVCenterSvcUserName(String value) {
        this.vCenterSvcUserName = value;
    }

    /**
     * Gets the value of the vCenterSvcPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVCenterSvcPassword() {
        return vCenterSvcPassword;
    }

    /**
     * Sets the value of the vCenterSvcPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVCenterSvcPassword(String value) {
        this.vCenterSvcPassword = value;
    }

}
