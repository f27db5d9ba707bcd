/*
 * Lists every vCenter privilege the Common container requires, with each constant carrying the
 * dotted privilege identifier that vCenter uses. UserValidationUtil walks values() and either asks
 * vCenter about all of these identifiers on the root folder or looks for each one in a role's
 * privilege list. Adding or removing a constant therefore changes what every user check demands.
 * The order of the constants only affects the order in which missing privileges are reported.
 */
package com.emc.nw.common.vi.util;

/**
 * Priviliges required on vCenter by the Common container
 */
public enum RequiredVCenterPermission {

    //
    // alarms
    //
    ALARM_CREATE("Alarm.Create"),
    /**
     * Only the string is compared, never the constant name, so ALARM_MODIFY is satisfied only by a
     * privilege named exactly "Alarm.Edit".
     */
    ALARM_MODIFY("Alarm.Edit"),

    //
    // datastore
    //
    DATASTORE_ALLOCATE_SPACE("Datastore.AllocateSpace"),
    DATASTORE_BROWSE("Datastore.Browse"),
    DATASTORE_FILE_MANAGEMENT("Datastore.FileManagement"),
    DATASTORE_MOVE("Datastore.Move"),
    DATASTORE_DELETE("Datastore.Delete"),
    DATASTORE_DELETE_FILE("Datastore.DeleteFile"),
    DATASTORE_RENAME("Datastore.Rename"),
    

    //
    // extensions
    //
    EXTENSION_REGISTER("Extension.Register"),
    EXTENSION_UPDATE("Extension.Update"),

    //
    // folders
    //
    FOLDER_CREATE("Folder.Create"),

    //
    // global
    //
    GLOBAL_CANCEL_TASK("Global.CancelTask"),
    GLOBAL_DISABLE_METHODS("Global.DisableMethods"),
    GLOBAL_ENABLE_METHODS("Global.EnableMethods"),
    GLOBAL_LICENSES("Global.Licenses"),
    GLOBAL_LOG_EVENT("Global.LogEvent"),
    GLOBAL_MANAGE_CUSTOM_FIELDS("Global.ManageCustomFields"),
    GLOBAL_SETTINGS("Global.Settings"),

    //
    // network
    //
    NETWORK_ASSIGN("Network.Assign"),
    /**
     * The identifier is "Network.Config", not "Network.Configure"; checks match this string as
     * written.
     */
    NETWORK_CONFIGURE("Network.Config"),

    //
    // resource
    //
    RESOURCE_ASSIGN_VM_TO_POOL("Resource.AssignVMToPool"),

    //
    // sessions
    //
    SESSIONS_VALIDATE("Sessions.ValidateSession"),

    //
    // tasks
    //
    TASK_CREATE("Task.Create"),
    TASK_UPDATE("Task.Update"),

    //
    // vapps
    //
    VAPP_EXPORT("VApp.Export"),
    VAPP_APPLICATION_CONFIG("VApp.ApplicationConfig"),
    VAPP_IMPORT("VApp.Import"),

    //
    // virtual machine
    //
    VM_CONFIG_ADD_EXISTING_DISK("VirtualMachine.Config.AddExistingDisk"),
    VM_CONFIG_ADD_NEW_DISK("VirtualMachine.Config.AddNewDisk"),
    VM_CONFIG_ADD_REMOVE_DEVICE("VirtualMachine.Config.AddRemoveDevice"),
    VM_CONFIG_ADVANCED_CONFIG("VirtualMachine.Config.AdvancedConfig"),
    /**
     * The constant name includes ADVANCED, but the identifier checked is
     * "VirtualMachine.Config.CPUCount".
     */
    VM_CONFIG_ADVANCED_CPU_COUNT("VirtualMachine.Config.CPUCount"),
    VM_CONFIG_CHANGE_RESOURCE("VirtualMachine.Config.Resource"),
    VM_CONFIG_DISK_CHANGE_TRACKING("VirtualMachine.Config.ChangeTracking"),
    VM_CONFIG_DISK_LEASE("VirtualMachine.Config.DiskLease"),
    VM_CONFIG_DISK_EXTEND("VirtualMachine.Config.DiskExtend"),
    VM_CONFIG_HOST_USB_DEVICE("VirtualMachine.Config.HostUSBDevice"),
    VM_CONFIG_MEMORY("VirtualMachine.Config.Memory"),
    VM_CONFIG_EDIT_DEVICE("VirtualMachine.Config.EditDevice"),
    VM_CONFIG_RAW_DEVICE("VirtualMachine.Config.RawDevice"),
    VM_CONFIG_RELOAD_FROM_PATH("VirtualMachine.Config.ReloadFromPath"),
    VM_CONFIG_REMOVE_DISK("VirtualMachine.Config.RemoveDisk"),
    VM_CONFIG_RENAME("VirtualMachine.Config.Rename"),
    VM_CONFIG_RESET_GUEST_INFO("VirtualMachine.Config.ResetGuestInfo"),
    VM_CONFIG_SETTINGS("VirtualMachine.Config.Settings"),
    VM_CONFIG_SWAP_PLACEMENT("VirtualMachine.Config.SwapPlacement"),
    VM_CONFIG_UPGRADE("VirtualMachine.Config.UpgradeVirtualHardware"),
    VM_CONFIG_ANNOTATIONS("VirtualMachine.Config.Annotation"),

    /**
     * Guest operation privileges; like every other constant here, each one must be held for a user
     * to count as valid.
     */
    VM_GUEST_OPS_MODIFY("VirtualMachine.GuestOperations.Modify"),
    VM_GUEST_OPS_EXECUTE("VirtualMachine.GuestOperations.Execute"),
    VM_GUEST_OPS_QUERY("VirtualMachine.GuestOperations.Query"),

    VM_INTERACT_CONSOLE_INTERACT("VirtualMachine.Interact.ConsoleInteract"),
    VM_INTERACT_DEVICE_CONNECTION("VirtualMachine.Interact.DeviceConnection"),
    VM_INTERACT_GUEST_CONTROL("VirtualMachine.Interact.GuestControl"),
    VM_INTERACT_POWER_OFF("VirtualMachine.Interact.PowerOff"),
    VM_INTERACT_POWER_ON("VirtualMachine.Interact.PowerOn"),
    VM_INTERACT_RESET("VirtualMachine.Interact.Reset"),
    VM_INTERACT_TOOLS_INSTALL("VirtualMachine.Interact.ToolsInstall"),

    VM_CREATE("VirtualMachine.Inventory.Create"),
    VM_REGISTER("VirtualMachine.Inventory.Register"),
    /**
     * VM_REMOVE is checked against the "Inventory.Delete" identifier.
     */
    VM_REMOVE("VirtualMachine.Inventory.Delete"),
    VM_UNREGISTER("VirtualMachine.Inventory.Unregister"),

    VM_PROVISIONING_RANDOM_ACCESS("VirtualMachine.Provisioning.DiskRandomAccess"),
    /**
     * The identifier checked is "DiskRandomRead", whatever the constant name suggests.
     */
    VM_PROVISIONING_READ_ONLY("VirtualMachine.Provisioning.DiskRandomRead"),
    VM_PROVISIONING_DOWNLOAD("VirtualMachine.Provisioning.GetVmFiles"),
    VM_PROVISIONING_MARK_AS_TEMPLATE("VirtualMachine.Provisioning.MarkAsTemplate"),

    VM_CREATE_SNAPSHOT("VirtualMachine.State.CreateSnapshot"),
    VM_REMOVE_SNAPSHOT("VirtualMachine.State.RemoveSnapshot"),
    VM_REVERT_SNAPSHOT("VirtualMachine.State.RevertToSnapshot"),
    /**
     * This semicolon ends the constant list and must come before the field and constructor; the
     * comma after the last constant is legal Java.
     */
    ; // End of enum elements


    /**
     * The exact privilege identifier, which checkRoles compares case-sensitively with equals.
     */
    private final String text;

    /**
     * Enum constructors are implicitly private, so the set of identifiers is fixed to the
     * constants declared above.
     */
    RequiredVCenterPermission(String text) {
        this.text = text;
    }

    /**
     * Callers build their privilege names from toString. If it returned the constant name instead,
     * a name such as "ALARM_CREATE" would never match "Alarm.Create" and every check would fail.
     */
    @Override
    public String toString() {
        return text;
    }
}
