/*
 * Wraps the list of SaveSetVolume entries that SaveSetClone.getArray() exposes, bound by JAXB to
 * SaveSetVolumeArray in urn:quariren.
 */
package quariren;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SaveSetVolumeArray complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="SaveSetVolumeArray">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="volumes" type="{urn:quariren}SaveSetVolume" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaveSetVolumeArray", propOrder = {
    "volumes"
})
public class SaveSetVolumeArray {

    // Each entry is written as its own volumes element directly inside the array element, in list
    // order and with no further wrapper; zero entries give an empty array element.
    protected List<SaveSetVolume> volumes;

    /**
     * Gets the value of the volumes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the volumes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVolumes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SaveSetVolume }
     * 
     * 
     */
    public List<SaveSetVolume> getVolumes() {
        // Built lazily so both unmarshalled and new objects return a usable list; a null field and
        // an empty list marshal the same way.
        if (volumes == null) {
            volumes = new ArrayList<SaveSetVolume>();
        }
        return this.volumes;
    }

}
