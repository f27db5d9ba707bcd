package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpSecConfig;

/**
 * IPSec configuration
 */
public class IpSecConfigImpl extends DynamicDataImpl implements IpSecConfig {

   /**
    * Java serialization version
    */
   private static final long serialVersionUID = 1L;


   /**
    * IPsec security policies.
    */
   private IpSecPolicy[] ipSecPolicy;

   /**
    * Security associations referenced by the policies.
    */
   private SecurityAssociationConfig[] securityAssociation;

   /** Default constructor */
   public IpSecConfigImpl() {
   }

   /** Convenience constructor */
   public IpSecConfigImpl(
         IpSecPolicy[] ipSecPolicy,
         SecurityAssociationConfig[] securityAssociation) {
      // A null argument is skipped, which leaves the field at its default of null, so the result
      // matches the default constructor. Both arrays are kept as passed, not copied: if the caller
      // later replaces an element of either array, this configuration sees the change.
      if (ipSecPolicy != null) {
          this.ipSecPolicy = ipSecPolicy;
      }
      if (securityAssociation != null) {
          this.securityAssociation = securityAssociation;
      }
   }

   /**
    * Encryption settings of a security association.
    */
   public static class EncryptionMethodImpl extends DynamicDataImpl implements EncryptionMethod {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /** Encryption algoritm to be used. */
      private String algorithm;

      /** Keying material to be used for encryption algorithm. */
      private String keyingMaterial;

      /** Initial vector to be used for encryption algorithm. */
      private String initialVector;

      /** Default constructor */
      public EncryptionMethodImpl() {
      }

      /** Convenience constructor */
      public EncryptionMethodImpl(
            String algorithm,
            String keyingMaterial,
            String initialVector) {
         // Any argument that is null is skipped and its field stays null, the same as after the
         // default constructor.
         if (algorithm != null) {
             this.algorithm = algorithm;
         }
         if (keyingMaterial != null) {
             this.keyingMaterial = keyingMaterial;
         }
         if (initialVector != null) {
             this.initialVector = initialVector;
         }
      }

      /** Get encryption algoritm to be used. */
      public String getAlgorithm() {
         return this.algorithm;
      }

      /** Set encryption algoritm to be used. */
      public void setAlgorithm(String algorithm) {
         this.algorithm = algorithm;
      }

      /** Get keying material to be used for encryption algorithm. */
      public String getKeyingMaterial() {
         return this.keyingMaterial;
      }

      /** Set keying material to be used for encryption algorithm. */
      public void setKeyingMaterial(String keyingMaterial) {
         this.keyingMaterial = keyingMaterial;
      }

      /** Get initial vector to be used for encryption algorithm. */
      public String getInitialVector() {
         return this.initialVector;
      }

      /** Set initial vector to be used for encryption algorithm. */
      public void setInitialVector(String initialVector) {
         this.initialVector = initialVector;
      }

      @Override
      public String toString() {
         // 120 is only the starting capacity; the builder grows if the text runs longer.
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.EncryptionMethodImpl");
         objString.append(":\n");
         objString.append("algorithm = ");
         objString.append(this.algorithm);
         objString.append(",\n");
         objString.append("keyingMaterial = ");
         // The keying material itself is never written; the text shows only whether it is null or
         // set, so printing this object does not reveal the key.
         if (this.keyingMaterial == null) {
         objString.append("null");
         } else {
         objString.append("(not shown)");
         }
         objString.append(",\n");
         objString.append("initialVector = ");
         objString.append(this.initialVector);
         // Only this class's own fields are written above; the inherited part comes from the
         // parent's toString.
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Integrity (authentication) settings of a security association.
    */
   public static class IntegrityMethodImpl extends DynamicDataImpl implements IntegrityMethod {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /** Authentication algorithm to be used. */
      private String algorithm;

      /** Key to be used for authentication algorithm. */
      private String keyBlob;

      /** Default constructor */
      public IntegrityMethodImpl() {
      }

      /** Convenience constructor */
      public IntegrityMethodImpl(String algorithm, String keyBlob) {
         // A null algorithm or key blob is skipped and the field stays null.
         if (algorithm != null) {
             this.algorithm = algorithm;
         }
         if (keyBlob != null) {
             this.keyBlob = keyBlob;
         }
      }

      /** Get authentication algorithm to be used. */
      public String getAlgorithm() {
         return this.algorithm;
      }

      /** Set authentication algorithm to be used. */
      public void setAlgorithm(String algorithm) {
         this.algorithm = algorithm;
      }

      /** Get key to be used for authentication algorithm. */
      public String getKeyBlob() {
         return this.keyBlob;
      }

      /** Set key to be used for authentication algorithm. */
      public void setKeyBlob(String keyBlob) {
         this.keyBlob = keyBlob;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.IntegrityMethodImpl");
         objString.append(":\n");
         objString.append("algorithm = ");
         objString.append(this.algorithm);
         objString.append(",\n");
         objString.append("keyBlob = ");
         // The key blob is never written, only "null" or "(not shown)", so printing this object
         // does not reveal the key.
         if (this.keyBlob == null) {
         objString.append("null");
         } else {
         objString.append("(not shown)");
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * A port range with a start and an optional end value.
    */
   public static class PortRangeImpl extends DynamicDataImpl implements PortRange {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /**
       * start is a primitive int, so it always has a value and is 0 until set; only end can be
       * absent.
       */
      private int start;

      /**
       * end is an Integer so that it can be left out; null means the range has no end value.
       */
      private Integer end;

      /** Default constructor */
      public PortRangeImpl() {
      }

      /** Convenience constructor */
      public PortRangeImpl(
            int start,
            Integer end) {
         // start is assigned unconditionally because an int cannot be null, while a null end is
         // skipped and stays null.
         this.start = start;
         if (end != null) {
             this.end = end;
         }
      }

      public int getStart() {
         return this.start;
      }

      public void setStart(int start) {
         this.start = start;
      }

      public Integer getEnd() {
         return this.end;
      }

      public void setEnd(Integer end) {
         this.end = end;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.PortRangeImpl");
         objString.append(":\n");
         objString.append("start = ");
         objString.append(this.start);
         objString.append(",\n");
         objString.append("end = ");
         // A null end prints as the text "null"; a set value prints in decimal, so an end of 500
         // shows as "500".
         objString.append(this.end);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * EndPoint as defined by an IP Address, a subnet mask and a port range.
    */
   public static class EndPointImpl extends DynamicDataImpl implements EndPoint {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /** Ipaddress of the host. */
      private String ipAddress;

      /** Subnet of the host. */
      private Integer subnetMask;

      /** Port Range */
      private PortRange portRange;

      /** Default constructor */
      public EndPointImpl() {
      }

      /** Convenience constructor */
      public EndPointImpl(
            String ipAddress,
            Integer subnetMask,
            PortRange portRange) {
         // Null arguments are skipped and leave the field null. The port range object is kept by
         // reference, so later changes to it show through this endpoint.
         if (ipAddress != null) {
             this.ipAddress = ipAddress;
         }
         if (subnetMask != null) {
             this.subnetMask = subnetMask;
         }
         if (portRange != null) {
             this.portRange = portRange;
         }
      }

      public String getIpAddress() {
         return this.ipAddress;
      }

      public void setIpAddress(String ipAddress) {
         this.ipAddress = ipAddress;
      }

      /**
       * subnetMask is an Integer, so null means no mask was given; 0 is a set value distinct from
       * null.
       */
      public Integer getSubnetMask() {
         return this.subnetMask;
      }

      public void setSubnetMask(Integer subnetMask) {
         this.subnetMask = subnetMask;
      }

      public PortRange getPortRange() {
         return this.portRange;
      }

      public void setPortRange(PortRange portRange) {
         this.portRange = portRange;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.EndPointImpl");
         objString.append(":\n");
         objString.append("ipAddress = ");
         objString.append(this.ipAddress);
         objString.append(",\n");
         objString.append("subnetMask = ");
         objString.append(this.subnetMask);
         objString.append(",\n");
         objString.append("portRange = ");
         // The port range is shown only by class name and hash code, never by its own toString, so
         // its start and end do not appear here. The hash is written in hex: a hash code of 255
         // prints as "ff", and a negative one such as -1 prints as "ffffffff".
         if (this.portRange == null) {
         objString.append("null");
         } else {
         objString.append(this.portRange.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.portRange.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * IPSec security policy linking a pair of endpoints to a security
    * association.
    */
   public static class IpSecPolicyImpl extends DynamicDataImpl implements IpSecPolicy {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /** Priority of the policy */
      private int priority;

      /**
       * Link to security association. This is the name of the Association
       * from the "name" field of SecurityAssociationConfig
       * 
       */
      private String securityAssociationName;

      /** Source endpoint */
      private EndPoint sourceEndPoint;

      /** Destination endpoint */
      private EndPoint destinationEndPoint;

      /** Upper layer protocols. */
      private String[] upperLayerProtocol;

      /** Default constructor */
      public IpSecPolicyImpl() {
      }

      /** Convenience constructor */
      public IpSecPolicyImpl(
            int priority,
            String securityAssociationName,
            EndPoint sourceEndPoint,
            EndPoint destinationEndPoint,
            String[] upperLayerProtocol) {
         // priority is an int and is always assigned, so it is 0 after the default constructor.
         // The protocol array is kept as passed, not copied.
         this.priority = priority;
         if (securityAssociationName != null) {
             this.securityAssociationName = securityAssociationName;
         }
         if (sourceEndPoint != null) {
             this.sourceEndPoint = sourceEndPoint;
         }
         if (destinationEndPoint != null) {
             this.destinationEndPoint = destinationEndPoint;
         }
         if (upperLayerProtocol != null) {
             this.upperLayerProtocol = upperLayerProtocol;
         }
      }

      /** priority of the Policy. */
      public int getPriority() {
         return this.priority;
      }

      /** priority of the Policy. */
      public void setPriority(int priority) {
         this.priority = priority;
      }

      /**
       * Link to security association. This is the name of the Association
       * from the "name" field of SecurityAssociationConfig 
       */
      public String getSecurityAssociationName() {
         return this.securityAssociationName;
      }

      /**
       * Link to security association. This is the name of the Association
       * from the "name" field of SecurityAssociationConfig 
       */
      public void setSecurityAssociationName(String securityAssociationName) {
         // The name should equal the name field of one SecurityAssociationConfig. This class does
         // not check that, and a name with no matching association is stored as given.
         this.securityAssociationName = securityAssociationName;
      }

      public EndPoint getSourceEndPoint() {
         return this.sourceEndPoint;
      }

      public void setSourceEndPoint(EndPoint sourceEndPoint) {
         this.sourceEndPoint = sourceEndPoint;
      }

      public EndPoint getDestinationEndPoint() {
         return this.destinationEndPoint;
      }

      public void setDestinationEndPoint(EndPoint destinationEndPoint) {
         this.destinationEndPoint = destinationEndPoint;
      }

      public String[] getUpperLayerProtocol() {
         return this.upperLayerProtocol;
      }

      /**
       * The array is stored as given, so a caller that later changes its elements changes this
       * policy too.
       */
      public void setUpperLayerProtocol(String[] upperLayerProtocol) {
         this.upperLayerProtocol = upperLayerProtocol;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.IpSecPolicyImpl");
         objString.append(":\n");
         objString.append("priority = ");
         objString.append(this.priority);
         objString.append(",\n");
         objString.append("securityAssociationName = ");
         objString.append(this.securityAssociationName);
         objString.append(",\n");
         objString.append("sourceEndPoint = ");
         // Each endpoint is written as class name and hex hash code, so its address, mask and port
         // range do not appear in this text.
         if (this.sourceEndPoint == null) {
         objString.append("null");
         } else {
         objString.append(this.sourceEndPoint.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.sourceEndPoint.hashCode()));
         }
         objString.append(",\n");
         objString.append("destinationEndPoint = ");
         if (this.destinationEndPoint == null) {
         objString.append("null");
         } else {
         objString.append(this.destinationEndPoint.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.destinationEndPoint.hashCode()));
         }
         objString.append(",\n");
         objString.append("upperLayerProtocol = ");
         objString.append(this.upperLayerProtocol);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Configuration of an IPSec security association.
    */
   public static class SecurityAssociationConfigImpl extends DynamicDataImpl implements SecurityAssociationConfig {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /** Security parameters index */
      private int spi;

      /**
       * Name of the Security Association, used by IPSec policies to link
       * with this SA
       */
      private String name;

      /** Transport mode */
      private String mode;

      /** Encryption algoritm selected by the user */
      private EncryptionMethod encryptionSetting;

      /** Authentication algorithm selected by the user. */
      private IntegrityMethod integritySetting;

      /** Tunnel source address */
      private String tunnelSourceAddress;

      /** Tunnel destination address */
      private String tunnelDestinationAddress;

      /** SA life time by data */
      private Integer saLifeTimeData;

      /** Sa life time in min */
      private Integer saLifeTimeMins;

      /** Keying type of the Security Association */
      private String keyingType;

      /** The preshared key. */
      private String preSharedKey;

      /** Default constructor */
      public SecurityAssociationConfigImpl() {
      }

      /** Convenience constructor */
      public SecurityAssociationConfigImpl(
            int spi,
            String name,
            String mode,
            EncryptionMethod encryptionSetting,
            IntegrityMethod integritySetting,
            String tunnelSourceAddress,
            String tunnelDestinationAddress,
            Integer saLifeTimeData,
            Integer saLifeTimeMins,
            String keyingType,
            String preSharedKey) {
         // spi, name and mode are assigned directly. For name and mode a null argument gives the
         // same null field that the guarded assignments below leave behind. spi is an int and is 0
         // after the default constructor.
         this.spi = spi;
         this.name = name;
         this.mode = mode;
         if (encryptionSetting != null) {
             this.encryptionSetting = encryptionSetting;
         }
         if (integritySetting != null) {
             this.integritySetting = integritySetting;
         }
         if (tunnelSourceAddress != null) {
             this.tunnelSourceAddress = tunnelSourceAddress;
         }
         if (tunnelDestinationAddress != null) {
             this.tunnelDestinationAddress = tunnelDestinationAddress;
         }
         // Both lifetimes are Integer, so null means no limit was given, while 0 is a set value.
         if (saLifeTimeData != null) {
             this.saLifeTimeData = saLifeTimeData;
         }
         if (saLifeTimeMins != null) {
             this.saLifeTimeMins = saLifeTimeMins;
         }
         if (keyingType != null) {
             this.keyingType = keyingType;
         }
         if (preSharedKey != null) {
             this.preSharedKey = preSharedKey;
         }
      }

      /** Security parameters index */
      public int getSpi() {
         return this.spi;
      }

      /** Security parameters index */
      public void setSpi(int spi) {
         this.spi = spi;
      }

      /** Name of the Security Association */
      public String getName() {
         return this.name;
      }

      /** Name of the Security Association */
      public void setName(String name) {
         this.name = name;
      }

      /** Transport mode. */
      public String getMode() {
         return this.mode;
      }

      /** Transport mode. */
      public void setMode(String mode) {
         this.mode = mode;
      }

      /** Encryption algoritm selected by the user */
      public EncryptionMethod getEncryptionSetting() {
         return this.encryptionSetting;
      }

      /** Encryption algoritm selected by the user */
      public void setEncryptionSetting(EncryptionMethod encryptionSetting) {
         this.encryptionSetting = encryptionSetting;
      }

      /** Authentication algorithm selected by the user. */
      public IntegrityMethod getIntegritySetting() {
         return this.integritySetting;
      }

      /** Authentication algorithm selected by the user. */
      public void setIntegritySetting(IntegrityMethod integritySetting) {
         this.integritySetting = integritySetting;
      }

      public String getTunnelSourceAddress() {
         return this.tunnelSourceAddress;
      }

      public void setTunnelSourceAddress(String tunnelSourceAddress) {
         this.tunnelSourceAddress = tunnelSourceAddress;
      }

      public String getTunnelDestinationAddress() {
         return this.tunnelDestinationAddress;
      }

      public void setTunnelDestinationAddress(String tunnelDestinationAddress) {
         this.tunnelDestinationAddress = tunnelDestinationAddress;
      }

      public Integer getSaLifeTimeData() {
         return this.saLifeTimeData;
      }

      public void setSaLifeTimeData(Integer saLifeTimeData) {
         this.saLifeTimeData = saLifeTimeData;
      }

      public Integer getSaLifeTimeMins() {
         return this.saLifeTimeMins;
      }

      public void setSaLifeTimeMins(Integer saLifeTimeMins) {
         this.saLifeTimeMins = saLifeTimeMins;
      }

      /** Keying type of the Security Association */
      public String getKeyingType() {
         return this.keyingType;
      }

      /** Keying type of the Security Association */
      public void setKeyingType(String keyingType) {
         this.keyingType = keyingType;
      }

      /** The preshared key. */
      public String getPreSharedKey() {
         return this.preSharedKey;
      }

      /** The preshared key. */
      public void setPreSharedKey(String preSharedKey) {
         this.preSharedKey = preSharedKey;
      }

      @Override
      public String toString() {
         // 440 is only the starting capacity; the builder grows if the text runs longer.
         StringBuilder objString = new StringBuilder(440);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl.SecurityAssociationConfigImpl");
         objString.append(":\n");
         objString.append("spi = ");
         objString.append(this.spi);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("mode = ");
         objString.append(this.mode);
         objString.append(",\n");
         objString.append("encryptionSetting = ");
         // The encryption and integrity settings are shown only as class name and hex hash code.
         // Their own toString is not called, so none of their fields appear here.
         if (this.encryptionSetting == null) {
         objString.append("null");
         } else {
         objString.append(this.encryptionSetting.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.encryptionSetting.hashCode()));
         }
         objString.append(",\n");
         objString.append("integritySetting = ");
         if (this.integritySetting == null) {
         objString.append("null");
         } else {
         objString.append(this.integritySetting.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.integritySetting.hashCode()));
         }
         objString.append(",\n");
         objString.append("tunnelSourceAddress = ");
         objString.append(this.tunnelSourceAddress);
         objString.append(",\n");
         objString.append("tunnelDestinationAddress = ");
         objString.append(this.tunnelDestinationAddress);
         objString.append(",\n");
         objString.append("saLifeTimeData = ");
         objString.append(this.saLifeTimeData);
         objString.append(",\n");
         objString.append("saLifeTimeMins = ");
         objString.append(this.saLifeTimeMins);
         objString.append(",\n");
         objString.append("keyingType = ");
         objString.append(this.keyingType);
         objString.append(",\n");
         objString.append("preSharedKey = ");
         // The pre-shared key itself is never written; the text shows only whether it is null or
         // set.
         if (this.preSharedKey == null) {
         objString.append("null");
         } else {
         objString.append("(not shown)");
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /** IPsec security policies. */
   public IpSecPolicy[] getIpSecPolicy() {
      // This returns the stored array itself, so writing to one of its elements changes this
      // configuration.
      return this.ipSecPolicy;
   }

   /** IPsec security policies. */
   public void setIpSecPolicy(IpSecPolicy[] ipSecPolicy) {
      // Passing null clears the policies; the array is stored as given, not copied.
      this.ipSecPolicy = ipSecPolicy;
   }

   /** Security associations referenced by the policies. */
   public SecurityAssociationConfig[] getSecurityAssociation() {
      return this.securityAssociation;
   }

   /** Security associations referenced by the policies. */
   public void setSecurityAssociation(SecurityAssociationConfig[] securityAssociation) {
      // Passing null clears the associations; the array is stored as given, not copied.
      this.securityAssociation = securityAssociation;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.IpSecConfigImpl");
      objString.append(":\n");
      objString.append("ipSecPolicy = ");
      objString.append(this.ipSecPolicy);
      objString.append(",\n");
      objString.append("securityAssociation = ");
      objString.append(this.securityAssociation);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
