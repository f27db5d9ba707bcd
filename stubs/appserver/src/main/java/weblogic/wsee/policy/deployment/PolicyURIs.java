package weblogic.wsee.policy.deployment;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the application server's list of policy URIs attached to a WSDL element. A URI
 * added twice is kept once.
 */
public class PolicyURIs {
    private final Set<URI> uris = new LinkedHashSet<URI>();

    public PolicyURIs(URI uri) {
        uris.add(uri);
    }

    public void addURI(URI uri) {
        uris.add(uri);
    }

    public Set<URI> getURIs() {
        return Collections.unmodifiableSet(uris);
    }
}
