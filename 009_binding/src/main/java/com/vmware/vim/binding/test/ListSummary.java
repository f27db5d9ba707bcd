/*
 * Declares a data object whose 25 properties cover many property shapes. These include single and
 * array references to HostSystem, primitives, boxed optional scalars, nested data objects, string
 * arrays, untyped Object values and a nested enum. The @propertyOrder list names them in the same
 * order as the accessors below. Each shape appears in an optional and a required variant, and
 * every accessor is tagged with version1.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This class is used to test listing of properties in the "summary".
 * 
 * NOTE: This class should contain as many variants of property types as possible.
 *
 */
@versionClass(version1.class)
@wsdlName("ListSummary")
@data
@propertyOrder({"host",
"nonOptionalMoRef",
"maintenanceMode",
"hostname",
"port",
"numRunningVMs",
"hardware",
"vmware",
"products",
"optionalDoArray",
"users",
"optionalStrArray",
"hostList",
"optionalMoRefArray",
"overallCpuLoad",
"overallMemoryUtilization",
"overallStatus",
"optionalBool",
"optionalEnum",
"optionalString",
"optionalInt",
"optionalAny",
"optionalAnyArray",
"nonOptionalAny",
"nonOptionalAnyArray"
})
public interface ListSummary extends DynamicData {
   
   // Optional reference limited by @managedObjectType to HostSystem. getNonOptionalMoRef below has
   // the same type and annotations, minus @optional.
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   ManagedObjectReference getHost();
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   void setHost(ManagedObjectReference host);
   
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   ManagedObjectReference getNonOptionalMoRef();
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   void setNonOptionalMoRef(ManagedObjectReference nonOptionalMoRef);
  
   // Required scalars use boolean and int, which cannot hold null. The optional scalars further
   // down use Boolean and Integer instead.
   @versionClass(version1.class)
   boolean isMaintenanceMode();
   @versionClass(version1.class)
   void setMaintenanceMode(boolean maintenanceMode);
  
   @versionClass(version1.class)
   String getHostname();
   @versionClass(version1.class)
   void setHostname(String hostname);
   
   @versionClass(version1.class)
   int getPort();
   @versionClass(version1.class)
   void setPort(int port);
   
   @versionClass(version1.class)
   int getNumRunningVMs();
   @versionClass(version1.class)
   void setNumRunningVMs(int numRunningVMs);
  
   // Nested data objects: hardware is required, while vmware, an AboutInfo like each products
   // entry, is marked @optional.
   @versionClass(version1.class)
   SystemHardware getHardware();
   @versionClass(version1.class)
   void setHardware(SystemHardware hardware);

   @versionClass(version1.class)
   @optional
   AboutInfo getVmware();
   @versionClass(version1.class)
   @optional
   void setVmware(AboutInfo vmware);

   // In this interface, the arrays of AboutInfo and of Object carry @list, while the String and
   // reference arrays carry @map. products is the required AboutInfo array and optionalDoArray is
   // its optional twin.
   @list
   @versionClass(version1.class)
   AboutInfo[] getProducts();
   @list
   @versionClass(version1.class)
   void setProducts(AboutInfo[] products);

   @list
   @optional
   @versionClass(version1.class)
   AboutInfo[] getOptionalDoArray();
   @list
   @optional
   @versionClass(version1.class)
   void setOptionalDoArray(AboutInfo[] optionalDoArray);

   // String array marked @map; optionalStrArray below has the same shape with @optional added.
   @map
   @versionClass(version1.class)
   String[] getUsers();
   @map
   @versionClass(version1.class)
   void setUsers(String[] users);

   @map
   @optional
   @versionClass(version1.class)
   String[] getOptionalStrArray();
   @map
   @optional
   @versionClass(version1.class)
   void setOptionalStrArray(String[] optionalStrArray);

   // Reference array limited to HostSystem and marked @map. It is the array counterpart of getHost
   // and getNonOptionalMoRef.
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   ManagedObjectReference[] getHostList();
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   void setHostList(ManagedObjectReference[] hostList);

   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   @optional
   ManagedObjectReference[] getOptionalMoRefArray();
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   @optional
   void setOptionalMoRefArray(ManagedObjectReference[] optionalMoRefArray);

   @versionClass(version1.class)
   int getOverallCpuLoad();
   @versionClass(version1.class)
   void setOverallCpuLoad(int overallCpuLoad);
  
   @versionClass(version1.class)
   int getOverallMemoryUtilization();
   @versionClass(version1.class)
   void setOverallMemoryUtilization(int overallMemoryUtilization);
  
   @versionClass(version1.class)
   Status getOverallStatus();
   @versionClass(version1.class)
   void setOverallStatus(Status overallStatus);
   
   // Marked @Deprecated and returns the same Boolean type as getOptionalBool. getOptionalBool is
   // the getter whose name matches setOptionalBool.
   @versionClass(version1.class)
   @optional
   @Deprecated
   Boolean isOptionalBool();

   @versionClass(version1.class)
   @optional
   Boolean getOptionalBool();
   @versionClass(version1.class)
   @optional
   void setOptionalBool(Boolean optionalBool);
   
   // Optional use of the nested Status enum; overallStatus above is the required use of the same
   // type.
   @versionClass(version1.class)
   @optional
   Status getOptionalEnum();
   @versionClass(version1.class)
   @optional
   void setOptionalEnum(Status optionalEnum);
   
   @versionClass(version1.class)
   @optional
   String getOptionalString();
   @versionClass(version1.class)
   @optional
   void setOptionalString(String optionalString);
   
   // Boxed Integer, so the value can be null, unlike the primitive int ports and counts above.
   @versionClass(version1.class)
   @optional
   Integer getOptionalInt();
   @versionClass(version1.class)
   @optional
   void setOptionalInt(Integer optionalInt);

   // Untyped Object values appear in four combinations: a single value or an @list array, each
   // either optional or required.
   @versionClass(version1.class)
   @optional
   Object getOptionalAny();
   @versionClass(version1.class)
   @optional
   void setOptionalAny(Object optionalAny);

   @list
   @versionClass(version1.class)
   @optional
   Object[] getOptionalAnyArray();
   @list
   @versionClass(version1.class)
   @optional
   void setOptionalAnyArray(Object[] optionalAnyArray);

   @versionClass(version1.class)
   Object getNonOptionalAny();
   @versionClass(version1.class)
   void setNonOptionalAny(Object nonOptionalAny);

   @list
   @versionClass(version1.class)
   Object[] getNonOptionalAnyArray();
   @list
   @versionClass(version1.class)
   void setNonOptionalAnyArray(Object[] nonOptionalAnyArray);

   // Enum declared inside the interface and given the WSDL name ListSummaryStatus. Its four
   // constants are gray, green, yellow and red, in that order.
   @versionClass(version1.class)
   @wsdlName("ListSummaryStatus")
   enum Status {
      gray,
      green,
      yellow,
      red
   }
}
