package weblogic.wsee.mc.internal;

import weblogic.wsee.policy.framework.NormalizedExpression;

/**
 * Stand-in for the application server's MakeConnection policy info: whether a policy carries the
 * WS-MakeConnection assertion (wsmc:MCSupported).
 */
public class McPolicyInfoImpl {
    private static final String WSMC = "http://docs.oasis-open.org/ws-rx/wsmc/200702";

    private final boolean mcDisable;

    public McPolicyInfoImpl(NormalizedExpression ne) {
        this.mcDisable = ne == null || !ne.containsAssertion(WSMC, "MCSupported");
    }

    /** True when the policy does not ask for MakeConnection. */
    public boolean isMcDisable() {
        return mcDisable;
    }
}
