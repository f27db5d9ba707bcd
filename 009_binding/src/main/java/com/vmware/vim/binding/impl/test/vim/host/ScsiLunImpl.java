/*
 * Holds the data of a SCSI logical unit as a mutable bean built on DeviceImpl, with nested value
 * types for capabilities, durable names and descriptors that the LUN refers to through its
 * interface types. The full constructor passes the device name and type to DeviceImpl and stores
 * the other seventeen arguments exactly as given, while each setter replaces one field. Array
 * fields are kept by reference, not copied, so a caller who changes an array after passing it in
 * also changes this object. toString lists the fields in declaration order and then appends the
 * parent's text after "inherited from".
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.ScsiLun;

public class ScsiLunImpl extends DeviceImpl
      implements ScsiLun {

   /**
    * With an explicit id, Java serialization does not compute one from the class shape, so the id
    * stays 1 when fields change.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Holds a single flag; an instance made with the no-arg constructor reads false.
    */
   public static class CapabilitiesImpl extends DynamicDataImpl
         implements ScsiLun.Capabilities {

      private static final long serialVersionUID = 1L;
      private boolean updateDisplayNameSupported;

      public CapabilitiesImpl() {
      }

      public CapabilitiesImpl(boolean updateDisplayNameSupported) {
         this.updateDisplayNameSupported = updateDisplayNameSupported;
      }

      public boolean isUpdateDisplayNameSupported() {
         return this.updateDisplayNameSupported;
      }

      public void setUpdateDisplayNameSupported(boolean updateDisplayNameSupported) {
         this.updateDisplayNameSupported = updateDisplayNameSupported;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         // Because this is the only field, the output is the header, then
         // "updateDisplayNameSupported = true" or "= false" with no trailing comma, then the
         // parent's text.
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiLunImpl.CapabilitiesImpl");
         objString.append(":\n");
         objString.append("updateDisplayNameSupported");
         objString.append(" = ");
         objString.append(this.updateDisplayNameSupported);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * A value type with a namespace string, a one-byte namespace id and a raw byte payload;
    * ScsiLunImpl uses this type both for durableName and for each entry of alternateName.
    */
   public static class DurableNameImpl extends DynamicDataImpl
         implements ScsiLun.DurableName {

      private static final long serialVersionUID = 1L;
      private String namespace;
      /**
       * A Java byte is signed, with a range of -128 to 127, and toString prints it as that signed
       * decimal.
       */
      private byte namespaceId;
      /**
       * Stored by reference as given; the getter returns the same array, so a change made through
       * either side is visible to the other.
       */
      private byte[] data;

      public DurableNameImpl() {
      }

      public DurableNameImpl(String namespace, byte namespaceId, byte[] data) {
         this.namespace = namespace;
         this.namespaceId = namespaceId;
         this.data = data;
      }

      public String getNamespace() {
         return this.namespace;
      }

      public void setNamespace(String namespace) {
         this.namespace = namespace;
      }

      public byte getNamespaceId() {
         return this.namespaceId;
      }

      public void setNamespaceId(byte namespaceId) {
         this.namespaceId = namespaceId;
      }

      public byte[] getData() {
         return this.data;
      }

      public void setData(byte[] data) {
         this.data = data;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiLunImpl.DurableNameImpl");
         objString.append(":\n");
         objString.append("namespace");
         objString.append(" = ");
         objString.append(this.namespace);
         objString.append(",\n");
         objString.append("namespaceId");
         objString.append(" = ");
         objString.append(this.namespaceId);
         objString.append(",\n");
         objString.append("data");
         objString.append(" = ");
         // Appending a byte array prints its type and identity hash, as "[B@" followed by hex
         // digits, not its bytes, so the payload does not appear in this text.
         objString.append(this.data);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * Pairs a quality string with an id string; both are stored as given and may be null.
    */
   public static class DescriptorImpl extends DynamicDataImpl
         implements ScsiLun.Descriptor {

      private static final long serialVersionUID = 1L;
      private String quality;
      private String id;

      public DescriptorImpl() {
      }

      public DescriptorImpl(String quality, String id) {
         this.quality = quality;
         this.id = id;
      }

      public String getQuality() {
         return this.quality;
      }

      public void setQuality(String quality) {
         this.quality = quality;
      }

      public String getId() {
         return this.id;
      }

      public void setId(String id) {
         this.id = id;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         // For example, new DescriptorImpl("q", "x") gives the header, then "quality = q,", then
         // "id = x", then "inherited from " and the parent's text.
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiLunImpl.DescriptorImpl");
         objString.append(":\n");
         objString.append("quality");
         objString.append(" = ");
         objString.append(this.quality);
         objString.append(",\n");
         objString.append("id");
         objString.append(" = ");
         objString.append(this.id);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   private String key;
   private String uuid;
   private ScsiLun.Descriptor[] descriptor;
   private String canonicalName;
   private String displayName;
   private String lunType;
   private String vendor;
   private String model;
   private String revision;
   /**
    * A boxed Integer, unlike the int fields of the nested types, so it can hold null, and toString
    * then prints "null"; queueDepth below works the same way.
    */
   private Integer scsiLevel;
   private String serialNumber;
   private ScsiLun.DurableName durableName;
   private ScsiLun.DurableName[] alternateName;
   /**
    * The raw bytes are kept by reference; toString shows only the array's type and hash, not its
    * contents.
    */
   private byte[] standardInquiry;
   private Integer queueDepth;
   private String[] operationalState;
   private ScsiLun.Capabilities capabilities;

   public ScsiLunImpl() {
   }

   /**
    * Only deviceName and deviceType go to DeviceImpl; every other argument is stored here
    * unchanged, nulls included. ScsiDiskImpl's constructor depends on this exact parameter order.
    */
   public ScsiLunImpl(String deviceName, String deviceType, String key, String uuid, ScsiLun.Descriptor[] descriptor, String canonicalName, String displayName, String lunType, String vendor, String model, String revision, Integer scsiLevel, String serialNumber, ScsiLun.DurableName durableName, ScsiLun.DurableName[] alternateName, byte[] standardInquiry, Integer queueDepth, String[] operationalState, ScsiLun.Capabilities capabilities) {
      super(deviceName, deviceType);
      this.key = key;
      this.uuid = uuid;
      this.descriptor = descriptor;
      this.canonicalName = canonicalName;
      this.displayName = displayName;
      this.lunType = lunType;
      this.vendor = vendor;
      this.model = model;
      this.revision = revision;
      this.scsiLevel = scsiLevel;
      this.serialNumber = serialNumber;
      this.durableName = durableName;
      this.alternateName = alternateName;
      this.standardInquiry = standardInquiry;
      this.queueDepth = queueDepth;
      this.operationalState = operationalState;
      this.capabilities = capabilities;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getUuid() {
      return this.uuid;
   }

   public void setUuid(String uuid) {
      this.uuid = uuid;
   }

   public ScsiLun.Descriptor[] getDescriptor() {
      return this.descriptor;
   }

   public void setDescriptor(ScsiLun.Descriptor[] descriptor) {
      this.descriptor = descriptor;
   }

   public String getCanonicalName() {
      return this.canonicalName;
   }

   public void setCanonicalName(String canonicalName) {
      this.canonicalName = canonicalName;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public String getLunType() {
      return this.lunType;
   }

   public void setLunType(String lunType) {
      this.lunType = lunType;
   }

   public String getVendor() {
      return this.vendor;
   }

   public void setVendor(String vendor) {
      this.vendor = vendor;
   }

   public String getModel() {
      return this.model;
   }

   public void setModel(String model) {
      this.model = model;
   }

   public String getRevision() {
      return this.revision;
   }

   public void setRevision(String revision) {
      this.revision = revision;
   }

   public Integer getScsiLevel() {
      return this.scsiLevel;
   }

   public void setScsiLevel(Integer scsiLevel) {
      this.scsiLevel = scsiLevel;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

   public ScsiLun.DurableName getDurableName() {
      return this.durableName;
   }

   public void setDurableName(ScsiLun.DurableName durableName) {
      this.durableName = durableName;
   }

   public ScsiLun.DurableName[] getAlternateName() {
      return this.alternateName;
   }

   public void setAlternateName(ScsiLun.DurableName[] alternateName) {
      this.alternateName = alternateName;
   }

   public byte[] getStandardInquiry() {
      return this.standardInquiry;
   }

   public void setStandardInquiry(byte[] standardInquiry) {
      this.standardInquiry = standardInquiry;
   }

   public Integer getQueueDepth() {
      return this.queueDepth;
   }

   public void setQueueDepth(Integer queueDepth) {
      this.queueDepth = queueDepth;
   }

   public String[] getOperationalState() {
      return this.operationalState;
   }

   public void setOperationalState(String[] operationalState) {
      this.operationalState = operationalState;
   }

   public ScsiLun.Capabilities getCapabilities() {
      return this.capabilities;
   }

   public void setCapabilities(ScsiLun.Capabilities capabilities) {
      this.capabilities = capabilities;
   }

   /**
    * Returns a {@link String} representing this object's value. Field values
    * are separated by comma (',') followed by a new line.
    */
   public String toString() {
      // The initial capacity is only a sizing hint; the builder grows if the fields need more
      // room.
      StringBuilder objString = new StringBuilder(680);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiLunImpl");
      objString.append(":\n");
      objString.append("key");
      objString.append(" = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("uuid");
      objString.append(" = ");
      objString.append(this.uuid);
      objString.append(",\n");
      objString.append("descriptor");
      objString.append(" = ");
      // Object arrays such as descriptor, alternateName and operationalState are appended through
      // String.valueOf, which prints the array type and identity hash, or "null", and never the
      // elements.
      objString.append(this.descriptor);
      objString.append(",\n");
      objString.append("canonicalName");
      objString.append(" = ");
      objString.append(this.canonicalName);
      objString.append(",\n");
      objString.append("displayName");
      objString.append(" = ");
      objString.append(this.displayName);
      objString.append(",\n");
      objString.append("lunType");
      objString.append(" = ");
      objString.append(this.lunType);
      objString.append(",\n");
      objString.append("vendor");
      objString.append(" = ");
      objString.append(this.vendor);
      objString.append(",\n");
      objString.append("model");
      objString.append(" = ");
      objString.append(this.model);
      objString.append(",\n");
      objString.append("revision");
      objString.append(" = ");
      objString.append(this.revision);
      objString.append(",\n");
      objString.append("scsiLevel");
      objString.append(" = ");
      objString.append(this.scsiLevel);
      objString.append(",\n");
      objString.append("serialNumber");
      objString.append(" = ");
      objString.append(this.serialNumber);
      objString.append(",\n");
      objString.append("durableName");
      objString.append(" = ");
      // durableName and capabilities are printed in the class-name-and-hex-hash form instead of
      // through their own toString, so their fields are not expanded here; the null check comes
      // first because getClass on null would throw.
      if (this.durableName == null) {
         objString.append("null");
      } else {
         objString.append(this.durableName.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.durableName.hashCode()));
      }
      objString.append(",\n");
      objString.append("alternateName");
      objString.append(" = ");
      objString.append(this.alternateName);
      objString.append(",\n");
      objString.append("standardInquiry");
      objString.append(" = ");
      objString.append(this.standardInquiry);
      objString.append(",\n");
      objString.append("queueDepth");
      objString.append(" = ");
      objString.append(this.queueDepth);
      objString.append(",\n");
      objString.append("operationalState");
      objString.append(" = ");
      objString.append(this.operationalState);
      objString.append(",\n");
      objString.append("capabilities");
      objString.append(" = ");
      if (this.capabilities == null) {
         objString.append("null");
      } else {
         objString.append(this.capabilities.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.capabilities.hashCode()));
      }
      // capabilities is the last field, so no ",\n" comes before the inherited part, and the
      // parent's block starts on the next line.
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
