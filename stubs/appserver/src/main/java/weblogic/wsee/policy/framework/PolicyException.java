package weblogic.wsee.policy.framework;

/**
 * Stand-in for the application server's policy framework error: a policy that can't be read or a
 * policy reference that can't be resolved.
 */
public class PolicyException extends Exception {
    private static final long serialVersionUID = 1L;

    public PolicyException(String message) {
        super(message);
    }
}
