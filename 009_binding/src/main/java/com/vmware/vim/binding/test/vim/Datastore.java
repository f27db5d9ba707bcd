package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.host.MountInfo;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

/**
 * Each managed object in the inventory that represents a datastore has a
 * Datastore managed object.
 **/
@managed
@versionClass(version1.class)
@wsdlName("Datastore")
public interface Datastore extends ManagedObject {
   /**
    * The HostMount data object contains mount information for a host.
    **/
   @data
   @versionClass(version1.class)
   @wsdlName("DatastoreHostMount")
   @propertyOrder({
      "key",
      "mountInfo",
   })
   public interface HostMount extends DynamicData {
      /** The managed object reference of the HostSystem mounting the datastore. */
      @versionClass(version1.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      public ManagedObjectReference getKey();
      // The reference must name a HostSystem, as managedObjectType states on both the getter and
      // the setter.
      @versionClass(version1.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      public void setKey(ManagedObjectReference key);

      /**
       * The MountInfo data object that defines the mount of the datastore on
       * the host.
       */
      @versionClass(version1.class)
      public MountInfo getMountInfo();
      // Its annotations match getMountInfo.
      @versionClass(version1.class)
      public void setMountInfo(MountInfo mountInfo);
   };

   /**
    * The Capability data object indicates a datastore's support for functions
    * available for a particular version of the host.
    **/
   @data
   @versionClass(version1.class)
   @wsdlName("DatastoreCapability")
   @propertyOrder({
      "directoryHierarchySupported",
      "rawDiskMappingsSupported",
      "perFileThinProvisioningSupported",
   })
   public interface Capability extends DynamicData {
      /**
       * Whether or not the host supports directory hierarchies in this datastore.
       */
      @versionClass(version1.class)
      public boolean isDirectoryHierarchySupported();
      // Primitive boolean, so these capability flags always hold true or false and are never
      // absent.
      @versionClass(version1.class)
      public void setDirectoryHierarchySupported(boolean directoryHierarchySupported);

      /**
       * Whether or not the host supports raw disk mappings to this datastore.
       */
      @versionClass(version1.class)
      public boolean isRawDiskMappingsSupported();
      // Its annotations match isRawDiskMappingsSupported.
      @versionClass(version1.class)
      public void setRawDiskMappingsSupported(boolean rawDiskMappingsSupported);

      /**
       * Specifies support for thin provisioning on a per file basis as opposed
       * to per volume.
       */
      @versionClass(version1.class)
      public boolean isPerFileThinProvisioningSupported();
      // This is primitive like the other two flags, so it cannot be left null.
      @versionClass(version1.class)
      public void setPerFileThinProvisioningSupported(boolean perFileThinProvisioningSupported);
   };

   /**
    * The Info data object contains information about a specific datastore.
    **/
   @data
   @versionClass(version1.class)
   @wsdlName("DatastoreInfo")
   @propertyOrder({
      "name",
      "url",
      "freeSpace",
      "maxFileSize",
      "drsUnfairnessThreshold",
      "timestamp",
   })
   public interface Info extends DynamicData {
      /**
       * The name of the datastore.
       */
      @versionClass(version1.class)
      public String getName();
      // Its annotations match Info.getName.
      @versionClass(version1.class)
      public void setName(String name);

      /** A unique URL identifying the datastore. */
      @versionClass(version1.class)
      public String getUrl();
      // Its annotations match getUrl.
      @versionClass(version1.class)
      public void setUrl(String url);

      /** Available space of this datastore, in bytes. */
      @versionClass(version1.class)
      public long getFreeSpace();
      // The amount is in bytes and held as a primitive long, so it cannot be null.
      @versionClass(version1.class)
      public void setFreeSpace(long freeSpace);

      /** Maximum file size on this datastore, in bytes. */
      @versionClass(version1.class)
      public long getMaxFileSize();
      // Also in bytes, as a primitive long.
      @versionClass(version1.class)
      public void setMaxFileSize(long maxFileSize);

      /** Unfairness threshold of this datastore. */
      @optional
      @versionClass(version5.class)
      public Integer getDrsUnfairnessThreshold();
      // This is a boxed Integer because the field is optional and added in version5, and null
      // means not set.
      @optional
      @versionClass(version5.class)
      public void setDrsUnfairnessThreshold(Integer drsUnfairnessThreshold);

      /** Property to store the Time Stamp value when the datastore info is retrieved. */
      @optional
      @versionClass(version5.class)
      public Calendar getTimestamp();
      // It holds the time the info was retrieved. Being optional and version5, it may be null.
      @optional
      @versionClass(version5.class)
      public void setTimestamp(Calendar timestamp);
   };

   /**
    * The Summary data object contains basic information about a datastore.
    **/
   @data
   @versionClass(version1.class)
   @wsdlName("DatastoreSummary")
   @propertyOrder({
      "datastore",
      "name",
      "url",
      "capacity",
      "freeSpace",
      "uncommitted",
      "accessible",
      "multipleHostAccess",
      "type",
   })
   public interface Summary extends DynamicData {
      /**
       * The managed object reference to the Datastore managed object to which
       * this datastore summary belongs.
       */
      @optional
      @versionClass(version1.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
      public ManagedObjectReference getDatastore();
      // It is optional, so a summary may carry no reference, and when set it must name a
      // Datastore.
      @optional
      @versionClass(version1.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
      public void setDatastore(ManagedObjectReference datastore);

      /** The name of the datastore. */
      @versionClass(version1.class)
      public String getName();
      // Its annotations match Summary.getName.
      @versionClass(version1.class)
      public void setName(String name);

      /** The URL of the datastore. */
      @versionClass(version1.class)
      public String getUrl();
      // Its annotations match Summary.getUrl.
      @versionClass(version1.class)
      public void setUrl(String url);

      /** Maximum capacity of this datastore, in bytes. */
      @versionClass(version1.class)
      public long getCapacity();
      // The amount is in bytes. For example, a capacity of 100 GB with a freeSpace of 40 GB leaves
      // 60 GB in use.
      @versionClass(version1.class)
      public void setCapacity(long capacity);

      /** Available space of this datastore, in bytes. */
      @versionClass(version1.class)
      public long getFreeSpace();
      // It is in bytes and primitive, and is paired with capacity.
      @versionClass(version1.class)
      public void setFreeSpace(long freeSpace);

      /**
       * Size of capacity uncommitted to files, in bytes.
       */
      @optional
      @versionClass(version5.class)
      public Long getUncommitted();
      // This is a boxed Long, unlike capacity and freeSpace, because it is an optional version5
      // field, and null means unset.
      @optional
      @versionClass(version5.class)
      public void setUncommitted(Long uncommitted);

      /** Whether or not this datastore is currently accessible. */
      @versionClass(version1.class)
      public boolean isAccessible();
      // This is primitive, unlike multipleHostAccess, so accessibility is always reported.
      @versionClass(version1.class)
      public void setAccessible(boolean accessible);

      /**
       * Whether or not this datastore is mounted on multiple hosts.
       */
      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isMultipleHostAccess();
      // This is the non-deprecated accessor for the same property, and its Boolean may be null.
      @optional
      @versionClass(version1.class)
      public Boolean getMultipleHostAccess();
      // One setter serves both isMultipleHostAccess and getMultipleHostAccess.
      @optional
      @versionClass(version1.class)
      public void setMultipleHostAccess(Boolean multipleHostAccess);

      /** Type of file system volume such as NFS or VMFS. */
      @versionClass(version1.class)
      public String getType();
      // This is a free String such as NFS or VMFS, not an enum.
      @versionClass(version1.class)
      public void setType(String type);
   };

   /* Datastore.accessible. */
   @versionClass(version5.class)
   @wsdlName("DatastoreAccessible")
   public enum Accessible {
      /**
       * These are the values for Datastore.accessible; the enum is version5 while the accessible
       * flag itself is version1.
       */
      True,
      False
   };
}
