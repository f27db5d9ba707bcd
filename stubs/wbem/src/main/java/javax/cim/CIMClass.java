// Stand-in for javax.cim.CIMClass (JSR 48 WBEM client API; no served jar): a class with its qualifiers.
package javax.cim;

public class CIMClass {

    private final CIMObjectPath path;
    private final CIMQualifier<?>[] qualifiers;

    public CIMClass(CIMObjectPath path, CIMQualifier<?>[] qualifiers) {
        this.path = path;
        this.qualifiers = qualifiers == null ? new CIMQualifier<?>[0] : qualifiers;
    }

    public CIMObjectPath getObjectPath() {
        return path;
    }

    public CIMQualifier<?> getQualifier(String name) {
        for (CIMQualifier<?> q : qualifiers) {
            if (q.getName().equalsIgnoreCase(name)) {
                return q;
            }
        }
        return null;
    }
}
