/*
 * Declares the Service data type with a key, a localizable label, required, uninstallable and
 * running flags, an optional String array of rulesets and a policy string, plus the Policy enum of
 * startup values on, automatic and off. ServiceInfo holds an array of these, and Ruleset carries a
 * service String of its own.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Describes a service on a host, with its running state, startup policy and
 * associated firewall rulesets.
 */
@wsdlName("HostService")
@versionClass(version1.class)
@data
@propertyOrder({"key", "label", "required", "uninstallable", "running", "ruleset", "policy"})
public interface Service extends DynamicData {

    /**
     * service startup policies
     */
    @wsdlName("HostServicePolicy")
    @versionClass(version1.class)
    public enum Policy {
        on,
        automatic,
        off
    }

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

    @versionClass(version1.class)
    boolean isUninstallable();

    @versionClass(version1.class)
    void setUninstallable(boolean uninstallable);

    @versionClass(version1.class)
    boolean isRunning();

    @versionClass(version1.class)
    void setRunning(boolean running);

    // Rulesets appear here as Strings, not Ruleset objects, in an @optional @map array.
    @map
    @optional
    @versionClass(version1.class)
    String[] getRuleset();

    @map
    @optional
    @versionClass(version1.class)
    void setRuleset(String[] ruleset);

    // Policy is a required String rather than the Policy enum above.
    @versionClass(version1.class)
    String getPolicy();
    
    @versionClass(version1.class)
    void setPolicy(String policy);
}
