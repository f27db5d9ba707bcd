package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Virtual network shaping policy.
 */

@data
@wsdlName("VirtualMachineNetworkShaperInfo")
@propertyOrder({ "enabled", "peakBps", "averageBps", "burstSize" } )
@versionClass( version1.class )
public interface NetworkShaperInfo
   extends DynamicData
{
   /**
    * Data type: Boolean.
    * Indicates whether or not traffic shaping is enabled on a given device.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isEnabled();

   /**
    * Data type: Boolean.
    * Indicates whether or not traffic shaping is enabled on a given device.
    */
   @optional
   @versionClass( version1.class )
   Boolean getEnabled();

   /**
    * Data type: Boolean.
    * Indicates whether or not traffic shaping is enabled on a given device.
    */
   @optional
   @versionClass( version1.class )
   void setEnabled(Boolean enabled);

   /**
    * Data type: Long.
    * The absolute maximum Quality of Service (QoS) allocated to a given device.
    */
   @optional
   @versionClass( version1.class )
   Long getPeakBps();

   /**
    * Data type: Long.
    * The absolute maximum Quality of Service (QoS) allocated to a given device.
    */
   @optional
   @versionClass( version1.class )
   void setPeakBps(Long peakBps);

   /**
    * Data type: Long.
    * Designates the expected (average) Quality of Service of a given network device.
    */
   @optional
   @versionClass( version1.class )
   Long getAverageBps();

   /**
    * Data type: Long.
    * Designates the expected (average) Quality of Service of a given network device.
    */
   @optional
   @versionClass( version1.class )
   void setAverageBps(Long averageBps);

   /**
    * Data type: Long.
    * The maximum burst size allowed for a network device.
    */
   @optional
   @versionClass( version1.class )
   Long getBurstSize();

   /**
    * Data type: Long.
    * The maximum burst size allowed for a network device.
    */
   @optional
   @versionClass( version1.class )
   void setBurstSize(Long burstSize);
}
