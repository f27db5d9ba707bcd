/*
 * Holds one record of six values as a mutable data object: an int level, a vendor string and four
 * register strings. Each field has a getter and a setter, and toString prints every value verbatim
 * before the superclass rendering.
 */
package com.vmware.vim.binding.impl.test.vim.host;

public class CpuIdInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.host.CpuIdInfo {
    private static final long serialVersionUID = 1L;

    /**
     * Leaves level at 0 and every string null until the setters are called.
     */
    public CpuIdInfoImpl() {
    }

    /**
     * Stores each argument as given. The four register strings are kept as opaque text, with no
     * format or length check.
     */
    public CpuIdInfoImpl(
            final int level,
            final java.lang.String vendor,
            final java.lang.String eax,
            final java.lang.String ebx,
            final java.lang.String ecx,
            final java.lang.String edx) {
        this.level = level;
        this.vendor = vendor;
        this.eax = eax;
        this.ebx = ebx;
        this.ecx = ecx;
        this.edx = edx;
    }

    /**
     * A primitive int, so it can never be null. An unset level reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private java.lang.String vendor;

    public java.lang.String getVendor() {
        return vendor;
    }

    public void setVendor(java.lang.String vendor) {
        this.vendor = vendor;
    }

    private java.lang.String eax;

    public java.lang.String getEax() {
        return eax;
    }

    public void setEax(java.lang.String eax) {
        this.eax = eax;
    }

    private java.lang.String ebx;

    public java.lang.String getEbx() {
        return ebx;
    }

    public void setEbx(java.lang.String ebx) {
        this.ebx = ebx;
    }

    private java.lang.String ecx;

    public java.lang.String getEcx() {
        return ecx;
    }

    public void setEcx(java.lang.String ecx) {
        this.ecx = ecx;
    }

    private java.lang.String edx;

    public java.lang.String getEdx() {
        return edx;
    }

    public void setEdx(java.lang.String edx) {
        this.edx = edx;
    }

    /**
     * Every field is a primitive or a String, so all values print in full, and null strings print
     * as null. 240 is only the builder's starting capacity.
     */
    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(240);
        objString.append("com.vmware.vim.binding.impl.test.vim.host.CpuIdInfoImpl");
        objString.append(":\n");
        objString.append("level = ");
        objString.append(level);
        objString.append(",\n");
        objString.append("vendor = ");
        objString.append(vendor);
        objString.append(",\n");
        objString.append("eax = ");
        objString.append(eax);
        objString.append(",\n");
        objString.append("ebx = ");
        objString.append(ebx);
        objString.append(",\n");
        objString.append("ecx = ");
        objString.append(ecx);
        objString.append(",\n");
        objString.append("edx = ");
        objString.append(edx);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}
