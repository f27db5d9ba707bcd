/*
 * Registers the rallaro bound types with JAXB through @XmlRegistry, so a context built for this
 * package finds them, and provides plain factory methods for PolicyInfo and VbaNodeInfo.
 */
package rallaro;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the rallaro package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: rallaro
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PolicyInfo }
     * 
     */
    public PolicyInfo createPolicyInfo() {
        // Returns a new instance with default field values; nothing is filled in.
        return new PolicyInfo();
    }

    /**
     * Create an instance of {@link VbaNodeInfo }
     * 
     */
    public VbaNodeInfo createVbaNodeInfo() {
        // Returns the rallaro VbaNodeInfo, not the quariren class of the same name.
        return new VbaNodeInfo();
    }

}
