/*
 * Declares a data object whose properties are each tagged with one version annotation, from
 * version1 through version5, so one type carries string properties and managed-object reference
 * properties from successive versions. Each property is a getter and setter pair with matching
 * annotations, all marked optional, and the propertyOrder list names the six properties in order
 * of rising version.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version3;
import com.vmware.vim.binding.test.version.version4;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The interface itself is tagged version1 while its members carry later versions; each
 * propertyOrder entry is a getter name with get removed and the first letter lowercased, so
 * getVersion4MoRefPub gives version4MoRefPub.
 */
@versionClass(version1.class)
@wsdlName("VersionedProperties")
@data
@propertyOrder({
   "version1Prop",
   "version2Prop",
   "version3Prop",
   "version4MoRefPub",
   "version4MoRefArrayPub",
   "version5MoRefPub",
})
public interface VersionedProperties extends DynamicData {
   //
   // Scalar property versioning
   //
   @optional
   @versionClass(version1.class)
   String getVersion1Prop();
   @optional
   @versionClass(version1.class)
   void setVersion1Prop(String version1Prop);

   @optional
   @versionClass(version2.class)
   String getVersion2Prop();
   @optional
   @versionClass(version2.class)
   void setVersion2Prop(String version2Prop);

   @optional
   @versionClass(version3.class)
   String getVersion3Prop();
   @optional
   @versionClass(version3.class)
   void setVersion3Prop(String version2Prop);

   //
   // MoRef property versioning
   //
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   @versionClass(version4.class)
   ManagedObjectReference getVersion4MoRefPub();
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   @versionClass(version4.class)
   void setVersion4MoRefPub(ManagedObjectReference version4MoRefPub);

   // Array form of the version4 HostSystem reference; it is the only property here with the map
   // annotation.
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   @optional
   @versionClass(version4.class)
   ManagedObjectReference [] getVersion4MoRefArrayPub();
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @map
   @optional
   @versionClass(version4.class)
   void setVersion4MoRefArrayPub(ManagedObjectReference [] version4MoRefArrayPub);

   // The only property tagged version5, and the last entry in propertyOrder.
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   @versionClass(version5.class)
   ManagedObjectReference getVersion5MoRefPub();
   @managedObjectType("com.vmware.vim.binding.test.HostSystem")
   @optional
   @versionClass(version5.class)
   void setVersion5MoRefPub(ManagedObjectReference version5MoRefPub);
}
