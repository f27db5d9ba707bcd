/*
 * A runtime fault that carries one int, magicNumber. The no-arg constructor leaves it at 0, the
 * other constructor sets it, and toString prints it ahead of the superclass text.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.RuntimeFault;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("TestRuntimeFault")
@propertyOrder("magicNumber")
@versionClass(version1.class)
public class TestRuntimeFault extends RuntimeFault {

    private static final long serialVersionUID = 1L;

    private @versionClass(version1.class) int magicNumber;

    public TestRuntimeFault()
    {
        super();
    }

    public TestRuntimeFault(int magicNumber)
    {
        this.magicNumber = magicNumber;
    }

    @versionClass(version1.class)
    public int getMagicNumber()
    {
        return this.magicNumber;
    }

    @versionClass(version1.class)
    public void setMagicNumber(int val)
    {
        this.magicNumber = val;
    }

    @Override
    public String toString()
    {
        // 40 is only the builder's starting capacity. For magicNumber 7, the text is the class
        // name, then a colon and a newline, then "magicNumber = 7" and a newline, then "inherited
        // from " followed by super.toString().
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.test.TestRuntimeFault");
        objString.append(":\n");
        objString.append("magicNumber = ").append(this.magicNumber).append("\n");
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }

}
