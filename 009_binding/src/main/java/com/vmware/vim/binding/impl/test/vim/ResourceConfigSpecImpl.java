/*
 * Describes a resource configuration for one managed entity as a mutable data object on
 * DynamicDataImpl: the entity reference, a change version string, a last-modified time, CPU and
 * memory allocation settings, and arrays of storage I/O and network bandwidth allocations. Values
 * go in through the all-fields constructor or the setters and come back from the getters as the
 * very same references. A caller that later mutates a passed Calendar or array therefore changes
 * this object too. toString prints nested objects only by class name and hash, and prints arrays
 * only in their default Object form.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.NetworkBandwidthAllocationInfo;
import com.vmware.vim.binding.test.vim.ResourceAllocationInfo;
import com.vmware.vim.binding.test.vim.ResourceConfigSpec;
import com.vmware.vim.binding.test.vim.StorageIOAllocationInfo;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

public class ResourceConfigSpecImpl extends DynamicDataImpl implements
      ResourceConfigSpec {
   
   private static final long serialVersionUID = 1L;

   private ManagedObjectReference entity;
   private String changeVersion;
   private Calendar lastModified;
   /**
    * CPU and memory share the ResourceAllocationInfo type, so one object can be set into both
    * fields, and the two fields then refer to a single shared instance.
    */
   private ResourceAllocationInfo cpuAllocation;
   private ResourceAllocationInfo memoryAllocation;
   private StorageIOAllocationInfo[] storageIOAllocation;
   private NetworkBandwidthAllocationInfo[] networkBandwidthAllocation;

   public ResourceConfigSpecImpl() {
      super();
   }

   /**
    * Every argument is stored as given, nulls included. No field is derived from another, and the
    * arrays are not copied.
    */
   public ResourceConfigSpecImpl(
         final ManagedObjectReference entity, final String changeVersion,
         final Calendar lastModified, final ResourceAllocationInfo cpuAllocation,
         final ResourceAllocationInfo memoryAllocation,
         final StorageIOAllocationInfo[] storageIOAllocation,
         final NetworkBandwidthAllocationInfo[] networkBandwidthAllocation) {
      super();
      this.entity = entity;
      this.changeVersion = changeVersion;
      this.lastModified = lastModified;
      this.cpuAllocation = cpuAllocation;
      this.memoryAllocation = memoryAllocation;
      this.storageIOAllocation = storageIOAllocation;
      this.networkBandwidthAllocation = networkBandwidthAllocation;
   }

   @Override
   public ManagedObjectReference getEntity() {
      return this.entity;
   }

   @Override
   public void setEntity(final ManagedObjectReference entity) {
      this.entity = entity;
   }

   @Override
   public String getChangeVersion() {
      return this.changeVersion;
   }

   @Override
   public void setChangeVersion(final String changeVersion) {
      this.changeVersion = changeVersion;
   }

   @Override
   public Calendar getLastModified() {
      return this.lastModified;
   }

   @Override
   public void setLastModified(final Calendar lastModified) {
      this.lastModified = lastModified;
   }

   @Override
   public ResourceAllocationInfo getCpuAllocation() {
      return this.cpuAllocation;
   }

   @Override
   public void setCpuAllocation(final ResourceAllocationInfo cpuAllocation) {
      this.cpuAllocation = cpuAllocation;
   }

   @Override
   public ResourceAllocationInfo getMemoryAllocation() {
      return this.memoryAllocation;
   }

   @Override
   public void setMemoryAllocation(final ResourceAllocationInfo memoryAllocation) {
      this.memoryAllocation = memoryAllocation;
   }

   @Override
   public StorageIOAllocationInfo[] getStorageIOAllocation() {
      return this.storageIOAllocation;
   }

   @Override
   public void setStorageIOAllocation(final StorageIOAllocationInfo[] storageIOAllocation) {
      this.storageIOAllocation = storageIOAllocation;
   }

   @Override
   public NetworkBandwidthAllocationInfo[] getNetworkBandwidthAllocation() {
      return this.networkBandwidthAllocation;
   }

   @Override
   public void setNetworkBandwidthAllocation(
         final NetworkBandwidthAllocationInfo[] networkBandwidthAllocation) {
      this.networkBandwidthAllocation = networkBandwidthAllocation;
   }

   @Override
   public String toString() {
      // 280 is only the builder's starting capacity; longer output simply grows it.
      final StringBuilder objString = new StringBuilder(280);
      objString.append("com.vmware.vim.binding.impl.test.vim.ResourceConfigSpecImpl");
      objString.append(":\n");
      objString.append("entity = ");
      if (this.entity == null) {
         objString.append("null");
      } else {
         objString.append(this.entity.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.entity.hashCode()));
      }
      objString.append(",\n");
      objString.append("changeVersion = ");
      objString.append(this.changeVersion);
      objString.append(",\n");
      objString.append("lastModified = ");
      // lastModified goes through Calendar's own toString, which spells out its internal fields,
      // so this part is usually much longer than the others.
      objString.append(this.lastModified);
      objString.append(",\n");
      objString.append("cpuAllocation = ");
      // Allocation objects are shown only as class name and hex hash code, so their reservation
      // and limit values do not appear. To see them, call toString on the getter's result.
      if (this.cpuAllocation == null) {
         objString.append("null");
      } else {
         objString.append(this.cpuAllocation.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.cpuAllocation.hashCode()));
      }
      objString.append(",\n");
      objString.append("memoryAllocation = ");
      if (this.memoryAllocation == null) {
         objString.append("null");
      } else {
         objString.append(this.memoryAllocation.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.memoryAllocation.hashCode()));
      }
      objString.append(",\n");
      objString.append("storageIOAllocation = ");
      // StringBuilder.append(Object) turns an array into its type code and hash, not its elements,
      // and a null array prints as null.
      objString.append(this.storageIOAllocation);
      objString.append(",\n");
      objString.append("networkBandwidthAllocation = ");
      objString.append(this.networkBandwidthAllocation);
      // The DynamicDataImpl text comes last, after all fields of this class.
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
