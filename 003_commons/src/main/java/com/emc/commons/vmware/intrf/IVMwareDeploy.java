/*
 * Declares the steps for deploying a VM onto a given host, datastore and network. The deploy
 * overloads return a String and add customize and dryRun flags. createProperties turns the OVF
 * settings into vApp property specs. The reconfigure, customize and post-power-on hooks act on the
 * created VM. The two validate methods take a vSphere Task with its VM and report failure through
 * the matching power-on or reconfig exception.
 */
package com.emc.commons.vmware.intrf;

import com.emc.commons.vmware.exception.DeployException;
import com.emc.commons.vmware.exception.VMCustomizationException;
import com.emc.commons.vmware.exception.VMPowerOnException;
import com.emc.commons.vmware.exception.VMReConfigException;
import com.vmware.vim25.VAppPropertySpec;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.List;

public interface IVMwareDeploy {

  /**
   * The shorter overloads leave the customize and dryRun choices to the implementation.
   */
  public String deploy(HostSystem hs, Datastore ds, Network nw) throws DeployException;
  public String deploy(HostSystem hs, Datastore ds, Network nw, boolean customize) throws DeployException;
  public String deploy(HostSystem hs, Datastore ds, Network nw, boolean customize, boolean dryRun) throws DeployException;

  public List<VAppPropertySpec> createProperties(Network nw, IOvfProperties ovfProperties);

  public void reconfigVM(VirtualMachine vm, VirtualMachineConfigSpec vmConfigSpec) throws VMReConfigException;
  public void customizeVM(VirtualMachine vm) throws VMCustomizationException;
  public void postPowerOnVM(VirtualMachine vm) throws VMPowerOnException;

  public void validatePowerOn(Task task, VirtualMachine vm) throws VMPowerOnException;
  public void validateReconfig(Task task, VirtualMachine vm) throws VMReConfigException;


}
