/*
 * Shared state of a virtual device and its helper records, as mutable value objects.
 * VirtualDeviceImpl stores a key, a Description, a BackingInfo, a ConnectInfo and two Integer
 * positions. The nested classes form a backing hierarchy rooted at BackingInfoImpl (with device,
 * remote device, file and pipe variants), plus ConnectInfoImpl for connection flags. No field is
 * validated or linked to another: each setter overwrites one field, and the all-argument
 * constructors just assign in order. Each toString prints its own class name and fields, then
 * appends "inherited from" and its parent's toString, ending with DynamicDataImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public
class VirtualDeviceImpl
      extends DynamicDataImpl
   implements VirtualDevice {
   private static final long serialVersionUID = 1L;
   /**
    * Primitive, so an object built with the no-argument constructor reports key 0 until setKey
    * runs.
    */
   private int                    key;
   private Description            deviceInfo;
   private BackingInfo            backing;
   private ConnectInfo            connectable;
   /**
    * Boxed, so both positions may be null; unboxing such a getter result into an int throws
    * NullPointerException.
    */
   private Integer                controllerKey;
   private Integer                unitNumber;
   public VirtualDeviceImpl() {
      super();
   }

   /**
    * Assigns every argument as given, with no null or range checks; VirtualCdromImpl and
    * VirtualControllerImpl pass their first six arguments here.
    */
   public VirtualDeviceImpl(
             int key,
             Description deviceInfo,
             BackingInfo _backing,
             ConnectInfo _connectable,
             Integer controllerKey,
             Integer unitNumber) {
      super();
      this.key = key;
      this.deviceInfo = deviceInfo;
      this.backing = _backing;
      this.connectable = _connectable;
      this.controllerKey = controllerKey;
      this.unitNumber = unitNumber;
   }

   /**
    * @inheritDoc
    */
   @Override
   public int getKey() {
      return this.key;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setKey(int key) {
      this.key = key;
   }

   /**
    * @inheritDoc
    */
   @Override
   public Description getDeviceInfo() {
      return this.deviceInfo;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setDeviceInfo(Description deviceInfo) {
      this.deviceInfo = deviceInfo;
   }

   /**
    * @inheritDoc
    */
   @Override
   public BackingInfo getBacking() {
      // Returns the stored object itself, so changes made through the returned BackingInfo's
      // setters are seen by this device.
      return this.backing;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setBacking(BackingInfo _backing) {
      this.backing = _backing;
   }

   /**
    * @inheritDoc
    */
   @Override
   public ConnectInfo getConnectable() {
      return this.connectable;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setConnectable(ConnectInfo _connectable) {
      this.connectable = _connectable;
   }

   /**
    * @inheritDoc
    */
   @Override
   public Integer getControllerKey() {
      return this.controllerKey;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setControllerKey(Integer controllerKey) {
      this.controllerKey = controllerKey;
   }

   /**
    * @inheritDoc
    */
   @Override
   public Integer getUnitNumber() {
      return this.unitNumber;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setUnitNumber(Integer unitNumber) {
      this.unitNumber = unitNumber;
   }

   @Override
   public String toString() {
      // 240 is only an initial capacity; longer output makes the builder grow.
      StringBuilder objString = new StringBuilder(240);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl")
               .append(":\n");
      objString.append("key")
               .append(" = ")
               .append(this.key)
        .append(",")
               .append('\n');
      // deviceInfo, backing and connectable are printed as class name, "@" and hex hashCode rather
      // than through their own toString, so nested details never appear here; null prints as the
      // word null.
      objString.append("deviceInfo")
               .append(" = ");
      if (this.deviceInfo == null) {
         objString.append("null");
      }
      else {
            // Example: a backing of type PipeBackingInfoImpl whose hashCode is 255 prints as that
            // full class name followed by "@ff".
            objString.append(this.deviceInfo.getClass().getName())
                  .append("@")
                  .append(Integer.toHexString(this.deviceInfo.hashCode()));
      }
        objString.append(",")
               .append('\n');
      objString.append("backing")
               .append(" = ");
      if (this.backing == null) {
         objString.append("null");
      }
      else {
            objString.append(this.backing.getClass().getName())
                  .append("@")
                  .append(Integer.toHexString(this.backing.hashCode()));
      }
        objString.append(",")
               .append('\n');
      objString.append("connectable")
               .append(" = ");
      if (this.connectable == null) {
         objString.append("null");
      }
      else {
            objString.append(this.connectable.getClass().getName())
                  .append("@")
                  .append(Integer.toHexString(this.connectable.hashCode()));
      }
        objString.append(",")
               .append('\n');
      // The Integer fields go through append(Object), which writes the number, or "null" when
      // unset.
      objString.append("controllerKey")
               .append(" = ")
               .append(this.controllerKey)
        .append(",")
               .append('\n');
      // The last field carries no comma. Example: new VirtualDeviceImpl(3000, null, null, null,
      // 200, 0) prints "key = 3000,", three "= null," lines, "controllerKey = 200," and
      // "unitNumber = 0", then "inherited from".
      objString.append("unitNumber")
               .append(" = ")
               .append(this.unitNumber)
        ;
      objString.append("\ninherited from ")
               .append(super.toString());
      return objString.toString();
   }

   /**
    * Root of the backing hierarchy and has no fields; every backing's toString chain ends with
    * this header followed by the DynamicDataImpl text.
    */
   public static
   class BackingInfoImpl
         extends DynamicDataImpl
      implements BackingInfo {
      private static final long serialVersionUID = 1L;
      public BackingInfoImpl() {
         super();
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("BackingInfoImpl")
                  .append(":\n");
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Backing named by a device string plus an optional auto-detect flag; VirtualCdromImpl's
    * PassthroughBackingInfoImpl and AtapiBackingInfoImpl extend it.
    */
   public static
   class DeviceBackingInfoImpl
         extends BackingInfoImpl
      implements DeviceBackingInfo {
      private static final long serialVersionUID = 1L;
      private String    deviceName;
      /**
       * Boxed, so it holds true, false or null; the no-argument constructor leaves it null.
       */
      private Boolean   useAutoDetect;
      public DeviceBackingInfoImpl() {
         super();
      }

      public DeviceBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect) {
         super();
         this.deviceName = deviceName;
         this.useAutoDetect = useAutoDetect;
      }

      /**
       * @inheritDoc
       */
      @Override
      public String getDeviceName() {
         return this.deviceName;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setDeviceName(String deviceName) {
         this.deviceName = deviceName;
      }

      /**
       * @inheritDoc
       */
      @Override
      public Boolean isUseAutoDetect() {
         // isUseAutoDetect and getUseAutoDetect read the same field, so they always agree,
         // including both returning null.
         return this.useAutoDetect;
      }
      /**
       * @inheritDoc
       */
      @Override
      public Boolean getUseAutoDetect() {
         return this.useAutoDetect;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setUseAutoDetect(Boolean useAutoDetect) {
         this.useAutoDetect = useAutoDetect;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("DeviceBackingInfoImpl")
                  .append(":\n");
         objString.append("deviceName")
                  .append(" = ")
                  .append(this.deviceName)
           .append(",")
                  .append('\n');
         // Example: deviceName "d" and useAutoDetect null print "deviceName = d," on one line and
         // "useAutoDetect = null" on the next.
         objString.append("useAutoDetect")
                  .append(" = ")
                  .append(this.useAutoDetect)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Matches DeviceBackingInfoImpl field for field but extends BackingInfoImpl directly, so
    * instanceof DeviceBackingInfoImpl is false for these objects. VirtualCdromImpl's remote
    * backings extend it.
    */
   public static
   class RemoteDeviceBackingInfoImpl
         extends BackingInfoImpl
      implements RemoteDeviceBackingInfo {
      private static final long serialVersionUID = 1L;
      /**
       * These are separate from DeviceBackingInfoImpl's fields; an edit to one class's accessors
       * or toString is not picked up by the other.
       */
      private String    deviceName;
      private Boolean   useAutoDetect;
      public RemoteDeviceBackingInfoImpl() {
         super();
      }

      public RemoteDeviceBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect) {
         super();
         this.deviceName = deviceName;
         this.useAutoDetect = useAutoDetect;
      }

      /**
       * @inheritDoc
       */
      @Override
      public String getDeviceName() {
         return this.deviceName;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setDeviceName(String deviceName) {
         this.deviceName = deviceName;
      }

      /**
       * @inheritDoc
       */
      @Override
      public Boolean isUseAutoDetect() {
         // Both accessors return the same boxed field, which stays null until it is set.
         return this.useAutoDetect;
      }
      /**
       * @inheritDoc
       */
      @Override
      public Boolean getUseAutoDetect() {
         return this.useAutoDetect;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setUseAutoDetect(Boolean useAutoDetect) {
         this.useAutoDetect = useAutoDetect;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("RemoteDeviceBackingInfoImpl")
                  .append(":\n");
         objString.append("deviceName")
                  .append(" = ")
                  .append(this.deviceName)
           .append(",")
                  .append('\n');
         objString.append("useAutoDetect")
                  .append(" = ")
                  .append(this.useAutoDetect)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Backing named by a file name and a datastore reference; VirtualCdromImpl.IsoBackingInfoImpl
    * extends it without adding fields.
    */
   public static
   class FileBackingInfoImpl
         extends BackingInfoImpl
      implements FileBackingInfo {
      private static final long serialVersionUID = 1L;
      private String    fileName;
      /**
       * Printed like the device's object fields, as class name and hex hashCode, not through its
       * own toString.
       */
      private ManagedObjectReference datastore;
      public FileBackingInfoImpl() {
         super();
      }

      public FileBackingInfoImpl(
                String fileName,
                ManagedObjectReference datastore) {
         super();
         this.fileName = fileName;
         this.datastore = datastore;
      }

      /**
       * @inheritDoc
       */
      @Override
      public String getFileName() {
         return this.fileName;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setFileName(String fileName) {
         this.fileName = fileName;
      }

      /**
       * @inheritDoc
       */
      @Override
      public ManagedObjectReference getDatastore() {
         return this.datastore;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setDatastore(ManagedObjectReference datastore) {
         this.datastore = datastore;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("FileBackingInfoImpl")
                  .append(":\n");
         objString.append("fileName")
                  .append(" = ")
                  .append(this.fileName)
           .append(",")
                  .append('\n');
         objString.append("datastore")
                  .append(" = ");
         // No comma follows datastore because it is the last field before the inherited block.
         if (this.datastore == null) {
            objString.append("null");
         }
         else {
               objString.append(this.datastore.getClass().getName())
                     .append("@")
                     .append(Integer.toHexString(this.datastore.hashCode()));
         }
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Backing named only by a pipe name string, which is null after the no-argument constructor.
    */
   public static
   class PipeBackingInfoImpl
         extends BackingInfoImpl
      implements PipeBackingInfo {
      private static final long serialVersionUID = 1L;
      private String    pipeName;
      public PipeBackingInfoImpl() {
         super();
      }

      public PipeBackingInfoImpl(
                String pipeName) {
         super();
         this.pipeName = pipeName;
      }

      /**
       * @inheritDoc
       */
      @Override
      public String getPipeName() {
         return this.pipeName;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setPipeName(String pipeName) {
         this.pipeName = pipeName;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("PipeBackingInfoImpl")
                  .append(":\n");
         objString.append("pipeName")
                  .append(" = ")
                  .append(this.pipeName)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Connection state for a device: three primitive flags, all false after the no-argument
    * constructor, and a status string that starts as null.
    */
   public static
   class ConnectInfoImpl
         extends DynamicDataImpl
      implements ConnectInfo {
      private static final long serialVersionUID = 1L;
      private boolean   startConnected;
      private boolean   allowGuestControl;
      private boolean   connected;
      private String    status;
      public ConnectInfoImpl() {
         super();
      }

      /**
       * Assigns the arguments in order. Three adjacent boolean parameters mean swapped arguments
       * still compile, so callers must pass startConnected, allowGuestControl and connected in
       * that order.
       */
      public ConnectInfoImpl(
                boolean startConnected,
                boolean allowGuestControl,
                boolean connected,
                String status) {
         super();
         this.startConnected = startConnected;
         this.allowGuestControl = allowGuestControl;
         this.connected = connected;
         this.status = status;
      }

      /**
       * @inheritDoc
       */
      @Override
      public boolean isStartConnected() {
         return this.startConnected;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setStartConnected(boolean startConnected) {
         this.startConnected = startConnected;
      }

      /**
       * @inheritDoc
       */
      @Override
      public boolean isAllowGuestControl() {
         return this.allowGuestControl;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setAllowGuestControl(boolean allowGuestControl) {
         this.allowGuestControl = allowGuestControl;
      }

      /**
       * @inheritDoc
       */
      @Override
      public boolean isConnected() {
         return this.connected;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setConnected(boolean connected) {
         this.connected = connected;
      }

      /**
       * @inheritDoc
       */
      @Override
      public String getStatus() {
         return this.status;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setStatus(String status) {
         this.status = status;
      }

      @Override
      public String toString() {
         // Example: flags true, false, true and status "ok" print "startConnected = true,",
         // "allowGuestControl = false,", "connected = true," and "status = ok" on separate lines
         // before the inherited text.
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.")
                  .append("ConnectInfoImpl")
                  .append(":\n");
         objString.append("startConnected")
                  .append(" = ")
                  .append(this.startConnected)
           .append(",")
                  .append('\n');
         objString.append("allowGuestControl")
                  .append(" = ")
                  .append(this.allowGuestControl)
           .append(",")
                  .append('\n');
         objString.append("connected")
                  .append(" = ")
                  .append(this.connected)
           .append(",")
                  .append('\n');
         objString.append("status")
                  .append(" = ")
                  .append(this.status)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }
}
