/*
 * Holds a host physical network card description as a plain data object: the outer class keeps the
 * card's identifiers, current and allowed link speed settings, a specification and wake-on-LAN
 * flag, and nested classes hold the pieces it refers to. These nested pieces are a specification
 * with IP config and link speed, a device config, a speed/duplex pair, network hints with
 * VLAN-tagged subnet and named-network elements, and switch-port discovery info with a capability
 * flag set. Every class extends DynamicDataImpl, offers an empty constructor and an all-fields
 * constructor, and stores whatever its setters receive without checks or copies. Each toString
 * lists its own fields first, then appends the superclass text after "inherited from", so subclass
 * output nests.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpConfig;
import com.vmware.vim.binding.test.vim.host.PhysicalNic;

/** @see com.vmware.vim.binding.test.vim.host.PhysicalNic */
public class PhysicalNicImpl
   extends     DynamicDataImpl
   implements  PhysicalNic
{

   /**
    * Java serialization compares this id when reading a stream; because it stays 1, a changed
    * field layout is not rejected by a version mismatch.
    */
   private static final long serialVersionUID = 1L;

   /***************************************************************************
    * Instance implementation
    **************************************************************************/

   private String                      key;
   /**
    * Fields are all references, so an instance made with the empty constructor reports null for
    * each until a setter or the full constructor assigns it.
    */
   private String                      device;
   private String                      pci;
   private String                      driver;
   private LinkSpeedDuplex             linkSpeed;

   /**
    * Holds the caller's array itself; later changes to that array by the caller show through
    * getValidLinkSpecification.
    */
   private LinkSpeedDuplex[]           validLinkSpecification;
   private Specification               spec;
   /**
    * Wrapper type, so three states exist: true, false, and null for unknown or unset.
    */
   private Boolean                     wakeOnLanSupported;
   private String                      mac;

   /**
    * <p>Constructor used to create an instance without initializing any of its fields.</p>
    */
   public PhysicalNicImpl() {
   }

   /**
    * <p>Constructor that initializes all the fields.</p>
    */
   public PhysicalNicImpl(String key,
                          String device,
                          String pci,
                          String driver,
                          LinkSpeedDuplex linkSpeed,
                          LinkSpeedDuplex[] validLinkSpecification,
                          Specification spec,
                          Boolean wakeOnLanSupported,
                          String mac)
   {
      // Plain assignment of each argument with no null or range checks; arrays and nested objects
      // are shared with the caller, not copied.
      this.key                    = key;
      this.device                 = device;
      this.pci                    = pci;
      this.driver                 = driver;
      this.linkSpeed              = linkSpeed;
      this.validLinkSpecification = validLinkSpecification;
      this.spec                   = spec;
      this.wakeOnLanSupported     = wakeOnLanSupported;
      this.mac                    = mac;
   }

   /**
    * Pairs an IP configuration with a link speed; PhysicalNicImpl.spec and ConfigImpl.spec both
    * hold this type through its interface.
    */
   public static class SpecificationImpl
      extends     DynamicDataImpl
      implements  Specification
   {

      /**
       * Each nested class carries its own fixed serialization id, independent of the outer class's
       * id.
       */
      private static final long serialVersionUID = 1L;

      private IpConfig                                 ip;
      private LinkSpeedDuplex                          linkSpeed;

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public SpecificationImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public SpecificationImpl(IpConfig ip,
                               LinkSpeedDuplex linkSpeed)
      {
         // No validation: a null ip or linkSpeed is stored and later printed as "null" by
         // toString.
         this.ip                     = ip;
         this.linkSpeed              = linkSpeed;
      }

      public IpConfig getIp() {
         return this.ip;
      }

      public void setIp(IpConfig ip) {
         this.ip = ip;
      }

      public LinkSpeedDuplex getLinkSpeed() {
         return this.linkSpeed;
      }

      public void setLinkSpeed(LinkSpeedDuplex linkSpeed) {
         this.linkSpeed = linkSpeed;
      }

      @Override
      public String toString() {
         // The 80 is only a starting capacity; StringBuilder grows on its own if the text runs
         // longer.
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("ip = ");
         // Nested objects are summarized as class name plus hex hashCode instead of calling their
         // toString, so output stays one level deep; if IpConfig overrides hashCode, the hex comes
         // from that override.
         if (this.ip == null) {
             objString.append("null");
         } else {
             objString.append(this.ip.getClass().getName());
             objString.append("@");
             objString.append(Integer.toHexString(this.ip.hashCode()));
         }
         objString.append(",\n");
         objString.append("linkSpeed = ");
         if (this.linkSpeed == null) {
             objString.append("null");
         } else {
             objString.append(this.linkSpeed.getClass().getName());
             objString.append("@");
             objString.append(Integer.toHexString(this.linkSpeed.hashCode()));
         }
         // Adds DynamicDataImpl's own text last, so the result always ends with the superclass
         // description after "inherited from".
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Binds a device name to a specification; it refers to the specification through the interface
    * type, so any Specification implementation can be stored.
    */
   public static class ConfigImpl
      extends     DynamicDataImpl
      implements  Config
   {

      private static final long serialVersionUID = 1L;

      private String                                   device;
      private Specification                            spec;

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public ConfigImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public ConfigImpl(String device,
                        Specification spec)
      {
         // Both values are stored as given; spec is shared with the caller, so mutating it
         // elsewhere changes what this config reports.
         this.device                 = device;
         this.spec                   = spec;
      }

      public String getDevice() {
         return this.device;
      }

      public void setDevice(String device) {
         this.device = device;
      }

      public Specification getSpec() {
         return this.spec;
      }

      public void setSpec(Specification spec) {
         this.spec = spec;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.ConfigImpl");
         objString.append(":\n");
         objString.append("device = ");
         // A String field is appended directly; StringBuilder writes "null" for a null reference,
         // so no guard is needed here, unlike the spec branch below.
         objString.append(this.device);
         objString.append(",\n");
         objString.append("spec = ");
         // Example: with spec set to a SpecificationImpl whose hashCode is 255, this branch writes
         // the SpecificationImpl class name, "@", then "ff".
         if (this.spec == null) {
             objString.append("null");
         } else {
             objString.append(this.spec.getClass().getName());
             objString.append("@");
             objString.append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Speed and duplex pair used for the outer card's current speed, its list of valid speeds and
    * the specification's speed.
    */
   public static class LinkSpeedDuplexImpl
      extends     DynamicDataImpl
      implements  LinkSpeedDuplex
   {

      private static final long serialVersionUID = 1L;

      /**
       * Primitive fields: after the empty constructor speedMb is 0 and duplex is false, so an
       * unset value cannot be told apart from an explicit 0 or false.
       */
      private int                                      speedMb;
      private boolean                                  duplex;

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public LinkSpeedDuplexImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public LinkSpeedDuplexImpl(int speedMb,
                                 boolean duplex)
      {
         // Any int is accepted, including negatives; nothing limits the range.
         this.speedMb                = speedMb;
         this.duplex                 = duplex;
      }

      public int getSpeedMb() {
         return this.speedMb;
      }

      public void setSpeedMb(int speedMb) {
         this.speedMb = speedMb;
      }

      public boolean isDuplex() {
         return this.duplex;
      }

      public void setDuplex(boolean duplex) {
         this.duplex = duplex;
      }

      @Override
      public String toString() {
         // Example: new LinkSpeedDuplexImpl(1000, true) yields the class name, ":\n", "speedMb =
         // 1000,\nduplex = true", then "\ninherited from " and the superclass text.
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.LinkSpeedDuplexImpl");
         objString.append(":\n");
         objString.append("speedMb = ");
         objString.append(this.speedMb);
         objString.append(",\n");
         objString.append("duplex = ");
         objString.append(this.duplex);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Groups hints observed on one device: arrays of subnet and named-network elements plus the
    * switch-port info seen on that link.
    */
   public static class NetworkHintImpl
      extends     DynamicDataImpl
      implements  NetworkHint
   {

      private static final long serialVersionUID = 1L;

      /**
       * Base for the two hint element kinds; it carries only the VLAN id, and IpNetworkImpl and
       * NamedNetworkImpl add one string each.
       */
      public static class HintElementImpl
         extends     DynamicDataImpl
         implements  HintElement
      {

         private static final long serialVersionUID = 1L;

         /**
          * Wrapper type, so null means no VLAN id was given; toString prints it as "null".
          */
         private Integer                                  vlanId;

         /**
          * <p>Constructor used to create an instance without initializing any of its fields.</p>
          */
         public HintElementImpl() {
         }

         /**
          * <p>Constructor that initializes all the fields.</p>
          */
         public HintElementImpl(Integer vlanId)
         {
            this.vlanId                 = vlanId;
         }

         public Integer getVlanId() {
            return this.vlanId;
         }

         public void setVlanId(Integer vlanId) {
            this.vlanId = vlanId;
         }

         @Override
         public String toString() {
            // The smaller starting capacity of 40 is only a hint; longer text still fits because
            // the builder grows.
            final StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.NetworkHintImpl.HintElementImpl");
            objString.append(":\n");
            objString.append("vlanId = ");
            objString.append(this.vlanId);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
         }
      }

      /**
       * Subnet hint element; its VLAN id lives in the inherited HintElementImpl field, not in a
       * field of its own.
       */
      public static class IpNetworkImpl
         extends     PhysicalNicImpl.NetworkHintImpl.HintElementImpl
         implements  IpNetwork
      {

         private static final long serialVersionUID = 1L;

         private String                                   ipSubnet;

         /**
          * <p>Constructor used to create an instance without initializing any of its fields.</p>
          */
         public IpNetworkImpl() {
         }

         /**
          * <p>Constructor that initializes all the fields.</p>
          */
         public IpNetworkImpl(Integer vlanId,
                              String ipSubnet)
         {
            // Delegates the VLAN id to the base constructor so getVlanId on this object returns it
            // through the inherited field.
            super(vlanId);
            this.ipSubnet               = ipSubnet;
         }

         public String getIpSubnet() {
            return this.ipSubnet;
         }

         public void setIpSubnet(String ipSubnet) {
            this.ipSubnet = ipSubnet;
         }

         @Override
         public String toString() {
            // Output nests through the chain: new IpNetworkImpl(5, "s") gives its name, "ipSubnet
            // = s", "\ninherited from ", then HintElementImpl's text with "vlanId = 5", and
            // finally DynamicDataImpl's text after a second "inherited from".
            final StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.NetworkHintImpl.IpNetworkImpl");
            objString.append(":\n");
            objString.append("ipSubnet = ");
            objString.append(this.ipSubnet);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
         }
      }

      /**
       * Named-network hint element; like IpNetworkImpl it keeps the VLAN id in the inherited base
       * field.
       */
      public static class NamedNetworkImpl
         extends     PhysicalNicImpl.NetworkHintImpl.HintElementImpl
         implements  NamedNetwork
      {

         private static final long serialVersionUID = 1L;

         private String                                   network;

         /**
          * <p>Constructor used to create an instance without initializing any of its fields.</p>
          */
         public NamedNetworkImpl() {
         }

         /**
          * <p>Constructor that initializes all the fields.</p>
          */
         public NamedNetworkImpl(Integer vlanId,
                                 String network)
         {
            // The base constructor must run first in Java, so vlanId is set before network is
            // assigned.
            super(vlanId);
            this.network                = network;
         }

         public String getNetwork() {
            return this.network;
         }

         public void setNetwork(String network) {
            this.network = network;
         }

         @Override
         public String toString() {
            final StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.NetworkHintImpl.NamedNetworkImpl");
            objString.append(":\n");
            objString.append("network = ");
            objString.append(this.network);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
         }
      }

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public NetworkHintImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public NetworkHintImpl(String device,
                             PhysicalNic.NetworkHint.IpNetwork[] subnet,
                             PhysicalNic.NetworkHint.NamedNetwork[] network,
                             CdpInfo connectedSwitchPort)
      {
         // Assigns the four fields declared below; Java allows fields to be declared after the
         // constructors because none has an initializer that depends on order.
         this.device                 = device;
         this.subnet                 = subnet;
         this.network                = network;
         this.connectedSwitchPort    = connectedSwitchPort;
      }

      /**
       * These fields have no initializers, so the empty constructor leaves all four null.
       */
      private String                                   device;
      private IpNetwork[]                              subnet;
      private NamedNetwork[]                           network;
      private CdpInfo                                  connectedSwitchPort;

      public String getDevice() {
         return this.device;
      }

      public void setDevice(String device) {
         this.device = device;
      }

      /**
       * Returns the stored array itself; callers that modify its elements change this hint's
       * contents.
       */
      public IpNetwork[] getSubnet() {
         return this.subnet;
      }

      public void setSubnet(IpNetwork[] subnet) {
         this.subnet = subnet;
      }

      public NamedNetwork[] getNetwork() {
         return this.network;
      }

      /**
       * Stores the given array reference, which may be null or empty; neither case is checked.
       */
      public void setNetwork(NamedNetwork[] network) {
         this.network = network;
      }

      public CdpInfo getConnectedSwitchPort() {
         return this.connectedSwitchPort;
      }

      public void setConnectedSwitchPort(CdpInfo connectedSwitchPort) {
         this.connectedSwitchPort = connectedSwitchPort;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.NetworkHintImpl");
         objString.append(":\n");
         objString.append("device = ");
         objString.append(this.device);
         objString.append(",\n");
         objString.append("subnet = ");
         // Arrays are appended as objects, so the text is the array's default type-and-hash form,
         // not its elements, and a null array prints "null".
         objString.append(this.subnet);
         objString.append(",\n");
         objString.append("network = ");
         objString.append(this.network);
         objString.append(",\n");
         objString.append("connectedSwitchPort = ");
         // The switch-port info gets the class name and hex hashCode form rather than its full
         // listing, which keeps this output from including the long CdpInfoImpl text.
         if (this.connectedSwitchPort == null) {
             objString.append("null");
         } else {
             objString.append(this.connectedSwitchPort.getClass().getName());
             objString.append("@");
             objString.append(Integer.toHexString(this.connectedSwitchPort.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Seven independent capability flags for a discovered neighbor device; no combination is
    * checked or excluded.
    */
   public static class CdpDeviceCapabilityImpl
      extends     DynamicDataImpl
      implements  CdpDeviceCapability
   {

      private static final long serialVersionUID = 1L;

      /**
       * Primitive booleans: the empty constructor leaves every flag false, the same as an explicit
       * false.
       */
      private boolean                                  router;
      private boolean                                  transparentBridge;
      private boolean                                  sourceRouteBridge;
      private boolean                                  networkSwitch;
      private boolean                                  host;
      private boolean                                  igmpEnabled;
      private boolean                                  repeater;

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public CdpDeviceCapabilityImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public CdpDeviceCapabilityImpl(boolean router,
                                     boolean transparentBridge,
                                     boolean sourceRouteBridge,
                                     boolean networkSwitch,
                                     boolean host,
                                     boolean igmpEnabled,
                                     boolean repeater)
      {
         // Arguments are positional and all boolean, so swapping two at a call site compiles
         // silently and sets the wrong flags.
         this.router                 = router;
         this.transparentBridge      = transparentBridge;
         this.sourceRouteBridge      = sourceRouteBridge;
         this.networkSwitch          = networkSwitch;
         this.host                   = host;
         this.igmpEnabled            = igmpEnabled;
         this.repeater               = repeater;
      }

      public boolean isRouter() {
         return this.router;
      }

      public void setRouter(boolean router) {
         this.router = router;
      }

      public boolean isTransparentBridge() {
         return this.transparentBridge;
      }

      public void setTransparentBridge(boolean transparentBridge) {
         this.transparentBridge = transparentBridge;
      }

      public boolean isSourceRouteBridge() {
         return this.sourceRouteBridge;
      }

      public void setSourceRouteBridge(boolean sourceRouteBridge) {
         this.sourceRouteBridge = sourceRouteBridge;
      }

      public boolean isNetworkSwitch() {
         return this.networkSwitch;
      }

      public void setNetworkSwitch(boolean networkSwitch) {
         this.networkSwitch = networkSwitch;
      }

      public boolean isHost() {
         return this.host;
      }

      public void setHost(boolean host) {
         this.host = host;
      }

      public boolean isIgmpEnabled() {
         return this.igmpEnabled;
      }

      public void setIgmpEnabled(boolean igmpEnabled) {
         this.igmpEnabled = igmpEnabled;
      }

      public boolean isRepeater() {
         return this.repeater;
      }

      public void setRepeater(boolean repeater) {
         this.repeater = repeater;
      }

      @Override
      public String toString() {
         // Starting capacity 280 is a size hint for seven lines of flags; exceeding it only causes
         // the builder to grow.
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.CdpDeviceCapabilityImpl");
         objString.append(":\n");
         objString.append("router = ");
         objString.append(this.router);
         objString.append(",\n");
         objString.append("transparentBridge = ");
         objString.append(this.transparentBridge);
         objString.append(",\n");
         objString.append("sourceRouteBridge = ");
         objString.append(this.sourceRouteBridge);
         objString.append(",\n");
         objString.append("networkSwitch = ");
         objString.append(this.networkSwitch);
         objString.append(",\n");
         objString.append("host = ");
         objString.append(this.host);
         objString.append(",\n");
         objString.append("igmpEnabled = ");
         objString.append(this.igmpEnabled);
         objString.append(",\n");
         objString.append("repeater = ");
         objString.append(this.repeater);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Neighbor information reported for a switch port; NetworkHintImpl holds one of these as
    * connectedSwitchPort.
    */
   public static class CdpInfoImpl
      extends     DynamicDataImpl
      implements  CdpInfo
   {

      private static final long serialVersionUID = 1L;

      /**
       * Numeric fields use Integer, so each can be null to mean absent, and toString prints that
       * as "null".
       */
      private Integer                                  cdpVersion;
      private Integer                                  timeout;
      private Integer                                  ttl;
      private Integer                                  samples;
      private String                                   devId;
      private String                                   address;
      private String                                   portId;
      /**
       * The one nested object field here; toString summarizes it by class name and hashCode rather
       * than listing its flags.
       */
      private CdpDeviceCapability                      deviceCapability;
      private String                                   softwareVersion;
      private String                                   hardwarePlatform;
      private String                                   ipPrefix;
      private Integer                                  ipPrefixLen;
      private Integer                                  vlan;
      private Boolean                                  fullDuplex;
      private Integer                                  mtu;
      private String                                   systemName;
      private String                                   systemOID;
      private String                                   mgmtAddr;
      private String                                   location;

      /**
       * <p>Constructor used to create an instance without initializing any of its fields.</p>
       */
      public CdpInfoImpl() {
      }

      /**
       * <p>Constructor that initializes all the fields.</p>
       */
      public CdpInfoImpl(Integer cdpVersion,
                         Integer timeout,
                         Integer ttl,
                         Integer samples,
                         String devId,
                         String address,
                         String portId,
                         CdpDeviceCapability deviceCapability,
                         String softwareVersion,
                         String hardwarePlatform,
                         String ipPrefix,
                         Integer ipPrefixLen,
                         Integer vlan,
                         Boolean fullDuplex,
                         Integer mtu,
                         String systemName,
                         String systemOID,
                         String mgmtAddr,
                         String location)
      {
         // Nineteen positional arguments, several of the same type in a row, so argument order at
         // call sites decides which field receives each value.
         this.cdpVersion             = cdpVersion;
         this.timeout                = timeout;
         this.ttl                    = ttl;
         this.samples                = samples;
         this.devId                  = devId;
         this.address                = address;
         this.portId                 = portId;
         this.deviceCapability       = deviceCapability;
         this.softwareVersion        = softwareVersion;
         this.hardwarePlatform       = hardwarePlatform;
         this.ipPrefix               = ipPrefix;
         this.ipPrefixLen            = ipPrefixLen;
         this.vlan                   = vlan;
         this.fullDuplex             = fullDuplex;
         this.mtu                    = mtu;
         this.systemName             = systemName;
         this.systemOID              = systemOID;
         this.mgmtAddr               = mgmtAddr;
         this.location               = location;
      }

      public Integer getCdpVersion() {
         return this.cdpVersion;
      }

      public void setCdpVersion(Integer cdpVersion) {
         this.cdpVersion = cdpVersion;
      }

      public Integer getTimeout() {
         return this.timeout;
      }

      public void setTimeout(Integer timeout) {
         this.timeout = timeout;
      }

      public Integer getTtl() {
         return this.ttl;
      }

      public void setTtl(Integer ttl) {
         this.ttl = ttl;
      }

      public Integer getSamples() {
         return this.samples;
      }

      public void setSamples(Integer samples) {
         this.samples = samples;
      }

      public String getDevId() {
         return this.devId;
      }

      public void setDevId(String devId) {
         this.devId = devId;
      }

      public String getAddress() {
         return this.address;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      public String getPortId() {
         return this.portId;
      }

      public void setPortId(String portId) {
         this.portId = portId;
      }

      public CdpDeviceCapability getDeviceCapability() {
         return this.deviceCapability;
      }

      public void setDeviceCapability(CdpDeviceCapability deviceCapability) {
         this.deviceCapability = deviceCapability;
      }

      public String getSoftwareVersion() {
         return this.softwareVersion;
      }

      public void setSoftwareVersion(String softwareVersion) {
         this.softwareVersion = softwareVersion;
      }

      public String getHardwarePlatform() {
         return this.hardwarePlatform;
      }

      public void setHardwarePlatform(String hardwarePlatform) {
         this.hardwarePlatform = hardwarePlatform;
      }

      public String getIpPrefix() {
         return this.ipPrefix;
      }

      public void setIpPrefix(String ipPrefix) {
         this.ipPrefix = ipPrefix;
      }

      public Integer getIpPrefixLen() {
         return this.ipPrefixLen;
      }

      public void setIpPrefixLen(Integer ipPrefixLen) {
         this.ipPrefixLen = ipPrefixLen;
      }

      public Integer getVlan() {
         return this.vlan;
      }

      public void setVlan(Integer vlan) {
         this.vlan = vlan;
      }

      /**
       * Both isFullDuplex and getFullDuplex return the same field; either may return null, and
       * unboxing that into a boolean throws NullPointerException.
       */
      public Boolean isFullDuplex() {
         return this.fullDuplex;
      }

      public Boolean getFullDuplex() {
         return this.fullDuplex;
      }

      public void setFullDuplex(Boolean fullDuplex) {
         this.fullDuplex = fullDuplex;
      }

      public Integer getMtu() {
         return this.mtu;
      }

      public void setMtu(Integer mtu) {
         this.mtu = mtu;
      }

      public String getSystemName() {
         return this.systemName;
      }

      public void setSystemName(String systemName) {
         this.systemName = systemName;
      }

      public String getSystemOID() {
         return this.systemOID;
      }

      public void setSystemOID(String systemOID) {
         this.systemOID = systemOID;
      }

      public String getMgmtAddr() {
         return this.mgmtAddr;
      }

      public void setMgmtAddr(String mgmtAddr) {
         this.mgmtAddr = mgmtAddr;
      }

      public String getLocation() {
         return this.location;
      }

      public void setLocation(String location) {
         this.location = location;
      }

      @Override
      public String toString() {
         // Starting capacity 760 reflects the nineteen field lines; a longer string still works
         // because the builder grows.
         final StringBuilder objString = new StringBuilder(760);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl.CdpInfoImpl");
         objString.append(":\n");
         objString.append("cdpVersion = ");
         objString.append(this.cdpVersion);
         objString.append(",\n");
         objString.append("timeout = ");
         objString.append(this.timeout);
         objString.append(",\n");
         objString.append("ttl = ");
         objString.append(this.ttl);
         objString.append(",\n");
         objString.append("samples = ");
         objString.append(this.samples);
         objString.append(",\n");
         objString.append("devId = ");
         objString.append(this.devId);
         objString.append(",\n");
         objString.append("address = ");
         objString.append(this.address);
         objString.append(",\n");
         objString.append("portId = ");
         objString.append(this.portId);
         objString.append(",\n");
         objString.append("deviceCapability = ");
         // Only deviceCapability is summarized by class and hash; every other field here is a
         // String or wrapper appended directly, printing "null" when unset.
         if (this.deviceCapability == null) {
             objString.append("null");
         } else {
             objString.append(this.deviceCapability.getClass().getName());
             objString.append("@");
             objString.append(Integer.toHexString(this.deviceCapability.hashCode()));
         }
         objString.append(",\n");
         objString.append("softwareVersion = ");
         objString.append(this.softwareVersion);
         objString.append(",\n");
         objString.append("hardwarePlatform = ");
         objString.append(this.hardwarePlatform);
         objString.append(",\n");
         objString.append("ipPrefix = ");
         objString.append(this.ipPrefix);
         objString.append(",\n");
         objString.append("ipPrefixLen = ");
         objString.append(this.ipPrefixLen);
         objString.append(",\n");
         objString.append("vlan = ");
         objString.append(this.vlan);
         objString.append(",\n");
         objString.append("fullDuplex = ");
         // A Boolean appends as "true", "false" or "null", so the printout shows whether duplex
         // was never reported.
         objString.append(this.fullDuplex);
         objString.append(",\n");
         objString.append("mtu = ");
         objString.append(this.mtu);
         objString.append(",\n");
         objString.append("systemName = ");
         objString.append(this.systemName);
         objString.append(",\n");
         objString.append("systemOID = ");
         objString.append(this.systemOID);
         objString.append(",\n");
         objString.append("mgmtAddr = ");
         objString.append(this.mgmtAddr);
         objString.append(",\n");
         objString.append("location = ");
         objString.append(this.location);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getDevice() {
      return this.device;
   }

   public void setDevice(String device) {
      this.device = device;
   }

   public String getPci() {
      return this.pci;
   }

   public void setPci(String pci) {
      this.pci = pci;
   }

   public String getDriver() {
      return this.driver;
   }

   public void setDriver(String driver) {
      this.driver = driver;
   }

   public LinkSpeedDuplex getLinkSpeed() {
      return this.linkSpeed;
   }

   public void setLinkSpeed(LinkSpeedDuplex linkSpeed) {
      this.linkSpeed = linkSpeed;
   }

   /**
    * Returns the stored array without copying, which may be null when the empty constructor was
    * used and nothing was set.
    */
   public LinkSpeedDuplex[] getValidLinkSpecification() {
      return this.validLinkSpecification;
   }

   public void setValidLinkSpecification(LinkSpeedDuplex[] validLinkSpecification) {
      this.validLinkSpecification = validLinkSpecification;
   }

   public Specification getSpec() {
      return this.spec;
   }

   public void setSpec(Specification spec) {
      this.spec = spec;
   }

   /**
    * Mirrors getWakeOnLanSupported; both return the same Boolean, which is null until set.
    */
   public Boolean isWakeOnLanSupported() {
      return this.wakeOnLanSupported;
   }

   public Boolean getWakeOnLanSupported() {
      return this.wakeOnLanSupported;
   }

   public void setWakeOnLanSupported(Boolean wakeOnLanSupported) {
      this.wakeOnLanSupported = wakeOnLanSupported;
   }

   public String getMac() {
      return this.mac;
   }

   public void setMac(String mac) {
      this.mac = mac;
   }

   @Override
   public String toString() {
      // Starting capacity 360 is a size hint only; the builder grows when the listing is longer.
      final StringBuilder objString = new StringBuilder(360);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.PhysicalNicImpl");
      objString.append(":\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("device = ");
      objString.append(this.device);
      objString.append(",\n");
      objString.append("pci = ");
      objString.append(this.pci);
      objString.append(",\n");
      objString.append("driver = ");
      objString.append(this.driver);
      objString.append(",\n");
      objString.append("linkSpeed = ");
      // linkSpeed and spec are printed as class name plus hex hashCode, so their speed, duplex or
      // IP values are not shown here.
      if (this.linkSpeed == null) {
          objString.append("null");
      } else {
          objString.append(this.linkSpeed.getClass().getName());
          objString.append("@");
          objString.append(Integer.toHexString(this.linkSpeed.hashCode()));
      }
      objString.append(",\n");
      objString.append("validLinkSpecification = ");
      // The array prints in Java's default array form rather than element by element; a null array
      // prints "null".
      objString.append(this.validLinkSpecification);
      objString.append(",\n");
      objString.append("spec = ");
      if (this.spec == null) {
          objString.append("null");
      } else {
          objString.append(this.spec.getClass().getName());
          objString.append("@");
          objString.append(Integer.toHexString(this.spec.hashCode()));
      }
      objString.append(",\n");
      objString.append("wakeOnLanSupported = ");
      objString.append(this.wakeOnLanSupported);
      objString.append(",\n");
      objString.append("mac = ");
      objString.append(this.mac);
      // Ends with the superclass text, matching the layout of each nested class's toString.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
