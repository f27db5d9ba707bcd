package weblogic.wsee.wstx.wsat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the application server's WS-AtomicTransaction annotation; only its Version, the
 * protocol version told by a namespace, is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Transactional {

    // No annotation elements; the server's annotation has value and version, and its Version also
    // WSAT12 and DEFAULT.
    enum Version {
        WSAT10("http://schemas.xmlsoap.org/ws/2004/10/wsat"),
        WSAT11("http://docs.oasis-open.org/ws-tx/wsat/2006/06");

        private final String namespaceUri;

        Version(String namespaceUri) {
            this.namespaceUri = namespaceUri;
        }

        public String getNamespaceUri() {
            return namespaceUri;
        }

        public static Version forNamespaceUri(String namespaceUri) {
            for (Version version : values()) {
                if (version.namespaceUri.equals(namespaceUri)) return version;
            }
            throw new IllegalArgumentException("Not a WS-AT namespace: " + namespaceUri);
        }
    }
}
