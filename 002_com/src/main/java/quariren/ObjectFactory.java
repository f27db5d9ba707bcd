package quariren;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the quariren bound types and of the optional string elements of SaveSetClone.
 * VbaNodeInfo, VmInfo and Attr have no factory method here: com.emc.nw.client binds types of the
 * same names in urn:quariren, and a binding context may hold only one class per type name.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SaveSetCloneAccessHost_QNAME = new QName("urn:quariren", "accessHost");
    private final static QName _SaveSetCloneErrorMsg_QNAME = new QName("urn:quariren", "errorMsg");

    public ObjectFactory() {
    }

    public VbaInfo createVbaInfo() {
        return new VbaInfo();
    }

    public VCenterClientRef createVCenterClientRef() {
        return new VCenterClientRef();
    }

    public VCenterClientRefArray createVCenterClientRefArray() {
        return new VCenterClientRefArray();
    }

    public SaveSetClone createSaveSetClone() {
        return new SaveSetClone();
    }

    public SaveSetVolume createSaveSetVolume() {
        return new SaveSetVolume();
    }

    public SaveSetVolumeArray createSaveSetVolumeArray() {
        return new SaveSetVolumeArray();
    }

    @XmlElementDecl(namespace = "urn:quariren", name = "accessHost", scope = SaveSetClone.class)
    public JAXBElement<String> createSaveSetCloneAccessHost(String value) {
        return new JAXBElement<String>(_SaveSetCloneAccessHost_QNAME, String.class, SaveSetClone.class, value);
    }

    @XmlElementDecl(namespace = "urn:quariren", name = "errorMsg", scope = SaveSetClone.class)
    public JAXBElement<String> createSaveSetCloneErrorMsg(String value) {
        return new JAXBElement<String>(_SaveSetCloneErrorMsg_QNAME, String.class, SaveSetClone.class, value);
    }

}
