package com.emc.commons.dd.mm.command.disk;

import com.emc.commons.dd.mm.command.storage.StorageSummary;
import com.emc.commons.dd.mm.util.DDMMDiskStatus;

/**
 * Disk status: the device counts of a storage summary plus the state the system reports.
 */
public class DiskStatus extends StorageSummary {
   private final DDMMDiskStatus state;

   public DiskStatus(int total, Integer inUse, Integer system, Integer unknown, Integer available, DDMMDiskStatus state) {
      super(total, inUse, system, unknown, available);
      this.state = state;
   }

   public DDMMDiskStatus getState() {
      return state;
   }

   @Override
   public String toString() {
      return super.toString() + "state=" + getState() + " ";
   }
}
