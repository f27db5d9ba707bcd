// Stand-in for javax.cim.UnsignedInteger32 (JSR 48 WBEM client API; no served jar).
package javax.cim;

/**
 * Holds a long checked to 0..4294967295, so intValue wraps above 2147483647, for example
 * 4294967295 gives -1.
 */
public class UnsignedInteger32 extends Number {

    private static final long serialVersionUID = 1L;

    private final long value;

    public UnsignedInteger32(long value) {
        if (value < 0 || value > 0xFFFFFFFFL) {
            throw new NumberFormatException("uint32 out of range: " + value);
        }
        this.value = value;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnsignedInteger32 && ((UnsignedInteger32) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
