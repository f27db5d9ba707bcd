package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.Ruleset;

/**
 * This data object type represents a named set of rules on the firewall. The
 * ruleset defines the port that is opened on the firewall, the direction, and
 * the protocol.
 * 
 */
public class RulesetImpl extends DynamicDataImpl implements Ruleset {

    /**
     * Fixed explicit value. Changing it makes previously serialized streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One rule: a start port, an optional end port, a direction and a protocol.
     */
    public static class RuleImpl extends DynamicDataImpl implements Rule {

        private static final long serialVersionUID = 1L;

        /**
         * First port in the range.
         */
        private int port;

        /**
         * Ending port in the range.
         */
        private Integer endPort;

        /**
         * The direction of the traffic that is opened on the firewall port.
         */
        private Rule.Direction direction;

        /**
         * Protocol for the network traffic on the ports that are opened on the
         * firewall.
         */
        private String protocol;

        /**
         * port starts at 0, and endPort, direction and protocol start null.
         */
        public RuleImpl() {
        }

        /**
         * port is primitive, so it always holds a value, while endPort is boxed and may stay null.
         * Nothing here checks that endPort is at least port or that either fits a port range.
         */
        public RuleImpl(
            int port,
            Integer endPort,
            Rule.Direction direction,
            String protocol)
        {
            this.port = port;
            this.endPort = endPort;
            this.direction = direction;
            this.protocol = protocol;
        }

        @Override
        public int getPort() {
            return this.port;
        }

        @Override
        public void setPort(int port) {
            this.port = port;
        }

        @Override
        public Integer getEndPort() {
            return this.endPort;
        }

        @Override
        public void setEndPort(Integer endPort) {
            this.endPort = endPort;
        }

        @Override
        public Rule.Direction getDirection() {
            return this.direction;
        }

        @Override
        public void setDirection(Rule.Direction direction) {
            this.direction = direction;
        }

        @Override
        public String getProtocol() {
            return this.protocol;
        }

        @Override
        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.RulesetImpl.RuleImpl");
            objString.append(":\n");
            objString.append("port = ");
            objString.append(this.port);
            objString.append(",\n");
            objString.append("endPort = ");
            // A null endPort prints "null".
            objString.append(this.endPort);
            objString.append(",\n");
            objString.append("direction = ");
            objString.append(this.direction);
            objString.append(",\n");
            objString.append("protocol = ");
            objString.append(this.protocol);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Unique key for the ruleset.
     */
    private String key;

    /**
     * User-friendly string label describing the purpose for this ruleset.
     */
    private String label;

    /**
     * Indicates that the ruleset is required.
     */
    private boolean required;

    /**
     * Array of rules that expand to the open and closed ports on the firewall.
     */
    private Rule[] rule;

    /**
     * The name of the service that is associated with this ruleset.
     */
    private String service;

    /**
     * Indicates whether the ruleset is enabled on the firewall.
     */
    private boolean enabled;

    /**
     * required and enabled start false, and key, label, rule and service start null.
     */
    public RulesetImpl() {
    }

    public RulesetImpl(
        String key,
        String label,
        boolean required,
        Rule[] rule,
        String service,
        boolean enabled)
    {
        this.key = key;
        this.label = label;
        this.required = required;
        // The rule array is kept by reference, so later changes to it by the caller show here.
        this.rule = rule;
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public Rule[] getRule() {
        return this.rule;
    }

    @Override
    public void setRule(Rule[] rule) {
        this.rule = rule;
    }

    @Override
    public String getService() {
        return this.service;
    }

    @Override
    public void setService(String service) {
        this.service = service;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(240);
        objString.append("com.vmware.vim.binding.impl.test.vim.host.RulesetImpl");
        objString.append(":\n");
        objString.append("key = ");
        objString.append(this.key);
        objString.append(",\n");
        objString.append("label = ");
        objString.append(this.label);
        objString.append(",\n");
        objString.append("required = ");
        objString.append(this.required);
        objString.append(",\n");
        objString.append("rule = ");
        // The rule array prints as type and identity hash, so individual rules are not listed.
        objString.append(this.rule);
        objString.append(",\n");
        objString.append("service = ");
        objString.append(this.service);
        objString.append(",\n");
        objString.append("enabled = ");
        objString.append(this.enabled);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}
