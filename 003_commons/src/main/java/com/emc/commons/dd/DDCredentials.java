/*
 * Holds a username together with either a password or an authentication key. Each public
 * constructor fills one of the two and leaves the other null, and isPassword/isIdentity tell
 * callers which kind was given.
 */
package com.emc.commons.dd;

import com.emc.commons.net.AuthenticationKey;

public class DDCredentials {

    private final byte[] password;

    private final String username;

    private final AuthenticationKey identity;

    public DDCredentials(byte[] password, String username) {
        this(password, null, username);
    }

    public DDCredentials(AuthenticationKey identity, String username) {
        this(null, identity, username);
    }

    private DDCredentials(byte[] password, AuthenticationKey identity, String username) {
        this.identity = identity;
        // Copies the array so later changes to the caller's buffer do not alter the stored
        // password.
        this.password = password == null ? null : password.clone();
        this.username = username;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] password() {
        return password;
    }

    public String username(){
        return username;
    }

    public AuthenticationKey identity() {
        return identity;
    }

    public boolean isPassword() {
        return (password != null);
    }

    public boolean isIdentity() {
        return (identity != null);
    }

    /**
     * Prints only the username, so neither the password nor the identity appears in the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("[ ")
          .append("username='").append(username()).append('\'')
          .append(" ] ");
        return sb.toString();
    }
}
