package weblogic.wsee.wsdl;

/**
 * Stand-in for the application server's WSDL extension: the parsed form of extension elements of
 * one kind, kept on a WSDL element under its key.
 */
public interface WsdlExtension {

    String getKey();
}
