/*
 * Holds one clone entry of a save set, bound by JAXB to the SaveSetClone type in urn:quariren. It
 * carries an id, a BackupType, an optional access host and error text, an accessibility flag, an
 * optional SaveSetVolumeArray of volumes, and any trailing unknown elements. JAXB reads and writes
 * the fields directly, in the propOrder sequence, so the accessors serve application code only and
 * are not called while unmarshalling. The volume entries are reached through
 * getArray().getVolumes(), and extra elements through getAny().
 */
package quariren;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SaveSetClone complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="SaveSetClone">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cloneId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="backupType" type="{urn:quariren}BackupType"/>
 *         &lt;element name="accessHost" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="accessible" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="array" type="{urn:quariren}SaveSetVolumeArray" minOccurs="0"/>
 *         &lt;element name="errorMsg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "SaveSetClone", propOrder = {
    "cloneId",
    "backupType",
    "accessHost",
    "accessible",
    "array",
    "errorMsg",
    "any"
})
public class SaveSetClone {

    // Primitive, so it is always written and an absent element unmarshals as 0; a zero id cannot
    // be told apart from a missing one.
    protected long cloneId;
    // Marked required but not nillable, so a null value here is left out when marshalling instead
    // of being written as nil.
    @XmlElement(required = true)
    protected BackupType backupType;
    // Wrapped in JAXBElement so three states survive a round trip: a null field writes no
    // accessHost element, a wrapper with a value writes it, and a wrapper marked nil writes an
    // xsi:nil element. The element's name and namespace are taken from the JAXBElement itself when
    // marshalling.
    @XmlElementRef(name = "accessHost", namespace = "urn:quariren", type = JAXBElement.class, required = false)
    protected JAXBElement<String> accessHost;
    // Primitive like cloneId: it reads as false when the element is missing, and it is always
    // emitted.
    protected boolean accessible;
    // A null field writes no array element; an array whose volume list is empty writes an empty
    // array element.
    protected SaveSetVolumeArray array;
    // Same null, value and nil handling as accessHost.
    @XmlElementRef(name = "errorMsg", namespace = "urn:quariren", type = JAXBElement.class, required = false)
    protected JAXBElement<String> errorMsg;
    // Catches every element after errorMsg that matches no named field. With lax set, elements
    // whose name the JAXBContext knows become their bound objects and the rest stay DOM elements;
    // all are written back last, in list order.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the cloneId property.
     * 
     */
    public long getCloneId() {
        return cloneId;
    }

    /**
     * Sets the value of the cloneId property.
     * 
     */
    public void setCloneId(long value) {
        this.cloneId = value;
    }

    /**
     * Gets the value of the backupType property.
     * 
     * @return
     *     possible object is
     *     {@link BackupType }
     *     
     */
    public BackupType getBackupType() {
        return backupType;
    }

    /**
     * Sets the value of the backupType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BackupType }
     *     
     */
    public void setBackupType(BackupType value) {
        this.backupType = value;
    }

    /**
     * Gets the value of the accessHost property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAccessHost() {
        // Returns null when the element was absent and a JAXBElement whose isNil() is true when it
        // was sent as nil, so both cases need checking before getValue().
        return accessHost;
    }

    /**
     * Sets the value of the accessHost property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAccessHost(JAXBElement<String> value) {
        // Passing null drops the element from the output entirely.
        this.accessHost = value;
    }

    /**
     * Gets the value of the accessible property.
     * 
     */
    public boolean isAccessible() {
        return accessible;
    }

    /**
     * Sets the value of the accessible property.
     * 
     */
    public void setAccessible(boolean value) {
        this.accessible = value;
    }

    /**
     * Gets the value of the array property.
     * 
     * @return
     *     possible object is
     *     {@link SaveSetVolumeArray }
     *     
     */
    public SaveSetVolumeArray getArray() {
        return array;
    }

    /**
     * Sets the value of the array property.
     * 
     * @param value
     *     allowed object is
     *     {@link SaveSetVolumeArray }
     *     
     */
    public void setArray(SaveSetVolumeArray value) {
        this.array = value;
    }

    /**
     * Gets the value of the errorMsg property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getErrorMsg() {
        return errorMsg;
    }

    /**
     * Sets the value of the errorMsg property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setErrorMsg(JAXBElement<String> value) {
        this.errorMsg = value;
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
        // Created on first access so callers never get null; an empty list marshals to no extra
        // elements, the same as a null field.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
