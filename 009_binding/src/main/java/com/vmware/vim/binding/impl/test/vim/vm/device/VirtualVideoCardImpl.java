/*
 * Adds four video settings to the device fields kept by VirtualDeviceImpl: a RAM size, a display
 * count, and two boolean flags. The full constructor first passes the six inherited values to the
 * superclass constructor and then stores the four new ones. Setters store values exactly as given,
 * and toString lists the four fields before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualVideoCard;

public class VirtualVideoCardImpl
   extends VirtualDeviceImpl
   implements VirtualVideoCard
{
   /** Serial version UID */
   private static final long serialVersionUID = 1L;

   /**
    * Stored exactly as passed, with no unit conversion or range check, so a negative or null value
    * is kept as is.
    */
   private Long videoRamSizeInKB;

   private Integer numDisplays;

   private Boolean useAutoDetect;

   private Boolean enable3DSupport;

   public VirtualVideoCardImpl()
   {
   }

   public VirtualVideoCardImpl(int key, Description deviceInfo, VirtualDevice.BackingInfo backing, VirtualDevice.ConnectInfo connectable, Integer controllerKey, Integer unitNumber, Long videoRamSizeInKB, Integer numDisplays, Boolean useAutoDetect, Boolean enable3DSupport)
   {
      // Java requires the superclass call to come first, so the inherited device fields are set
      // before the video fields.
      super(key, deviceInfo, backing, connectable, controllerKey, unitNumber);
      this.videoRamSizeInKB = videoRamSizeInKB;
      this.numDisplays = numDisplays;
      this.useAutoDetect = useAutoDetect;
      this.enable3DSupport = enable3DSupport;
   }

   public Long getVideoRamSizeInKB()
   {
      return videoRamSizeInKB;
   }

   public void setVideoRamSizeInKB(Long videoRamSizeInKB)
   {
      this.videoRamSizeInKB = videoRamSizeInKB;
   }

   public Integer getNumDisplays()
   {
      return numDisplays;
   }

   public void setNumDisplays(Integer numDisplays)
   {
      this.numDisplays = numDisplays;
   }

   /**
    * The is and get forms read one field, so a change made by setUseAutoDetect shows through both.
    */
   public Boolean isUseAutoDetect()
   {
      return useAutoDetect;
   }

   public Boolean getUseAutoDetect()
   {
      return useAutoDetect;
   }

   public void setUseAutoDetect(Boolean useAutoDetect)
   {
      this.useAutoDetect = useAutoDetect;
   }

   /**
    * Like the auto-detect pair, this is an alias of getEnable3DSupport; a null value fails if it
    * is unboxed to boolean.
    */
   public Boolean isEnable3DSupport()
   {
      return enable3DSupport;
   }

   public Boolean getEnable3DSupport()
   {
      return enable3DSupport;
   }

   public void setEnable3DSupport(Boolean enable3DSupport)
   {
      this.enable3DSupport = enable3DSupport;
   }

   @Override
   public String toString()
   {
      // The starting capacity is larger than the VMCI class's because four fields are printed; the
      // builder still grows if the text runs past 160 characters.
      StringBuilder objString = new StringBuilder(160);
      objString.append(VirtualVideoCardImpl.class.getName());
      objString.append(":\n");
      objString.append("videoRamSizeInKB = ");
      objString.append(videoRamSizeInKB);
      objString.append(",\n");
      objString.append("numDisplays = ");
      objString.append(numDisplays);
      objString.append(",\n");
      objString.append("useAutoDetect = ");
      objString.append(useAutoDetect);
      objString.append(",\n");
      objString.append("enable3DSupport = ");
      objString.append(enable3DSupport);
      // The superclass text goes last, after the four video fields, which are separated by ",\n".
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
