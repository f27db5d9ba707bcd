// Stand-in for javax.wbem.client.PasswordCredential (JSR 48 WBEM client API; no served jar).
package javax.wbem.client;

public class PasswordCredential {

    private final char[] password;

    public PasswordCredential(String password) {
        this.password = password == null ? new char[0] : password.toCharArray();
    }

    public char[] getUserPassword() {
        return password.clone();
    }
}
