package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version4;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.vm.ConfigInfo;
import com.vmware.vim.binding.test.vim.vm.GuestInfo;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.secret;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

/**
 * A VirtualMachine represents a virtual machine.
 */
@managed
@versionClass(version1.class)
@wsdlName("VirtualMachine")
public interface VirtualMachine
        extends ManagedObject
{
    /**
     * Delivers the current information about the guest operating system, if
     * available, through the given future.
     */
    @readonly
    @name("guest")
    @versionClass(version1.class) @optional
    void getGuest (@optional Future<GuestInfo> guest);

    /**
     * Delivers the configuration of the virtual machine, if available, through
     * the given future.
     */
    @readonly
    @name("config")
    @versionClass(version1.class) @optional
    void getConfig (@optional Future<ConfigInfo> config);

    /**
     * Virtual machine runtime power states.
     * <ul>
     * <li><code>poweredOff</code> -- The virtual machine is currently powered off.
     * <li><code>poweredOn</code> -- The virtual machine is currently powered on.
     * <li><code>suspended</code> -- The virtual machine is currently suspended.
     * </ul>
     */
    @wsdlName("VirtualMachinePowerState")
    @versionClass(version1.class)
    enum PowerState {
        /**
         * Declaration order fixes ordinal() and compareTo(). Inserting or moving a constant shifts
         * the ordinals of every later one, so compare or store by name() instead.
         */
        poweredOff,
        poweredOn,
        /**
         * valueOf throws IllegalArgumentException for any name not listed here, including a
         * different case such as PoweredOn.
         */
        suspended,
    }

    /**
     * Connection state of the virtual machine.
     */
    @wsdlName("VirtualMachineConnectionState")
    @versionClass(version1.class)
    enum ConnectionState {
        /**
         * All five states share the version1 tag of this enum. Renaming a constant changes what
         * name() returns and what valueOf accepts.
         */
        connected,
        disconnected,
        orphaned,
        inaccessible,
        /**
         * invalid is the last constant, so appending after it keeps every existing ordinal
         * unchanged.
         */
        invalid,
    }

    /**
     * Fault tolerance state of a virtual machine.
     */
    @wsdlName("VirtualMachineFaultToleranceState")
    @versionClass(version5.class)
    enum FaultToleranceState {
        /**
         * This enum and the two after it are tagged version5, while PowerState and ConnectionState
         * are version1.
         */
        notConfigured,
        disabled,
        enabled,
        /**
         * NeedSecondaryReason below lists the reasons fault tolerance needs a secondary virtual
         * machine.
         */
        needSecondary,
        starting,
        running,
    }

    /**
     * Possible record/replay states for a virtual machine.
     */
    @wsdlName("VirtualMachineRecordReplayState")
    @versionClass(version5.class)
    enum RecordReplayState {
        /**
         * Only three constants are listed. A name outside this set fails valueOf rather than
         * mapping to inactive.
         */
        recording,
        replaying,
        inactive,
    }

    /**
     * The reason that fault tolerance needs a secondary virtual machine.
     */
    @wsdlName("VirtualMachineNeedSecondaryReason")
    @versionClass(version5.class)
    enum NeedSecondaryReason {
        /**
         * other is the last constant, so a new reason appended after it leaves the existing
         * ordinals intact.
         */
        initializing,
        divergence,
        lostConnection,
        partialHardwareFailure,
        userAction,
        other,
    }

    /**
     * The DiskChangeInfo data object type contains information on a disk region's
     * change.
     */
    @wsdlName("DiskChangeInfo")
    @versionClass(version5.class)
    @data @propertyOrder( { "startOffset",
     "length",
     "changedArea"
    } )
    public interface DiskChangeInfo
            extends DynamicData
    {
        /**
         * Offset in bytes of the start of the disk's change information.
         */
        @versionClass(version5.class)
        long getStartOffset ();

        /**
         * Offset in bytes of the start of the disk's change information.
         */
        @versionClass(version5.class)
        void setStartOffset (long startOffset);

        /**
         * Length in bytes that the disk has changed, starting at <code>startOffset</code>.
         */
        @versionClass(version5.class)
        long getLength ();

        /**
         * Length in bytes that the disk has changed, starting at <code>startOffset</code>.
         */
        @versionClass(version5.class)
        void setLength (long length);

        /**
         * The list of extents that have changed on this disk. Each extent represents a
         * change in a contiguous portion of the disk.
         */
        @list
        @versionClass(version5.class) @optional
        DiskChangeInfo.DiskChangeExtent [] getChangedArea ();

        /**
         * The list of extents that have changed on this disk. Each extent represents a
         * change in a contiguous portion of the disk.
         */
        @list
        @versionClass(version5.class) @optional
        void setChangedArea (DiskChangeInfo.DiskChangeExtent [] changedArea);

        /**
         * An extent of changed blocks on a disk.
         */
        @wsdlName("DiskChangeExtent")
        @versionClass(version5.class)
        @data @propertyOrder( { "start",
         "length"
        } )
        public interface DiskChangeExtent
                extends DynamicData
        {
            /**
             * The offset in bytes of the start of a contiguous extent of changed blocks.
             */
            @versionClass(version5.class)
            long getStart ();

            /**
             * The offset in bytes of the start of a contiguous extent of changed blocks.
             */
            @versionClass(version5.class)
            void setStart (long start);

            /**
             * The length of the extent in bytes of disk that has changed, from the offset in
             * <code>start</code>.
             */
            @versionClass(version5.class)
            long getLength ();

            /**
             * The length of the extent in bytes of disk that has changed, from the offset in
             * <code>start</code>.
             */
            @versionClass(version5.class)
            void setLength (long length);
        }
    }

    /**
     * The DisplayTopology defines a display unit for a virtual machine as a
     * 2 dimensional rectangular area on the virtual machine screen.
     */
    @wsdlName("VirtualMachineDisplayTopology")
    @versionClass(version4.class)
    @data @propertyOrder( { "x",
     "y",
     "width",
     "height"
    } )
    public interface DisplayTopology
            extends DynamicData
    {
        /**
         * x offset of the display hint
         */
        @versionClass(version4.class)
        int getX ();

        /**
         * x offset of the display hint
         */
        @versionClass(version4.class)
        void setX (int x);

        /**
         * y offset of the display hint
         */
        @versionClass(version4.class)
        int getY ();

        /**
         * y offset of the display hint
         */
        @versionClass(version4.class)
        void setY (int y);

        /**
         * width of the display hint
         */
        @versionClass(version4.class)
        int getWidth ();

        /**
         * width of the display hint
         */
        @versionClass(version4.class)
        void setWidth (int width);

        /**
         * height of the display hint
         */
        @versionClass(version4.class)
        int getHeight ();

        /**
         * height of the display hint
         */
        @versionClass(version4.class)
        void setHeight (int height);
    }

    /**
     * The MksTicket data object type provides information to establish a mouse,
     * keyboard and screen (MKS) connection session with the virtual machine.
     */
    @wsdlName("VirtualMachineMksTicket")
    @versionClass(version1.class)
    @data @propertyOrder( { "ticket",
     "cfgFile",
     "host",
     "port",
     "sslThumbprint"
    } )
    public interface MksTicket
            extends DynamicData
    {
        /**
         * Ticket value for authentication of a MKS viewer.
         */
        @secret
        @versionClass(version1.class)
        String getTicket ();

        /**
         * Ticket value for authentication of a MKS viewer.
         */
        @secret
        @versionClass(version1.class)
        void setTicket (String ticket);

        /**
         * The configuration file of the virtual machine.
         */
        @versionClass(version1.class)
        String getCfgFile ();

        /**
         * The configuration file of the virtual machine.
         */
        @versionClass(version1.class)
        void setCfgFile (String cfgFile);

        /**
         * Host name of the machine where the virtual machine is running.
         */
        @versionClass(version1.class) @optional
        String getHost ();

        /**
         * Host name of the machine where the virtual machine is running.
         */
        @versionClass(version1.class) @optional
        void setHost (String host);

        /**
         * Port number upon which to establish a connection with the MKS viewer.
         */
        @versionClass(version1.class) @optional
        Integer getPort ();

        /**
         * Port number upon which to establish a connection with the MKS viewer.
         */
        @versionClass(version1.class) @optional
        void setPort (Integer port);

        /**
         * SSL thumbprint.
         */
        @versionClass(version2.class) @optional
        String getSslThumbprint ();

        /**
         * SSL thumbprint.
         */
        @versionClass(version2.class) @optional
        void setSslThumbprint (String sslThumbprint);
    }
}
