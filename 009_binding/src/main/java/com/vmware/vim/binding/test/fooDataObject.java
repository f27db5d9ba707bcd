/*
 * Declares a version1 data object with one property of each basic kind: an enum, boolean, byte,
 * short, int, float, double, a Calendar date-time and a managed-object reference tagged with the
 * HostSystem type. Each property is a getter and setter pair, and the propertyOrder list gives the
 * nine names in declaration order.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

@versionClass(version1.class)
@wsdlName("FooDataObject")
@data
@propertyOrder({
   "enumProperty",
   "booleanProperty",
   "byteProperty",
   "shortProperty",
   "intProperty",
   "floatProperty",
   "doubleProperty",
   "dateTimeProperty",
   "host",
})
public interface fooDataObject extends DynamicData {
   @versionClass(version1.class)
   Seasons getEnumProperty();
   @versionClass(version1.class)
   void setEnumProperty(Seasons enumProp);

   // The getter uses the is prefix, yet its propertyOrder entry is booleanProperty, the name with
   // is removed.
   @versionClass(version1.class)
   boolean isBooleanProperty();
   @versionClass(version1.class)
   void setBooleanProperty(boolean boolProp);

   // Byte and Short are boxed and marked optional, so they can hold null; the boolean, int, float
   // and double properties are primitives and cannot.
   @optional
   @versionClass(version1.class)
   Byte getByteProperty();
   @optional
   @versionClass(version1.class)
   void setByteProperty(Byte byteProp);

   @optional
   @versionClass(version1.class)
   Short getShortProperty();
   @optional
   @versionClass(version1.class)
   void setShortProperty(Short heightRatio);

   @versionClass(version1.class)
   int getIntProperty();
   @versionClass(version1.class)
   void setIntProperty(int age);

   @versionClass(version1.class)
   float getFloatProperty();
   @versionClass(version1.class)
   void setFloatProperty(float floatProp);

   @versionClass(version1.class)
   double getDoubleProperty();
   @versionClass(version1.class)
   void setDoubleProperty(double gdp);

   @versionClass(version1.class)
   Calendar getDateTimeProperty();
   @versionClass(version1.class)
   void setDateTimeProperty(Calendar dateTimeProp);

   // Not marked optional, unlike the version4 and version5 references in VersionedProperties.
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @versionClass(version1.class)
   ManagedObjectReference getHost();
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @versionClass(version1.class)
   void setHost(ManagedObjectReference host);
}
