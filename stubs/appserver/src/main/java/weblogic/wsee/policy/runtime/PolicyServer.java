package weblogic.wsee.policy.runtime;

/**
 * Stand-in for the application server's policy store. The plug-ins always pass null for it, so
 * policy references are resolved against the policies of the WSDL alone.
 */
public class PolicyServer {
}
