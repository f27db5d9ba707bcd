package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// Configuration for IPsec 
// The IP security consists of two parts, the security policy (SP) and the security association (SA).
// The security policy is consulted when sending a packet. Packet is discarded if 
// no security policy is found. Security policy is described using source and destination endpoints. 
// an upperlayerprotcol (UDP/TCP/ICMP) each endpoint is described using IP address and Port Rage.
// This has to bind to some security association via its name.
// The security association provides a protocol to use (AH/ESP) and specifies a remote host.
// to contact in order to use it.
//
// When using keyed
// security association, configuring security parameters (keys) manually is
// very difficult (stated in the IPsec Architecture). Due to
// this reason, keyed SA should only be used with keying daemon.
@versionClass( version5.class )
@wsdlName( "HostIpSecConfig" )
@data
@propertyOrder({ "ipSecPolicy", "securityAssociation" })
public interface IpSecConfig extends DynamicData {
   // Policies are consulted when a packet is sent, and a packet with no matching policy is
   // discarded.
   @list
   @optional
   @versionClass( version5.class )
   IpSecPolicy[] getIpSecPolicy();

   @list
   @optional
   @versionClass( version5.class )
   void setIpSecPolicy(IpSecPolicy[] ipSecPolicy);

   // Each policy's securityAssociationName should match the name of an entry in this list.
   @list
   @optional
   @versionClass( version5.class )
   SecurityAssociationConfig[] getSecurityAssociation();

   @list
   @optional
   @versionClass( version5.class )
   void setSecurityAssociation(SecurityAssociationConfig[] securityAssociation);

   // Upper layer protocols that a security policy can select.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigUpperLayerProtocolType" )
   public enum UpperLayerProtocolType {
      /**
       * Lower-case names that match the "tcp", "udp" and "icmp" strings used in
       * upperLayerProtocol.
       */
      tcp,
      /**
       * The "any" value accepted in upperLayerProtocol has no constant in this enum.
       */
      udp,
      /**
       * The string form of this constant is "icmp".
       */
      icmp
   }


   // The mode (transport/tunel) in which IPsec is performed.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigIpSecSAMode" )
   public enum IpSecSAMode {
      // transport mode
      transport,
      // tunnel mode
      tunnel
   }


   /// Type of encryption algorithm
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigEncryptionAlgorithm" )
   public enum EncryptionAlgorithm {
      /// AES using cipher block chaining (CBC) mode
      aes128cbc,
      /// Triple DES using cipher block chaining (CBC) mode
      des3cbc
   }


   /// Type of integrity algorithm.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigIntegrityAlgorithm" )
   public enum IntegrityAlgorithm {
      // hmac-sha1 96-bit keyed hash
      sha1
   }


   // The keying type used by the security association.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigSAKeyingType" )
   public enum SAKeyingType {
      // No keying protocol is used
      manual,
      // Internet Key Exchange is used as a keying protocol
      ike
   }


   // Specifies the security policy that associates a source/destination endpoint pair with a
   // security association. The packet is discarded unless there is at least 
   // one security policy defined for it.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigIpSecPolicy" )
   @data
   @propertyOrder({ "priority", "securityAssociationName", "sourceEndPoint", "destinationEndPoint", "upperLayerProtocol" })
   public interface IpSecPolicy extends DynamicData {
      // Priority of this entry in the security policy database.
      // Entries with the highest priority get checked first.
      // Two different entries may have the same priority,
      // indicating that there is no distinction in their priority
      @versionClass( version5.class )
      int getPriority();

      // Higher values are checked first; equal priorities are allowed and have no order between
      // them.
      @versionClass( version5.class )
      void setPriority(int priority);

      // An entry in the security association database.
      // If a security policy is supposed to trigger an IKE
      // negotiation, you still MUST specify the name for it.
      @versionClass( version5.class )
      String getSecurityAssociationName();

      // Required even when the policy only triggers an IKE negotiation.
      @versionClass( version5.class )
      void setSecurityAssociationName(String securityAssociationName);

      // Describes the ipaddress/port for the
      // source
      @versionClass( version5.class )
      EndPoint getSourceEndPoint();

      // The source and destination endpoints are both required.
      @versionClass( version5.class )
      void setSourceEndPoint(EndPoint sourceEndPoint);

      // Describes the ipaddress/port for the
      // destination
      @versionClass( version5.class )
      EndPoint getDestinationEndPoint();

      @versionClass( version5.class )
      void setDestinationEndPoint(EndPoint destinationEndPoint);

      // List of network protocols to be sent out through the IPSec tunnel/security association.
      // All network protocols in this map are sent out through the
      // IPSec tunnel/security association associated with this
      // IpSec security policy entry.
      // 
      // The field can take value of "any", "udp", "tcp" or "icmp"
      @map
      @optional
      @versionClass( version5.class )
      String[] getUpperLayerProtocol();

      // Map semantics; accepts "any", "udp", "tcp" or "icmp".
      @map
      @optional
      @versionClass( version5.class )
      void setUpperLayerProtocol(String[] upperLayerProtocol);
   }


   // Security association.
   //
   // There SA held in the security association database.
   // All IPsec tunnels are basically inactive until such a security association
   // exist. if the SA is manually keyed (the keyingType option),
   // then one must provide the keying material in encryptionSetting and 
   // integritySetting. Otherwise one can omit providing keying material and
   // the kernel will request a suitable keying protocol/demone to setup
   // this SA on demand when it needs it.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigSecurityAssociationConfig" )
   @data
   @propertyOrder({ "spi", "name", "mode", "encryptionSetting", "integritySetting", "tunnelSourceAddress", "tunnelDestinationAddress", "saLifeTimeData", "saLifeTimeMins", "keyingType", "preSharedKey" })
   public interface SecurityAssociationConfig extends DynamicData {
      // SPI in network order
      @versionClass( version5.class )
      int getSpi();

      // Held as a Java int, so an SPI of 0x80000000 or above reads as negative; for example,
      // 0x80000000 is -2147483648.
      @versionClass( version5.class )
      void setSpi(int spi);

      // Name of this security association.
      @versionClass( version5.class )
      String getName();

      // Policies refer to this association by this name.
      @versionClass( version5.class )
      void setName(String name);

      // Mode in which this security association is used.
      @versionClass( version5.class )
      String getMode();

      // Expected to be an IpSecSAMode name, "transport" or "tunnel".
      @versionClass( version5.class )
      void setMode(String mode);

      // The encryption setting for this SA
      @versionClass( version5.class )
      EncryptionMethod getEncryptionSetting();

      // Not optional; it carries the keying material when keyingType is "manual".
      @versionClass( version5.class )
      void setEncryptionSetting(EncryptionMethod encryptionSetting);

      // The integrity setting for this SA.
      @versionClass( version5.class )
      IntegrityMethod getIntegritySetting();

      // Not optional; it carries the integrity algorithm and key for this association.
      @versionClass( version5.class )
      void setIntegritySetting(IntegrityMethod integritySetting);

      // The IP address of the host that is at the beginning of the tunnel.
      // Must be present if and only if "tunnelDestinationAddress" is present.
      // If not present, transport mode is assumed.
      @optional
      @versionClass( version5.class )
      String getTunnelSourceAddress();

      // Set both tunnel addresses or neither; setting only one breaks the pairing rule, and
      // leaving both unset means transport mode.
      @optional
      @versionClass( version5.class )
      void setTunnelSourceAddress(String tunnelSourceAddress);

      // The IP address of the host that is at the end of the tunnel.
      // Must be present if and only if "tunnelSourceAddress" is present.
      // If not present, transport mode is assumed.
      @optional
      @versionClass( version5.class )
      String getTunnelDestinationAddress();

      // Must be present exactly when tunnelSourceAddress is present.
      @optional
      @versionClass( version5.class )
      void setTunnelDestinationAddress(String tunnelDestinationAddress);

      // The life time for this SA, expressed as a number of bytes that may be
      // transmitted
      // using this SA.
      // May be absent, in which case default value 0 is taken,
      //(indicating unlimited).
      @optional
      @versionClass( version5.class )
      Integer getSaLifeTimeData();

      // Null and 0 both mean an unlimited byte count.
      @optional
      @versionClass( version5.class )
      void setSaLifeTimeData(Integer saLifeTimeData);

      // The life time for this SA, expressed as an elapsed amount of time
      // after which the SA shall be released, expressed in minutes.
      // May be absent, in which case default value 0 is taken,
      //(indicating unlimited).
      @optional
      @versionClass( version5.class )
      Integer getSaLifeTimeMins();

      // Null and 0 mean unlimited; for example, 60 releases the association after one hour.
      @optional
      @versionClass( version5.class )
      void setSaLifeTimeMins(Integer saLifeTimeMins);

      // The type of keying method to use for this entry
      // Possible values are "manual" or "ike"
      // This method may be resolved at runtime if a keying
      // daemon has been setup.
      @versionClass( version5.class )
      String getKeyingType();

      // Holds "manual" or "ike", the SAKeyingType names.
      @versionClass( version5.class )
      void setKeyingType(String keyingType);

      // The credentials for authentication needed by the IKE traffic.
      // The tag is present in this structure if the "keyingType" tag
      // is present and has value "ike".
      @optional
      @versionClass( version5.class )
      String getPreSharedKey();

      // Present only when keyingType is "ike".
      @optional
      @versionClass( version5.class )
      void setPreSharedKey(String preSharedKey);
   }


   // Describes an IP address, subnet mask and port range of a
   // security policy endpoint.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigEndPoint" )
   @data
   @propertyOrder({ "ipAddress", "subnetMask", "portRange" })
   public interface EndPoint extends DynamicData {
      // The address and the mask are optional, but the port range is not.
      @optional
      @versionClass( version5.class )
      String getIpAddress();

      @optional
      @versionClass( version5.class )
      void setIpAddress(String ipAddress);

      // An Integer, unlike the dotted-quad string masks in IpConfig.
      @optional
      @versionClass( version5.class )
      Integer getSubnetMask();

      @optional
      @versionClass( version5.class )
      void setSubnetMask(Integer subnetMask);

      // Required even when no address is given.
      @versionClass( version5.class )
      PortRange getPortRange();

      @versionClass( version5.class )
      void setPortRange(PortRange portRange);
   }


   // This describes the port range for an IPsec security policy entry
   // It can be just a single port, or it can be a range.
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigPortRange" )
   @data
   @propertyOrder({ "start", "end" })
   public interface PortRange extends DynamicData {
      // The start port address.
      // If just a single port is described here, use it here.
      @versionClass( version5.class )
      int getStart();

      // A single port goes here, with end either left null or set equal to start.
      @versionClass( version5.class )
      void setStart(int start);

      // The end port address.
      // If this range describes just a single port
      // (start == end), then this value may be absent.
      @optional
      @versionClass( version5.class )
      Integer getEnd();

      // Null means a single port; for example, start 500 with end null covers only port 500.
      @optional
      @versionClass( version5.class )
      void setEnd(Integer end);
   }


   // Describes the integrity algorithm and key that should be used on a
   // particular "security association"
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigIntegrityMethod" )
   @data
   @propertyOrder({ "algorithm", "keyBlob" })
   public interface IntegrityMethod extends DynamicData {
      // Expected to name an IntegrityAlgorithm value, currently only "sha1".
      @versionClass( version5.class )
      String getAlgorithm();

      @versionClass( version5.class )
      void setAlgorithm(String algorithm);

      // Required key for the integrity algorithm.
      @versionClass( version5.class )
      String getKeyBlob();

      @versionClass( version5.class )
      void setKeyBlob(String keyBlob);
   }


   // Describes the cipher and key that should be used for
   // encryption on a particular "security association"
   @versionClass( version5.class )
   @wsdlName( "HostIpSecConfigEncryptionMethod" )
   @data
   @propertyOrder({ "algorithm", "keyingMaterial", "initialVector" })
   public interface EncryptionMethod extends DynamicData {
      // The encryption algorithm.
      @versionClass( version5.class )
      String getAlgorithm();

      // Expected to name an EncryptionAlgorithm value, "aes128cbc" or "des3cbc".
      @versionClass( version5.class )
      void setAlgorithm(String algorithm);

      // Encryption keying material
      @versionClass( version5.class )
      String getKeyingMaterial();

      // Required, although keying material is only needed for manually keyed associations.
      @versionClass( version5.class )
      void setKeyingMaterial(String keyingMaterial);

      // Initialization vector (base 64 encoded) to be used by the algoritm
      // (if applicable to the algorithm).
      @versionClass( version5.class )
      String getInitialVector();

      // Base 64 encoded and required by the type, although only some algorithms use it.
      @versionClass( version5.class )
      void setInitialVector(String initialVector);
   }
}
