// Stand-in for javax.wbem.WBEMException (JSR 48 WBEM client API; no served jar): the error ids the callers test.
package javax.wbem;

public class WBEMException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int CIM_ERR_FAILED = 1;
    public static final int CIM_ERR_ACCESS_DENIED = 2;
    public static final int CIM_ERR_INVALID_NAMESPACE = 3;
    public static final int CIM_ERR_NOT_FOUND = 6;
    public static final int CIM_ERR_METHOD_NOT_AVAILABLE = 16;

    private final int id;

    public WBEMException(int id, String message) {
        this(id, message, null);
    }

    public WBEMException(int id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    public int getID() {
        return id;
    }
}
