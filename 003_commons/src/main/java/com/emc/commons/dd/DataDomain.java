/*
 * Pairs login credentials with the host to reach; DDMMService builds its cache key from both and
 * opens connections with them.
 */
package com.emc.commons.dd;

public class DataDomain {

    private final DDCredentials credentials;

    private final DDHost host;

    public DataDomain(DDCredentials credentials, DDHost host) {
        this.credentials = credentials;
        this.host = host;
    }

    public DDCredentials credentials() {
        return credentials;
    }

    public DDHost host() {
        return host;
    }

    /**
     * Credentials print only their username, so no password or key shows here.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append(" [ ")
          .append("credentials=").append(credentials())
          .append(", host=").append(host())
          .append(" ] ");
        return sb.toString();
    }
}
