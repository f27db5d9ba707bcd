/*
 * Declares the Ruleset data interface and its nested Rule type as annotated getter/setter pairs,
 * all tagged version1. A ruleset holds a key, a localizable label, required and enabled flags, a
 * @list array of Rule entries and an optional service string. Each Rule holds a port, an optional
 * end port, a direction and a protocol. Service in this package lists rulesets as Strings and
 * getService here is a String, so neither type holds an object of the other.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Firewall ruleset: a set of firewall rules, optionally associated with a service.
 */
@wsdlName("HostFirewallRuleset")
@versionClass(version1.class)
@data
@propertyOrder({"key", "label", "required", "rule", "service", "enabled"})
public interface Ruleset extends DynamicData {

    @versionClass(version1.class)
    String getKey();
    
    @versionClass(version1.class)
    void setKey(String key);

    @versionClass(version1.class)
    @localizable
    String getLabel();
    
    @versionClass(version1.class)
    @localizable
    void setLabel(String label);

    @versionClass(version1.class)
    boolean isRequired();
    
    @versionClass(version1.class)
    void setRequired(boolean required);

    @list
    @versionClass(version1.class)
    Rule[] getRule();

    @list
    @versionClass(version1.class)
    void setRule(Rule[] rule);

    // service is the only @optional property of Ruleset; key, label, required, rule and enabled
    // carry no such mark.
    @optional
    @versionClass(version1.class)
    String getService();

    @optional
    @versionClass(version1.class)
    void setService(String service);

    @versionClass(version1.class)
    boolean isEnabled();

    @versionClass(version1.class)
    void setEnabled(boolean enabled);


    /**
     * represents a single firewall rule.
     */
    @wsdlName("HostFirewallRule")
    @versionClass(version1.class)
    @data
    @propertyOrder({"port", "endPort", "direction", "protocol"})
    public interface Rule extends DynamicData {

        /**
         * Rule direction values
         */
        @wsdlName("HostFirewallRuleDirection")
        @versionClass(version1.class)
        public enum Direction {
            inbound,
            outbound,
        }
    
        /**
         * Rule protocol values
         */
        @wsdlName("HostFirewallRuleProtocol")
        @versionClass(version1.class)
        public enum Protocol {
            tcp,
            udp,
        }
    
        // Port is a primitive int and always has a value, while endPort below is a boxed Integer
        // marked @optional and can be null.
        @versionClass(version1.class)
        int getPort();

        @versionClass(version1.class)
        void setPort(int port);

        @optional
        @versionClass(version1.class)
        Integer getEndPort();
        
        @optional
        @versionClass(version1.class)
        void setEndPort(Integer endPort);

        @versionClass(version1.class)
        Direction getDirection();

        @versionClass(version1.class)
        void setDirection(Direction direction);

        // Protocol is a plain String rather than the nested Protocol enum, whereas direction above
        // uses the Direction enum.
        @versionClass(version1.class)
        String getProtocol();

        @versionClass(version1.class)
        void setProtocol(String protocol);
    }
}
