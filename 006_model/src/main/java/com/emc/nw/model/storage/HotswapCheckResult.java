/*
 * Reports the result of a hotswap check. It holds current and needed memory in megabytes, current
 * and needed CPU values, whether memory and CPU hotswap are supported, and two flags for a change
 * that is needed but cannot be made. Every value is stored exactly as given. Nothing here derives
 * the flags from the numbers or the support flags, so whoever fills the object must keep them
 * consistent.
 */
package com.emc.nw.model.storage;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class HotswapCheckResult {
     /**
      * Unset booleans default to false and unset ints to 0. A result with nothing set therefore
      * reads as no change needed and no hotswap support.
      */
     private boolean needToHotswapMemoryButCannot;
     private boolean needToHotswapCpuButCannot;
     /**
      * In megabytes, the same unit as neededMemoryMb, so the two can be compared directly.
      */
     private int currentMemoryMb;
     private int currentCpu;
     private int neededMemoryMb;
     private int neededCpu;
     private boolean hotswapMemorySupported;
     private boolean hotswapCpuSupported;
     
     public boolean isNeedToHotswapMemoryButCannot() {
          return needToHotswapMemoryButCannot;
     }
     public void setNeedToHotswapMemoryButCannot(boolean needToHotswapMemoryButCannot) {
          this.needToHotswapMemoryButCannot = needToHotswapMemoryButCannot;
     }
     public boolean isNeedToHotswapCpuButCannot() {
          return needToHotswapCpuButCannot;
     }
     public void setNeedToHotswapCpuButCannot(boolean needToHotswapCpuButCannot) {
          this.needToHotswapCpuButCannot = needToHotswapCpuButCannot;
     }
     public int getCurrentMemoryMb() {
          return currentMemoryMb;
     }
     public void setCurrentMemoryMb(int currentMemoryMb) {
          this.currentMemoryMb = currentMemoryMb;
     }
     public int getCurrentCpu() {
          return currentCpu;
     }
     public void setCurrentCpu(int currentCpu) {
          this.currentCpu = currentCpu;
     }
     public int getNeededMemoryMb() {
          return neededMemoryMb;
     }
     public void setNeededMemoryMb(int neededMemoryMb) {
          this.neededMemoryMb = neededMemoryMb;
     }
     public int getNeededCpu() {
          return neededCpu;
     }
     public void setNeededCpu(int neededCpu) {
          this.neededCpu = neededCpu;
     }
     public boolean isHotswapMemorySupported() {
          return hotswapMemorySupported;
     }
     public void setHotswapMemorySupported(boolean hotswapMemorySupported) {
          this.hotswapMemorySupported = hotswapMemorySupported;
     }
     public boolean isHotswapCpuSupported() {
          return hotswapCpuSupported;
     }
     public void setHotswapCpuSupported(boolean hotswapCpuSupported) {
          this.hotswapCpuSupported = hotswapCpuSupported;
     }
     
}
