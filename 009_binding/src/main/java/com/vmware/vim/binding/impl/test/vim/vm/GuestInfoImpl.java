/*
 * Mutable data record for a guest's tools status, identity, host name, address, network cards,
 * disks, screen and guest state, built on DynamicDataImpl and exposed through the GuestInfo
 * interface. Values come in through the thirteen-argument constructor, or through setters after
 * the no-argument constructor. No setter validates or converts its input, so any field may be
 * null. The nested DiskInfoImpl, NicInfoImpl and ScreenInfoImpl classes follow the same pattern
 * and implement the element interfaces that the disk, net and screen fields hold, although those
 * fields accept any implementation. Each toString writes one "name = value" line per field and
 * then appends the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.vm.GuestInfo;

@SuppressWarnings("all")
public class GuestInfoImpl extends DynamicDataImpl
                           implements GuestInfo
{
   private static final long serialVersionUID = 1L;
   /**
    * Typed as GuestInfo.ToolsStatus, while the other tools fields are free-form strings, so
    * nothing in this class limits which values those strings take.
    */
   private GuestInfo.ToolsStatus toolsStatus;
   private String toolsVersionStatus;
   private String toolsRunningStatus;
   private String toolsVersion;
   private String guestId;
   private String guestFamily;
   private String guestFullName;
   private String hostName;
   private String ipAddress;
   /**
    * Both arrays are held by reference. The constructor and setters assign the caller's array
    * directly and the getters return it, so later changes to its elements show through this
    * object. A null array and an empty array are accepted and remain distinct states.
    */
   private GuestInfo.NicInfo[] net;
   private GuestInfo.DiskInfo[] disk;
   private GuestInfo.ScreenInfo screen;
   private String guestState;


   /**
    * Leaves every field null, because all of them are reference types; callers fill them in
    * through the setters.
    */
   public GuestInfoImpl() {
   }


   /**
    * Assigns each argument to its same-named field without copying net or disk and without null
    * checks. Nine of the parameters are Strings, so swapping two of them compiles silently and
    * stores the values under the wrong names.
    */
   public GuestInfoImpl(GuestInfo.ToolsStatus toolsStatus,
                      String toolsVersionStatus,
                      String toolsRunningStatus,
                      String toolsVersion,
                      String guestId,
                      String guestFamily,
                      String guestFullName,
                      String hostName,
                      String ipAddress,
                      GuestInfo.NicInfo[] net,
                      GuestInfo.DiskInfo[] disk,
                      GuestInfo.ScreenInfo screen,
                      String guestState) {
      this.toolsStatus = toolsStatus;
      this.toolsVersionStatus = toolsVersionStatus;
      this.toolsRunningStatus = toolsRunningStatus;
      this.toolsVersion = toolsVersion;
      this.guestId = guestId;
      this.guestFamily = guestFamily;
      this.guestFullName = guestFullName;
      this.hostName = hostName;
      this.ipAddress = ipAddress;
      this.net = net;
      this.disk = disk;
      this.screen = screen;
      this.guestState = guestState;
   }


   /**
    * Per-disk entry. Because capacity and freeSpace are Long, either can be null; toString prints
    * that as "null", but unboxing a null value into a long throws NullPointerException.
    */
   public static class DiskInfoImpl extends DynamicDataImpl
                                    implements GuestInfo.DiskInfo
   {
      private static final long serialVersionUID = 1L;
      private String diskPath;
      public String getDiskPath() {
         return diskPath;
      }

      public void setDiskPath(String diskPath) {
         this.diskPath = diskPath;
      }
      private Long capacity;
      public Long getCapacity() {
         return capacity;
      }

      public void setCapacity(Long capacity) {
         this.capacity = capacity;
      }
      private Long freeSpace;
      public Long getFreeSpace() {
         return freeSpace;
      }

      public void setFreeSpace(Long freeSpace) {
         this.freeSpace = freeSpace;
      }


      public DiskInfoImpl() {
      }


      /**
       * No relation between the sizes is checked; for example, freeSpace 200 with capacity 100 is
       * stored exactly as given.
       */
      public DiskInfoImpl(String diskPath,
                        Long capacity,
                        Long freeSpace) {
         this.diskPath = diskPath;
         this.capacity = capacity;
         this.freeSpace = freeSpace;
      }


      /**
       * The 120 passed to the builder is only an initial capacity, and longer output makes it
       * grow. Each field line except the last ends with a comma, and the superclass text follows
       * "inherited from ".
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.GuestInfoImpl.DiskInfoImpl:\n");
         objString.append("diskPath = ");
         objString.append(diskPath);
         objString.append(",\n");
         objString.append("capacity = ");
         objString.append(capacity);
         objString.append(",\n");
         objString.append("freeSpace = ");
         objString.append(freeSpace);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Per-network-card entry. Since connected and deviceConfigId are primitives, a no-argument
    * instance reads false and 0 rather than unset, while network, macAddress and ipAddress stay
    * null.
    */
   public static class NicInfoImpl extends DynamicDataImpl
                                   implements GuestInfo.NicInfo
   {
      private static final long serialVersionUID = 1L;
      private String network;
      public String getNetwork() {
         return network;
      }

      public void setNetwork(String network) {
         this.network = network;
      }
      /**
       * An array of addresses, unlike the single ipAddress String in the outer class. It is stored
       * and returned by reference, so the caller and this object share one array.
       */
      private String[] ipAddress;
      public String[] getIpAddress() {
         return ipAddress;
      }

      public void setIpAddress(String[] ipAddress) {
         this.ipAddress = ipAddress;
      }
      private String macAddress;
      public String getMacAddress() {
         return macAddress;
      }

      public void setMacAddress(String macAddress) {
         this.macAddress = macAddress;
      }
      private boolean connected;
      public boolean isConnected() {
         return connected;
      }

      public void setConnected(boolean connected) {
         this.connected = connected;
      }
      private int deviceConfigId;
      public int getDeviceConfigId() {
         return deviceConfigId;
      }

      public void setDeviceConfigId(int deviceConfigId) {
         this.deviceConfigId = deviceConfigId;
      }


      public NicInfoImpl() {
      }


      public NicInfoImpl(String network,
                       String[] ipAddress,
                       String macAddress,
                       boolean connected,
                       int deviceConfigId) {
         this.network = network;
         this.ipAddress = ipAddress;
         this.macAddress = macAddress;
         this.connected = connected;
         this.deviceConfigId = deviceConfigId;
      }


      /**
       * append(Object) on the ipAddress array goes through String.valueOf, which writes the
       * array's identity text rather than its entries. For example, {"a","b"} prints as
       * "[Ljava.lang.String;@" followed by a hex hash.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.GuestInfoImpl.NicInfoImpl:\n");
         objString.append("network = ");
         objString.append(network);
         objString.append(",\n");
         objString.append("ipAddress = ");
         objString.append(ipAddress);
         objString.append(",\n");
         objString.append("macAddress = ");
         objString.append(macAddress);
         objString.append(",\n");
         objString.append("connected = ");
         objString.append(connected);
         objString.append(",\n");
         objString.append("deviceConfigId = ");
         objString.append(deviceConfigId);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Width and height are ints with no range check, and the zeros left by the no-argument
    * constructor cannot be told apart from a set value of 0.
    */
   public static class ScreenInfoImpl extends DynamicDataImpl
                                      implements GuestInfo.ScreenInfo
   {
      private static final long serialVersionUID = 1L;
      private int width;
      public int getWidth() {
         return width;
      }

      public void setWidth(int width) {
         this.width = width;
      }
      private int height;
      public int getHeight() {
         return height;
      }

      public void setHeight(int height) {
         this.height = height;
      }


      public ScreenInfoImpl() {
      }


      public ScreenInfoImpl(int width,
                          int height) {
         this.width = width;
         this.height = height;
      }


      /**
       * Same layout as the other toString methods, with an initial builder capacity of 80.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.GuestInfoImpl.ScreenInfoImpl:\n");
         objString.append("width = ");
         objString.append(width);
         objString.append(",\n");
         objString.append("height = ");
         objString.append(height);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public GuestInfo.ToolsStatus getToolsStatus() {
      return toolsStatus;
   }

   public void setToolsStatus(GuestInfo.ToolsStatus toolsStatus) {
      this.toolsStatus = toolsStatus;
   }
   public String getToolsVersionStatus() {
      return toolsVersionStatus;
   }

   public void setToolsVersionStatus(String toolsVersionStatus) {
      this.toolsVersionStatus = toolsVersionStatus;
   }
   public String getToolsRunningStatus() {
      return toolsRunningStatus;
   }

   public void setToolsRunningStatus(String toolsRunningStatus) {
      this.toolsRunningStatus = toolsRunningStatus;
   }
   public String getToolsVersion() {
      return toolsVersion;
   }

   public void setToolsVersion(String toolsVersion) {
      this.toolsVersion = toolsVersion;
   }
   public String getGuestId() {
      return guestId;
   }

   public void setGuestId(String guestId) {
      this.guestId = guestId;
   }
   public String getGuestFamily() {
      return guestFamily;
   }

   public void setGuestFamily(String guestFamily) {
      this.guestFamily = guestFamily;
   }
   public String getGuestFullName() {
      return guestFullName;
   }

   public void setGuestFullName(String guestFullName) {
      this.guestFullName = guestFullName;
   }
   public String getHostName() {
      return hostName;
   }

   public void setHostName(String hostName) {
      this.hostName = hostName;
   }
   public String getIpAddress() {
      return ipAddress;
   }

   public void setIpAddress(String ipAddress) {
      this.ipAddress = ipAddress;
   }
   /**
    * Returns the stored array itself, not a copy, so writing into it changes this object's
    * contents.
    */
   public GuestInfo.NicInfo[] getNet() {
      return net;
   }

   public void setNet(GuestInfo.NicInfo[] net) {
      this.net = net;
   }
   public GuestInfo.DiskInfo[] getDisk() {
      return disk;
   }

   public void setDisk(GuestInfo.DiskInfo[] disk) {
      this.disk = disk;
   }
   public GuestInfo.ScreenInfo getScreen() {
      return screen;
   }

   public void setScreen(GuestInfo.ScreenInfo screen) {
      this.screen = screen;
   }
   public String getGuestState() {
      return guestState;
   }

   public void setGuestState(String guestState) {
      this.guestState = guestState;
   }

   /**
    * The net and disk arrays print as identity text, not their elements. For screen, the code
    * builds class name, "@" and hex hashCode itself, so the screen's own multi-line toString is
    * never called. A ScreenInfoImpl appears as "...GuestInfoImpl$ScreenInfoImpl@" plus hex.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(520);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.GuestInfoImpl:\n");
      objString.append("toolsStatus = ");
      objString.append(toolsStatus);
      objString.append(",\n");
      objString.append("toolsVersionStatus = ");
      objString.append(toolsVersionStatus);
      objString.append(",\n");
      objString.append("toolsRunningStatus = ");
      objString.append(toolsRunningStatus);
      objString.append(",\n");
      objString.append("toolsVersion = ");
      objString.append(toolsVersion);
      objString.append(",\n");
      objString.append("guestId = ");
      objString.append(guestId);
      objString.append(",\n");
      objString.append("guestFamily = ");
      objString.append(guestFamily);
      objString.append(",\n");
      objString.append("guestFullName = ");
      objString.append(guestFullName);
      objString.append(",\n");
      objString.append("hostName = ");
      objString.append(hostName);
      objString.append(",\n");
      objString.append("ipAddress = ");
      objString.append(ipAddress);
      objString.append(",\n");
      objString.append("net = ");
      objString.append(net);
      objString.append(",\n");
      objString.append("disk = ");
      objString.append(disk);
      objString.append(",\n");
      objString.append("screen = ");
      // The null branch writes the literal "null", matching how the other null fields print, and
      // it keeps screen.getClass() from throwing NullPointerException.
      if(screen == null) {
         objString.append("null");
      }
      else {
         objString.append(screen.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(screen.hashCode()));
      }
      objString.append(",\n");
      objString.append("guestState = ");
      objString.append(guestState);
      objString.append("\n");
      // The superclass text comes last, so anything DynamicDataImpl prints follows the "inherited
      // from " marker.
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
