// Stand-in for javax.cim.CIMDateTimeAbsolute (JSR 48 WBEM client API; no served jar): a CIM datetime
// string "yyyymmddhhmmss.mmmmmmsutc".
package javax.cim;

public class CIMDateTimeAbsolute {

    private final String dateTime;

    public CIMDateTimeAbsolute(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTimeString() {
        return dateTime;
    }

    @Override
    public String toString() {
        return dateTime;
    }
}
