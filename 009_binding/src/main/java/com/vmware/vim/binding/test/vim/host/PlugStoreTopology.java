package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The <code>PlugStoreTopology</code> data object type contains
 * information about the plugstore or SCSI device topology involving iSCSI,
 * fibre channel and parallel SCSI, as seen from an ESX/ESXi host.
 */
@versionClass(version5.class)
@wsdlName("HostPlugStoreTopology")
@data
@propertyOrder({ 
                 "adapter",
                 "path",
                 "target",
                 "device",
                 "plugin"
})
public interface PlugStoreTopology extends DynamicData {
   /**
    * The <code>Target</code> data object type is an abstraction
    * for the target path. 
    * 
    * <p>Details of the data might differ across different types
    * of targets.</p>
    * 
    * @see PlugStoreTopology
    */
   @versionClass(version5.class)
   @wsdlName("HostPlugStoreTopologyTarget")
   @data
   @propertyOrder({ 
                    "key",
                    "transport"
   })
   public interface Target extends DynamicData {
      /**
       * Key of configured target, same as the key in the corresponding 
       * configuration target <I>key</I> property.
       */
      @versionClass(version5.class)
      String getKey();

      /**
       * Key of configured target, same as the key in the corresponding 
       * configuration target <I>key</I> property.
       */
      @versionClass(version5.class)
      void setKey(String key);

      /**
       * Transport-specific details about the target.
       */
      @optional
      @versionClass(version5.class)
      TargetTransport getTransport();

      /**
       * Transport-specific details about the target.
       */
      @optional
      @versionClass(version5.class)
      void setTransport(TargetTransport transport);
   }

   /**
    * The <code>Plugin</code> data object type contains claim rule 
    * information.
    * 
    * @see PlugStoreTopology
    */
   @versionClass(version5.class)
   @wsdlName("HostPlugStoreTopologyPlugin")
   @data
   @propertyOrder({ 
                    "key",
                    "name",
                    "device",
                    "claimedPath"
   })
   public interface Plugin extends DynamicData {
      /**
       * Unique key for the plugin in this instance,
       * suitable for use as a primary key.
       */
      @versionClass(version5.class)
      String getKey();

      /**
       * Unique key for the plugin in this instance,
       * suitable for use as a primary key.
       */
      @versionClass(version5.class)
      void setKey(String key);

      /**
       * Display name for the plugin.
       */
      @versionClass(version5.class)
      String getName();

      /**
       * Display name for the plugin.
       */
      @versionClass(version5.class)
      void setName(String name);

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Device}
       * objects that the plugin has claimed.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Device")
      @map
      @optional
      @versionClass(version5.class)
      String[] getDevice();

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Device}
       * objects that the plugin has claimed.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Device")
      @map
      @optional
      @versionClass(version5.class)
      void setDevice(String[] device);

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Path}
       * objects that were claimed by the plugin.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      String[] getClaimedPath();

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Path}
       * objects that were claimed by the plugin.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      void setClaimedPath(String[] claimedPath);
   }

   /**
    * The <code>Device</code> data object type contains 
    * information for physical devices discovered and their paths.
    * 
    * <i>lun</i> is a link to the {@link ScsiLun} this device represents.
    * 
    * @see PlugStoreTopology
    */
   @versionClass(version5.class)
   @wsdlName("HostPlugStoreTopologyDevice")
   @data
   @propertyOrder({ 
                    "key",
                    "lun",
                    "path"
   })
   public interface Device extends DynamicData {
      /**
       * Unique key for the device.
       */
      @versionClass(version5.class)
      String getKey();

      /**
       * Unique key for the device.
       */
      @versionClass(version5.class)
      void setKey(String key);

      /**
       * Reference to the consumed {@link ScsiLun}.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.ScsiLun")
      @versionClass(version5.class)
      String getLun();

      /**
       * Reference to the consumed {@link ScsiLun}.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.ScsiLun")
      @versionClass(version5.class)
      void setLun(String lun);

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Path}
       * objects to this device.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      String[] getPath();

      /**
       * A "collection" of "pointers" to {@link PlugStoreTopology.Path}
       * objects to this device.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      void setPath(String[] path);
   }

   /**
    * The <code>Path</code> data object type contains
    * information about the relationship between the target
    * and a configured device.
    * 
    * @see PlugStoreTopology
    */
   @versionClass(version5.class)
   @wsdlName("HostPlugStoreTopologyPath")
   @data
   @propertyOrder({ 
                    "key",
                    "name",
                    "channelNumber",
                    "targetNumber",
                    "lunNumber",
                    "adapter",
                    "target",
                    "device"
   })
   public interface Path extends DynamicData {
      /**
       * Unique key for the path.
       */
      @versionClass(version5.class)
      String getKey();

      /**
       * Unique key for the path.
       */
      @versionClass(version5.class)
      void setKey(String key);

      /**
       * Display name for the path.
       */
      @versionClass(version5.class)
      String getName();

      /**
       * Display name for the path.
       */
      @versionClass(version5.class)
      void setName(String name);

      /**
       * Numerical representation for the channel.
       */
      @optional
      @versionClass(version5.class)
      Integer getChannelNumber();

      /**
       * Numerical representation for the channel.
       */
      @optional
      @versionClass(version5.class)
      void setChannelNumber(Integer channelNumber);

      /**
       * Numerical representation of the target number.
       */
      @optional
      @versionClass(version5.class)
      Integer getTargetNumber();

      /**
       * Numerical representation of the target number.
       */
      @optional
      @versionClass(version5.class)
      void setTargetNumber(Integer targetNumber);

      /**
       * Numerical representation of the <i>LUN</i> ID.
       */
      @optional
      @versionClass(version5.class)
      Integer getLunNumber();

      /**
       * Numerical representation of the <i>LUN</i> ID.
       */
      @optional
      @versionClass(version5.class)
      void setLunNumber(Integer lunNumber);

      /**
       * Reference to the adapter -- either SCSI or iSCSI.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Adapter")
      @optional
      @versionClass(version5.class)
      String getAdapter();

      /**
       * Reference to the adapter -- either SCSI or iSCSI.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Adapter")
      @optional
      @versionClass(version5.class)
      void setAdapter(String adapter);

      /**
       * Reference endpoint of the path.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Target")
      @optional
      @versionClass(version5.class)
      String getTarget();

      /**
       * Reference endpoint of the path.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Target")
      @optional
      @versionClass(version5.class)
      void setTarget(String target);

      /**
       * Reference to the other endpoint for the path.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Device")
      @optional
      @versionClass(version5.class)
      String getDevice();

      /**
       * Reference to the other endpoint for the path.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Device")
      @optional
      @versionClass(version5.class)
      void setDevice(String device);
   }

   /**
    * The <code>Adapter</code> data object type contains information 
    * about the link between an adapter and the path.
    * 
    * @see PlugStoreTopology
    */
   @versionClass(version5.class)
   @wsdlName("HostPlugStoreTopologyAdapter")
   @data
   @propertyOrder({ 
                    "key",
                    "adapter",
                    "path"
   })
   public interface Adapter extends DynamicData {
      /**
       * Unique key for the adapter.
       */
      @versionClass(version5.class)
      String getKey();

      /**
       * Unique key for the adapter.
       */
      @versionClass(version5.class)
      void setKey(String key);

      /**
       * Reference to the SCSI or iSCSI adapter.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.HostBusAdapter")
      @versionClass(version5.class)
      String getAdapter();

      /**
       * Reference to the SCSI or iSCSI adapter.
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.HostBusAdapter")
      @versionClass(version5.class)
      void setAdapter(String adapter);

      /**
       * The path or paths through this adapter.
       * 
       * @see  PlugStoreTopology.Path
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      String[] getPath();

      /**
       * The path or paths through this adapter.
       * 
       * @see  PlugStoreTopology.Path
       */
      @link
      @linkType("com.vmware.vim.binding.test.vim.host.PlugStoreTopology$Path")
      @map
      @optional
      @versionClass(version5.class)
      void setPath(String[] path);
   }

   /**
    * A collection of {@link Adapter} objects.
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   Adapter[] getAdapter();

   /**
    * A collection of {@link Adapter} objects.
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   void setAdapter(Adapter[] adapter);

   /**
    * A collection of {@link Path} objects.
    * 
    * @see  PlugStoreTopology.Path
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   Path[] getPath();

   /**
    * A collection of {@link Path} objects.
    * 
    * @see  PlugStoreTopology.Path
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   void setPath(Path[] path);

   /**
    * A collection of {@link Target} objects.
    * 
    * @see  PlugStoreTopology.Target
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   Target[] getTarget();

   /**
    * A collection of {@link Target} objects.
    * 
    * @see  PlugStoreTopology.Target
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   void setTarget(Target[] target);

   /**
    * A collection of {@link Device} objects.
    * 
    * @see  PlugStoreTopology.Device
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   Device[] getDevice();

   /**
    * A collection of {@link Device} objects.
    * 
    * @see  PlugStoreTopology.Device
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   void setDevice(Device[] device);

   /**
    * A collection of {@link Plugin} objects.
    * 
    * @see  PlugStoreTopology.Plugin
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   Plugin[] getPlugin();

   /**
    * A collection of {@link Plugin} objects.
    * 
    * @see  PlugStoreTopology.Plugin
    */
   @linkable
   @map
   @optional
   @versionClass(version5.class)
   void setPlugin(Plugin[] plugin);
}
