/*
 * Carries three string settings and converts them to and from JMX open-type CompositeData so they
 * can pass through MBean interfaces. The CompositeType is built once in the static initializer and
 * shared. toCompositeData fills it positionally and from reads the items back by name.
 */
package weblogic.jms.ra;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;

class MCFInfo {

    private static CompositeType cType_ = null;
    /**
     * These names serve as both item names and item descriptions, and their order must match the
     * types array below and the values array in toCompositeData.
     */
    private static final String[] itemNames_ = new String[] {"group","rpResourceLocation","expandedRpResourceLocation"};

    static {
        try {
            OpenType itemTypes [] = {SimpleType.STRING, SimpleType.STRING, SimpleType.STRING};
            cType_ = new CompositeType("MCF","MCF Information",itemNames_,itemNames_,itemTypes);
        } catch (OpenDataException ode) {
            // Thrown during class initialisation, so it escapes as an ExceptionInInitializerError
            // and the class becomes unusable.
            throw new RuntimeException(ode);
        }
    }

    MCFInfo(final String group,
            final String rpResourceLocation,
            final String expandedRpResourceLocation) {

        m_group = group;
        m_rpResourceLocation = rpResourceLocation;
        m_expandedRpResourceLocation = expandedRpResourceLocation;
    }

    static CompositeType toCompositeType() {
        return cType_;
    }

    CompositeData toCompositeData(final CompositeType ct) {
        Object[] itemValues = {m_group,m_rpResourceLocation,m_expandedRpResourceLocation};
        CompositeData cData = null;
        try {
            // Values are matched to itemNames_ by position, so group, rpResourceLocation and
            // expandedRpResourceLocation must stay in that order.
            cData = new CompositeDataSupport(cType_,itemNames_,itemValues);
        } catch (OpenDataException ode) {
            throw new RuntimeException(ode);
        }
        return cData;
    }

    static MCFInfo from(final CompositeData cd) {
        // A null composite yields a null MCFInfo instead of an exception, and each item is cast to
        // String to match the STRING item types.
        if ( cd == null ) return null;
        return new MCFInfo( (String)cd.get("group"),
                            (String)cd.get("rpResourceLocation"),
                            (String)cd.get("expandedRpResourceLocation") );
    }

    String getGroup() { return m_group; }

    String getRpResourceLocation() { return m_rpResourceLocation; }

    String getExpandedRpResourceLocation() { return m_expandedRpResourceLocation; }


    private String m_group;
    private String m_rpResourceLocation;
    private String m_expandedRpResourceLocation;

}
