/*
 * Declares a recursive data object that has no key property of its own. It has a required string
 * val and nests optional single values and arrays of StringKeyData, IntKeyData, MorKeyData and
 * itself, plus string and int arrays. NoKeyDataEx extends it with one boolean.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// Data object without a key property of its own.
@versionClass(version1.class)
@wsdlName("NoKeyData")
@data
@propertyOrder({ "val", "nkSkd", "nkIkd", "nkNkd", "nkSkda", "nkIkda", "nkNkda", "nkSa", "nkIa",
                 "nkMkda" })
public interface NoKeyData extends DynamicData {
    // The only required property; the other nine are all @optional.
    @versionClass(version1.class)
    String getVal();

    @versionClass(version1.class)
    void setVal(String val);

    @versionClass(version1.class)
    @optional
    StringKeyData getNkSkd();

    @versionClass(version1.class)
    @optional
    void setNkSkd(StringKeyData nkSkd);

    @versionClass(version1.class)
    @optional
    IntKeyData getNkIkd();

    @versionClass(version1.class)
    @optional
    void setNkIkd(IntKeyData nkIkd);

    // Self-typed and optional, so nesting can stop at any depth.
    @versionClass(version1.class)
    @optional
    NoKeyData getNkNkd();

    @versionClass(version1.class)
    @optional
    void setNkNkd(NoKeyData nkNkd);

    // The arrays of StringKeyData, IntKeyData, MorKeyData, String and int are marked @map. The
    // NoKeyData array below is the only one here marked @list.
    @versionClass(version1.class)
    @map
    @optional
    StringKeyData[] getNkSkda();

    @versionClass(version1.class)
    @map
    @optional
    void setNkSkda(StringKeyData[] nkSkda);

    @versionClass(version1.class)
    @map
    @optional
    IntKeyData[] getNkIkda();

    @versionClass(version1.class)
    @map
    @optional
    void setNkIkda(IntKeyData[] nkIkda);

    @versionClass(version1.class)
    @list
    @optional
    NoKeyData[] getNkNkda();

    @versionClass(version1.class)
    @list
    @optional
    void setNkNkda(NoKeyData[] nkNkda);

    @versionClass(version1.class)
    @map
    @optional
    String[] getNkSa();

    @versionClass(version1.class)
    @map
    @optional
    void setNkSa(String[] nkSa);

    // Although the elements are primitive ints, the array reference itself can still be null.
    @versionClass(version1.class)
    @map
    @optional
    int[] getNkIa();

    @versionClass(version1.class)
    @map
    @optional
    void setNkIa(int[] nkIa);

    // Each MorKeyData entry carries an AnyFolder reference key and an int val.
    @versionClass(version1.class)
    @map
    @optional
    MorKeyData[] getNkMkda();

    @versionClass(version1.class)
    @map
    @optional
    void setNkMkda(MorKeyData[] nkMkda);
}
