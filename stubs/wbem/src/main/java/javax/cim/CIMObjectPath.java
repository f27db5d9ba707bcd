// Stand-in for javax.cim.CIMObjectPath (JSR 48 WBEM client API; no served jar): scheme, host, port,
// namespace and object name, parsed from and printed as "//host/namespace:ObjectName[.keys]".
package javax.cim;

public class CIMObjectPath {

    private final String scheme;
    private final String host;
    private final String port;
    private final String namespace;
    private final String objectName;
    private final String keys;

    public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName, Object keys) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.namespace = namespace;
        this.objectName = objectName;
        // The keys argument is ignored and every path built this way has null keys, unlike
        // javax.cim.CIMObjectPath, which keeps the key properties it is given.
        this.keys = null;
    }

    /** Parses "//host/namespace:ObjectName" or "namespace:ObjectName", with an optional ".key=value" tail. */
    public CIMObjectPath(String path) {
        String rest = path;
        String h = null;
        if (rest.startsWith("//")) {
            int slash = rest.indexOf('/', rest.startsWith("//[") ? rest.indexOf(']') : 2);
            h = rest.substring(2, slash < 0 ? rest.length() : slash);
            rest = slash < 0 ? "" : rest.substring(slash + 1);
        }
        int colon = rest.lastIndexOf(':');
        String ns = colon < 0 ? null : rest.substring(0, colon);
        String name = colon < 0 ? rest : rest.substring(colon + 1);
        int dot = name.indexOf('.');
        // Scheme and port always stay null here, so "//host:5988/ns:Class" leaves "host:5988" as
        // the host, whereas javax.cim.CIMObjectPath splits the port out.
        this.scheme = null;
        this.host = h;
        this.port = null;
        this.namespace = ns;
        this.objectName = dot < 0 ? name : name.substring(0, dot);
        this.keys = dot < 0 ? null : name.substring(dot + 1);
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (host != null) {
            sb.append("//").append(host).append('/');
        }
        if (namespace != null) {
            sb.append(namespace).append(':');
        }
        sb.append(objectName);
        if (keys != null) {
            sb.append('.').append(keys);
        }
        return sb.toString();
    }
}
