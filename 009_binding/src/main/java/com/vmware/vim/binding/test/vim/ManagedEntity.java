/*
 * Declares a version1 managed type whose only members are a nested status enum and a nested data
 * type with one required int, bar. The enum's constants run gray, green, yellow, red, giving
 * ordinals 0 to 3, and both nested types carry wsdlNames prefixed with ManagedEntity.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@managed
@wsdlName("ManagedEntity")
public interface ManagedEntity extends ManagedObject {
   @versionClass(version1.class)
   @wsdlName("ManagedEntityStatus")
   public static enum Status {
      gray,
      green,
      yellow,
      red;
   }

   @versionClass(version1.class)
   @wsdlName("ManagedEntityFoo")
   @data
   @propertyOrder({ "bar" })
   public static interface Foo extends DynamicData {
      @versionClass(version1.class)
      public abstract int getBar();

      @versionClass(version1.class)
      public abstract void setBar(int bar);
   }
}
