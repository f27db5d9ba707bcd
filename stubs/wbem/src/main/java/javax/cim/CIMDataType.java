// Stand-in for javax.cim.CIMDataType (JSR 48 WBEM client API; no served jar): the type constants the callers pass.
package javax.cim;

public class CIMDataType {

    public static final CIMDataType STRING_T = new CIMDataType("string");
    public static final CIMDataType UINT32_T = new CIMDataType("uint32");

    private final String name;

    private CIMDataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
