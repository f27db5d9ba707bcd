// Stand-in for javax.cim.CIMProperty (JSR 48 WBEM client API; no served jar): a named property value.
package javax.cim;

public class CIMProperty<E> {

    private final String name;
    private final E value;

    public CIMProperty(String name, E value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public E getValue() {
        return value;
    }
}
