// Stand-in for javax.cim.CIMQualifier (JSR 48 WBEM client API; no served jar).
package javax.cim;

public class CIMQualifier<E> {

    private final String name;
    private final E value;

    public CIMQualifier(String name, E value) {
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
