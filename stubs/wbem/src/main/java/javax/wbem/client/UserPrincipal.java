// Stand-in for javax.wbem.client.UserPrincipal (JSR 48 WBEM client API; no served jar).
package javax.wbem.client;

import java.security.Principal;

public class UserPrincipal implements Principal {

    private final String name;

    public UserPrincipal(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
