/*
 * A MethodFault subclass that carries three optional arrays: method faults, runtime faults and
 * data objects. The constructor and setters store each array reference as given, without copying.
 * toString prints the three fields and then the superclass text.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DataObject;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("AggregatorFault")
@propertyOrder({"methodFaultList", "runtimeFaultList", "dataObjectList"})
@versionClass(version1.class)
public class AggregatorFault extends MethodFault
{
   /** Serial version UID */
   private static final long serialVersionUID = 1L;

   // Marked @optional and @list, so null is an allowed value. The element type is plain Exception
   // rather than a narrower fault type.
   @optional
   @list
   @versionClass(version1.class)
   private Exception[] methodFaultList;

   // This has the same Exception element type as methodFaultList, so only the field name tells the
   // two lists apart.
   @optional
   @list
   @versionClass(version1.class)
   private Exception[] runtimeFaultList;

   // Holds plain DataObject elements, and it may be null.
   @optional
   @list
   @versionClass(version1.class)
   private DataObject[] dataObjectList;

   public AggregatorFault()
   {
   }

   // The caller's arrays are kept by reference, so changing one of them after construction also
   // changes this fault's contents.
   public AggregatorFault(Exception[] methodFaultList, Exception[] runtimeFaultList, DataObject[] dataObjectList)
   {
      this.methodFaultList = methodFaultList;
      this.runtimeFaultList = runtimeFaultList;
      this.dataObjectList = dataObjectList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public Exception[] getMethodFaultList()
   {
      // This returns the stored array itself, so a caller that writes into it changes this
      // object's field.
      return methodFaultList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public void setMethodFaultList(Exception[] methodFaultList)
   {
      this.methodFaultList = methodFaultList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public Exception[] getRuntimeFaultList()
   {
      return runtimeFaultList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public void setRuntimeFaultList(Exception[] runtimeFaultList)
   {
      this.runtimeFaultList = runtimeFaultList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public DataObject[] getDataObjectList()
   {
      return dataObjectList;
   }

   @optional
   @list
   @versionClass(version1.class)
   public void setDataObjectList(DataObject[] dataObjectList)
   {
      this.dataObjectList = dataObjectList;
   }

   @Override
   public String toString()
   {
      // Each array goes through StringBuilder.append(Object), which uses the array's
      // Object.toString. The text therefore shows the type and hash code, for example
      // "[Ljava.lang.Exception;@1b6d3586", not the elements. A null field prints as "null".
      StringBuilder objString = new StringBuilder(120);
      objString.append(AggregatorFault.class.getName());
      objString.append(":\n");
      objString.append("methodFaultList = ");
      objString.append(methodFaultList);
      objString.append(",\n");
      objString.append("runtimeFaultList = ");
      objString.append(runtimeFaultList);
      objString.append(",\n");
      objString.append("dataObjectList = ");
      objString.append(dataObjectList);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
