// Stand-in for javax.cim.CIMArgument (JSR 48 WBEM client API; no served jar): a named method argument.
package javax.cim;

public class CIMArgument<E> {

    private final String name;
    private final CIMDataType type;
    private final E value;

    public CIMArgument(String name, CIMDataType type, E value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public CIMDataType getDataType() {
        return type;
    }

    public E getValue() {
        return value;
    }
}
