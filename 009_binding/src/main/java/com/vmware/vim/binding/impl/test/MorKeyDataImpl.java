/*
 * Pairs a managed object reference key with an int value on top of DynamicDataImpl, set through
 * the two-argument constructor or the setters. toString names the key by class and hex hash and
 * prints val as a number.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.MorKeyData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class MorKeyDataImpl extends DynamicDataImpl implements MorKeyData {

    private static final long serialVersionUID = 1L;

    private ManagedObjectReference key;
    /**
     * val is an int, so it reads 0 after the no-arg constructor and can never be null.
     */
    private int val;

    public MorKeyDataImpl() {
        super();
    }

    public MorKeyDataImpl(
            ManagedObjectReference key,
            int val) {
        super();
        this.key = key;
        this.val = val;
    }

    public ManagedObjectReference getKey() {
        return key;
    }

    public void setKey(ManagedObjectReference key) {
        this.key = key;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public String toString() {
        // 80 is a starting capacity only; longer output grows the builder.
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.MorKeyDataImpl").append(":\n");
        objString.append("key = ").append(key == null ? "null" : key.getClass().getName() + "@" + Integer.toHexString(key.hashCode())).append(",\n");
        objString.append("val = ").append(val);
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}
