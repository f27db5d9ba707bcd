package weblogic.wsee.wsdl;

/**
 * Stand-in for the application server's WSDL error: a WSDL extension element that can't be read.
 */
public class WsdlException extends Exception {
    private static final long serialVersionUID = 1L;

    public WsdlException(String message, Throwable cause) {
        super(message, cause);
    }
}
