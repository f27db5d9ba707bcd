// Stand-in for javax.cim.CIMInstance (JSR 48 WBEM client API; no served jar): an instance and its properties.
package javax.cim;

/**
 * Keeps a path and properties, null giving none; name lookups ignore case, unmatched names give
 * null.
 */
public class CIMInstance {

    private final CIMObjectPath path;
    private final CIMProperty<?>[] properties;

    public CIMInstance(CIMObjectPath path, CIMProperty<?>[] properties) {
        this.path = path;
        this.properties = properties == null ? new CIMProperty<?>[0] : properties;
    }

    public CIMObjectPath getObjectPath() {
        return path;
    }

    public CIMProperty<?>[] getProperties() {
        return properties.clone();
    }

    public Object getPropertyValue(String name) {
        for (CIMProperty<?> p : properties) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p.getValue();
            }
        }
        return null;
    }
}
