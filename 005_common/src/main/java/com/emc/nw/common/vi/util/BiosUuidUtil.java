/*
 * Finds which vSphere virtual machines carry a given BIOS UUID, in two ways.
 * checkVmsAgainstBiosUuid reads each candidate's UUID from its config, falling back to its config
 * summary, and compares the strings. checkVmsWithAllVmsByBiosUuid asks ViJavaAccess for every
 * entity with that UUID and keeps the candidates equal to one of them. Both return null instead of
 * a partial answer when a lookup fails. The shared ViJavaAccess is fetched from Spring when the
 * class initialises, so the Spring context must be ready before first use.
 */
package com.emc.nw.common.vi.util;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigSummary;
import com.vmware.vim25.VirtualMachineSummary;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BiosUuidUtil {
   // Class logger
   private static final Log log = LogFactory.getLog(BiosUuidUtil.class);

   /**
    * Resolved once during static initialisation; an exception thrown by this lookup surfaces as a
    * class-initialisation error on first use of the class.
    */
   private static ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);

   /**
    * Returns null as soon as any candidate's UUID cannot be read, even if an earlier one matched.
    * Example: with three candidates where the second yields null from both config and summary, the
    * result is null, not the first. vmsToCheck must not be null. A null biosUuid matches nothing,
    * because equalsIgnoreCase(null) is false, so the result is an empty list.
    */
   public static List<VirtualMachine> checkVmsAgainstBiosUuid(List<VirtualMachine> vmsToCheck, String biosUuid) {
      String methodNameMsg = "checkVmsAgainstBiosUuid(): ";
      String vmMsg = " virtual machines";

      List<VirtualMachine> vms = new ArrayList<VirtualMachine>(1);

      for (VirtualMachine vmToCheck : vmsToCheck) {
         // If we can't get BIOS UUID of any of these virtual machines then we can't decide
         // which (if any?) has the matching BIOS UUID
         String biosUuidToCheck = getVmBiosUuidWithAltRetry(vmToCheck);
         if (biosUuidToCheck == null) {
            log.error(methodNameMsg + "Cannot determine appropriate virtual machines since getting BIOS UUID from at least one of them failed."
                   + " Cannot choose among these" + vmMsg + ": " + viJavaAccess.dumpEntity(vmsToCheck, ", "));
            return null;
         }
         // Case-insensitive, so the same UUID written in upper or lower case hex still matches.
         if (biosUuidToCheck.equalsIgnoreCase(biosUuid)) {
            ViJavaUtil.addVmIfNotDuplicated(vmToCheck, vms);
         }
      }

      return vms;
   }


   /**
    * One search supplies the whole matching set, so no per-candidate UUID read is needed here. vms
    * stays null when the search fails, and that null is returned to the caller.
    */
   public static List<VirtualMachine> checkVmsWithAllVmsByBiosUuid(List<VirtualMachine> vmsToCheck, String biosUuid) {
      String methodNameMsg = "checkVmsWithAllVmsByBiosUuid(): ";
      String vmMsg = " virtual machines";

      List<VirtualMachine> vmsByBiosUuid = getAllVmsByBiosUuid(biosUuid);
      List<VirtualMachine> vms = null;

      if (vmsByBiosUuid != null) {
         vms = new ArrayList<VirtualMachine>(1);
         for (VirtualMachine vmToCheck : vmsToCheck) {
            // The break stops the inner scan at the first equal entity, because one hit is enough
            // to keep the candidate.
            for (VirtualMachine vmByBiosUuid : vmsByBiosUuid) {
               if (viJavaAccess.isEntityEqual(vmToCheck, vmByBiosUuid)) {
                  ViJavaUtil.addVmIfNotDuplicated(vmToCheck, vms);
                  break;
               }
            }
         }
      } else {
         log.error(methodNameMsg + "Cannot determine appropriate virtual machines since getting virtual machines with BIOS UUID [" +
               biosUuid + "] failed. Cannot choose among these" + vmMsg + ": " + viJavaAccess.dumpEntity(vmsToCheck, ", "));
      }

      return vms;
   }


   /**
    * Returns the list of virtual machines with a given BIOS UUID, as found by an entity search through vCenter.
    * Returned list does not contain any duplicates.
    *
    * @param biosUuid          The BIOS UUID to search and match against
    * @return The list of zero or more virtual machines having same BIOS UUID, null if no virtual machines can be
    * returned
    */
   private static List<VirtualMachine> getAllVmsByBiosUuid(String biosUuid) {
      String methodNameMsg = "getAllVmsByBiosUuid(): ";
      String withBiosUuidMsg = " with BIOS UUID [" + biosUuid + "]";

      List<VirtualMachine> vms = null;

      try {
         if (log.isDebugEnabled()) {
            log.debug(methodNameMsg + "Attempting to obtain all virtual machines" + withBiosUuidMsg);
         }
         ManagedEntity[] matchingEntities = viJavaAccess.getAllEntitiesByBiosUuid(biosUuid);

         // A null array from the search is logged and returned as null. An array holding no
         // VirtualMachine entries yields an empty list instead, because the instanceof test drops
         // other entity types.
         if (matchingEntities != null) {
            vms = new ArrayList<VirtualMachine>(1);
            for (int entityIdx = 0; entityIdx < matchingEntities.length; entityIdx++) {
               if (matchingEntities[entityIdx] instanceof VirtualMachine) {
                  ViJavaUtil.addVmIfNotDuplicated((VirtualMachine) matchingEntities[entityIdx], vms);
               }
            }

            if (log.isDebugEnabled()) {
               log.debug(methodNameMsg + "Found " + vms.size() + " virtual machine(s)" + withBiosUuidMsg + ": " + viJavaAccess.dumpEntity(vms, ", "));
            }
         } else {
            log.error(methodNameMsg + "Unable to obtain virtual machines" + withBiosUuidMsg + " from entity search");
         }
      } catch (Exception ex) {
         // Any exception, including one from the debug dump, discards the list built so far and
         // returns null.
         log.error(methodNameMsg + "Unable to obtain virtual machines" + withBiosUuidMsg, ex);

         return null;
      }

      return vms;
   }

   /**
    * Primary source: vm.getConfig().getUuid(). A null config, a null UUID or an exception is
    * logged and gives null, so callers never see an exception from here. A null vm returns null
    * without logging.
    */
   private static String getVmBiosUuid(VirtualMachine vm) {
      String methodNameMsg = "getVmBiosUuid(): ";

      String biosUuid = null;
      if (vm != null) {
         try {
            VirtualMachineConfigInfo vmConfigInfo = vm.getConfig();
            if (vmConfigInfo != null) {
               biosUuid = vmConfigInfo.getUuid();
               if (biosUuid == null) {
                  log.error(methodNameMsg + "Cannot get BIOS UUID from config for this virtual machine: " + viJavaAccess.dumpEntity(vm));
               }
            } else {
               log.error(methodNameMsg + "Cannot get config for this virtual machine: " + viJavaAccess.dumpEntity(vm));
            }
         } catch (Exception ex) {
            String errMsg = methodNameMsg + "Failed to get BIOS UUID for this virtual machine: " + viJavaAccess.dumpEntity(vm);
            log.error(errMsg, ex);
         }
      }

      return biosUuid;
   }

   /**
    * Fallback source: vm.getSummary().getConfig().getUuid(). Each null link in that chain is
    * logged separately, and any exception gives null, as in getVmBiosUuid.
    */
   private static String getVmBiosUuidAlt(VirtualMachine vm) {
      String methodNameMsg = "getVmBiosUuidAlt(): ";

      String biosUuid = null;
      if (vm != null) {
         try {
            VirtualMachineSummary vmSummary = vm.getSummary();
            if (vmSummary != null) {
               VirtualMachineConfigSummary vmConfigSummary = vmSummary.getConfig();
               if (vmConfigSummary != null) {
                  biosUuid = vmConfigSummary.getUuid();
                  if (biosUuid == null) {
                     log.error(methodNameMsg + "Cannot get BIOS UUID from config summary for this virtual machine: " + viJavaAccess.dumpEntity(vm));
                  }
               } else {
                  log.error(methodNameMsg + "Cannot get config summary for this virtual machine: " + viJavaAccess.dumpEntity(vm));
               }
            } else {
               log.error(methodNameMsg + "Cannot get summary for this virtual machine: " + viJavaAccess.dumpEntity(vm));
            }
         } catch (Exception ex) {
            String errMsg = methodNameMsg + "Failed to get BIOS UUID for this virtual machine: " + viJavaAccess.dumpEntity(vm);
            log.error(errMsg, ex);
         }
      }

      return biosUuid;
   }

   /**
    * The summary path is read only when the config path yields null, so the result is null only
    * when both sources fail.
    */
   private static String getVmBiosUuidWithAltRetry(VirtualMachine vm) {
      String biosUuid = getVmBiosUuid(vm);

      if (biosUuid == null) {
         String msgBegin = "getVmBiosUuidWithAltRetry(): Getting BIOS UUID was ";
         log.warn(msgBegin + "unsuccessful, trying to get it again.");
         biosUuid = getVmBiosUuidAlt(vm);
         if (biosUuid == null) {
            log.error(msgBegin + "unsuccessful even after second try.");
         } else {
            log.warn(msgBegin + "successful by second try.");
         }
      }

      return biosUuid;
   }

   /**
    * Joins at most limit entries with newlines and marks truncation with "..." on its own line.
    * Example: ["a","b","c"] with limit 2 gives "a\nb\n...". With limit 0 and a non-empty list it
    * gives just "...". A null or empty list gives "".
    */
   private static String joinLimited(List<String> list, int limit) {
      StringBuilder joinedString = new StringBuilder();

      if ((list != null) && (list.size() > 0)) {
         if (list.size() > limit) {
            joinedString.append(StringUtils.join(list.toArray(), '\n', 0, limit));
            if (limit > 0) {
               joinedString.append('\n');
            }
            joinedString.append("...");
         } else {
            joinedString.append(StringUtils.join(list, '\n'));
         }
      }

      return joinedString.toString();
   }
}
