package weblogic.wsee.wsdl;

/**
 * Stand-in for the application server's extensible WSDL element: it holds its extensions by key.
 */
public interface WsdlExtensible {

    /** The extension kept under that key, or null. */
    WsdlExtension getExtension(String key);
}
