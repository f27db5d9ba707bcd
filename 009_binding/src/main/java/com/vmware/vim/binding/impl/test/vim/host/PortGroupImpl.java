/*
 * Models a port group as plain mutable data: a specification record (name, int VLAN id, vswitch
 * name, policy), a config record pairing a change-operation string with a specification, a port
 * record (key, mac strings, type), and an outer object holding a key, a port array, a vswitch key,
 * a computed policy and a specification. Both the config record and the outer object store their
 * Specification by reference, so passing one instance to both makes changes to it visible through
 * both. Every class offers an empty and an all-fields constructor, getters and setters with no
 * checks, and a toString that lists the fields and ends with the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NetworkPolicy;
import com.vmware.vim.binding.test.vim.host.PortGroup;

/**
 * A group of similarly configured ports.
 * 
 */
public class PortGroupImpl extends DynamicDataImpl implements PortGroup {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Specification record; every field is settable and nothing is validated.
     */
    public static class SpecificationImpl extends DynamicDataImpl implements Specification {

        private static final long serialVersionUID = 1L;

        /**
         * Port group name.
         */
        private String name;

        /**
         * ID of VLAN, for traffic using this port group.
         */
        private int vlanId;

        /**
         * Name of the vSwitch that owns this port group.
         */
        private String vswitchName;

        /**
         * Security and traffic shaping policy to apply to this port group.
         */
        private NetworkPolicy policy;

        /**
         * name, vswitchName and policy start null, but vlanId starts at 0 because it is a
         * primitive int, so an unset VLAN id reads the same as an explicit 0.
         */
        public SpecificationImpl() {
        }

        /**
         * Stores the four values as passed; a null policy is accepted.
         */
        public SpecificationImpl(
            String name,
            int vlanId,
            String vswitchName,
            NetworkPolicy policy)
        {
            this.name = name;
            this.vlanId = vlanId;
            this.vswitchName = vswitchName;
            this.policy = policy;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getVlanId() {
            return this.vlanId;
        }

        @Override
        public void setVlanId(int vlanId) {
            // Any int is accepted, negative or large; no range is enforced here.
            this.vlanId = vlanId;
        }

        @Override
        public String getVswitchName() {
            return this.vswitchName;
        }

        @Override
        public void setVswitchName(String vswitchName) {
            this.vswitchName = vswitchName;
        }

        @Override
        public NetworkPolicy getPolicy() {
            return this.policy;
        }

        @Override
        public void setPolicy(NetworkPolicy policy) {
            this.policy = policy;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PortGroupImpl.SpecificationImpl");
            objString.append(":\n");
            objString.append("name = ");
            objString.append(this.name);
            objString.append(",\n");
            objString.append("vlanId = ");
            // vlanId prints in decimal, so 100 appears as "vlanId = 100".
            objString.append(this.vlanId);
            objString.append(",\n");
            objString.append("vswitchName = ");
            objString.append(this.vswitchName);
            objString.append(",\n");
            objString.append("policy = ");
            // policy prints as runtime class name, "@" and hex hashCode, not its settings; null
            // prints "null".
            if (this.policy == null) {
                objString.append("null");
            } else {
                objString.append(this.policy.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.policy.hashCode()));
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Config record: a free-form change-operation string and the specification it applies to.
     */
    public static class ConfigImpl extends DynamicDataImpl implements Config {

        private static final long serialVersionUID = 1L;

        /**
         * Plain String with no check, so any text, including null, is accepted.
         */
        private String changeOperation;

        /**
         * Specification for the port group.
         */
        private Specification spec;

        public ConfigImpl() {
        }

        public ConfigImpl(
            String changeOperation,
            Specification spec)
        {
            this.changeOperation = changeOperation;
            // The specification object itself is kept; later changes to it through another
            // reference show up here.
            this.spec = spec;
        }

        @Override
        public String getChangeOperation() {
            return this.changeOperation;
        }

        @Override
        public void setChangeOperation(String changeOperation) {
            this.changeOperation = changeOperation;
        }

        @Override
        public Specification getSpec() {
            return this.spec;
        }

        @Override
        public void setSpec(Specification spec) {
            this.spec = spec;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PortGroupImpl.ConfigImpl");
            objString.append(":\n");
            objString.append("changeOperation = ");
            objString.append(this.changeOperation);
            objString.append(",\n");
            objString.append("spec = ");
            // spec prints only in class-name-and-hash form, so its name and VLAN id are not shown
            // in this text.
            if (this.spec == null) {
                objString.append("null");
            } else {
                objString.append(this.spec.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.spec.hashCode()));
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Port record: a key, an array of mac strings and a type string.
     */
    public static class PortImpl extends DynamicDataImpl implements Port {

        private static final long serialVersionUID = 1L;

        private String key;

        /**
         * The Mac addresses used by the port.
         */
        private String [] mac;

        /**
         * The type of port.
         */
        private String type;

        public PortImpl() {
        }

        public PortImpl(
            String key,
            String [] mac,
            String type)
        {
            this.key = key;
            // The mac array is kept as given, so changes the caller makes to it show through
            // getMac.
            this.mac = mac;
            this.type = type;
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
        public String [] getMac() {
            return this.mac;
        }

        @Override
        public void setMac(String [] mac) {
            this.mac = mac;
        }

        @Override
        public String getType() {
            return this.type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PortGroupImpl.PortImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("mac = ");
            // The array prints in Java's default form, a type code plus identity hash, not the mac
            // strings themselves.
            objString.append(this.mac);
            objString.append(",\n");
            objString.append("type = ");
            objString.append(this.type);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Unique identifier for this port group.
     */
    private String key;

    /**
     * Array of ports opened for this port group.
     */
    private Port [] port;

    /**
     * Key of the virtual switch backing this port group instance.
     */
    private String vswitch;

    /**
     * Expanded security and traffic shaping policy, after inheriting all values
     * from the virtual switch configuration.
     */
    private NetworkPolicy computedPolicy;

    /**
     * Specification for this port group.
     */
    private Specification spec;

    /**
     * All fields start null, including the port array.
     */
    public PortGroupImpl() {
    }

    /**
     * Assigns all five values as passed, without copying the port array or checking the policy or
     * spec.
     */
    public PortGroupImpl(
        String key,
        Port [] port,
        String vswitch,
        NetworkPolicy computedPolicy,
        Specification spec)
    {
        this.key = key;
        this.port = port;
        this.vswitch = vswitch;
        this.computedPolicy = computedPolicy;
        this.spec = spec;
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
    public Port [] getPort() {
        return this.port;
    }

    @Override
    public void setPort(Port [] port) {
        // Replaces the whole port array; adding a port means building and setting a new array.
        this.port = port;
    }

    @Override
    public String getVswitch() {
        return this.vswitch;
    }

    @Override
    public void setVswitch(String vswitch) {
        this.vswitch = vswitch;
    }

    @Override
    public NetworkPolicy getComputedPolicy() {
        return this.computedPolicy;
    }

    @Override
    public void setComputedPolicy(NetworkPolicy computedPolicy) {
        this.computedPolicy = computedPolicy;
    }

    @Override
    public Specification getSpec() {
        return this.spec;
    }

    @Override
    public void setSpec(Specification spec) {
        this.spec = spec;
    }

    @Override
    public String toString() {
        // 200 is only the starting capacity of the builder.
        StringBuilder objString = new StringBuilder(200);
        objString.append("com.vmware.vim.binding.impl.test.vim.host.PortGroupImpl");
        objString.append(":\n");
        objString.append("key = ");
        objString.append(this.key);
        objString.append(",\n");
        objString.append("port = ");
        // Printed in default array form, so PortImpl.toString is not called for each port.
        objString.append(this.port);
        objString.append(",\n");
        objString.append("vswitch = ");
        // vswitch prints as its text, like key.
        if (this.vswitch == null) {
            objString.append("null");
        } else {
            objString.append(this.vswitch);
        }
        objString.append(",\n");
        objString.append("computedPolicy = ");
        // computedPolicy and spec print only as class name and hash code.
        if (this.computedPolicy == null) {
            objString.append("null");
        } else {
            objString.append(this.computedPolicy.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.computedPolicy.hashCode()));
        }
        objString.append(",\n");
        objString.append("spec = ");
        if (this.spec == null) {
            objString.append("null");
        } else {
            objString.append(this.spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.spec.hashCode()));
        }
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}
