/*
 * Models a storage topology as plain mutable data: five nested record types (adapter, path,
 * device, plugin, target) plus an outer object that holds one array of each. The nested records
 * carry String fields named after the other records, so any link between them is held only as
 * text, and no code here checks that such text matches another record's key. Every class has a
 * no-argument constructor, an all-fields constructor, getters and setters that store references
 * exactly as given, and a toString that lists the fields line by line and then appends the
 * superclass text. No call order is required and no input is validated.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.PlugStoreTopology;
import com.vmware.vim.binding.test.vim.host.TargetTransport;

/**
 * The PlugStoreTopology data object describes low level details on storage
 * devices (called targets and logical units), storage path (the access path to
 * that device), storage adapters and plugins.
 * 
 */
public class PlugStoreTopologyImpl extends DynamicDataImpl implements PlugStoreTopology {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances of the outer class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Adapter record: a key, an adapter string and an array of path strings, all settable and all
     * allowed to be null.
     */
    public static class AdapterImpl extends DynamicDataImpl implements Adapter {

        private static final long serialVersionUID = 1L;

        private String key;

        /**
         * Storage adapter ID
         */
        private String adapter;

        /**
         * Held by reference: the array given to the constructor or setPath is the same array that
         * getPath returns, so edits to it show through both.
         */
        private String [] path;

        /**
         * Leaves key, adapter and path null until the setters fill them.
         */
        public AdapterImpl() {
        }

        /**
         * Assigns the three values as passed, without null checks or copying.
         */
        public AdapterImpl(
            String key,
            String adapter,
            String [] path)
        {
            this.key = key;
            this.adapter = adapter;
            this.path = path;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getAdapter() {
            return this.adapter;
        }

        @Override
        public void setAdapter(String adapter) {
            this.adapter = adapter;
        }

        @Override
        public String [] getPath() {
            return this.path;
        }

        @Override
        public void setPath(String [] path) {
            // Replaces the whole array reference; nothing is merged with the previous value.
            this.path = path;
        }

        @Override
        public String toString() {
            // 120 is only the starting capacity; the builder grows when the text is longer.
            StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl.AdapterImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("adapter = ");
            // Unlike key, adapter is not printed as its text but as runtime class name, "@", and
            // hex hashCode; a null prints "null". String hashCode depends on content, so an
            // adapter of "a" (hash 97 = 0x61) prints as java.lang.String@61.
            if (this.adapter == null) {
                objString.append("null");
            } else {
                objString.append(this.adapter.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.adapter.hashCode()));
            }
            objString.append(",\n");
            objString.append("path = ");
            // append(Object) on an array gives the array's default form, a type code such as
            // "[Ljava.lang.String;" plus "@" and an identity hash, so the path strings themselves
            // never appear; a null array prints "null".
            objString.append(this.path);
            objString.append("\ninherited from ");
            // The DynamicDataImpl text comes last, after the "inherited from" label, so this
            // class's own fields always lead the output.
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Path record: a key, a name, three optional Integer numbers and three String fields named
     * adapter, target and device.
     */
    public static class PathImpl extends DynamicDataImpl implements Path {

        private static final long serialVersionUID = 1L;

        /**
         * Unique Device Path name
         */
        private String key;

        private String name;

        /**
         * Channel number
         */
        private Integer channelNumber;

        /**
         * Boxed Integer so the value can be absent; null prints as "null" in toString and would
         * throw NullPointerException if unboxed by a caller.
         */
        private Integer targetNumber;

        private Integer lunNumber;

        /**
         * Device adapter
         */
        private String adapter;

        /**
         * Attached target
         */
        private String target;

        /**
         * Attached device
         */
        private String device;

        /**
         * All eight fields start null, including the three Integer numbers.
         */
        public PathImpl() {
        }

        /**
         * The three Integer parameters and then the three String parameters share a type, so
         * swapping, say, targetNumber and lunNumber still compiles and silently stores the values
         * in the wrong fields.
         */
        public PathImpl(
            String key,
            String name,
            Integer channelNumber,
            Integer targetNumber,
            Integer lunNumber,
            String adapter,
            String target,
            String device)
        {
            this.key = key;
            this.name = name;
            this.channelNumber = channelNumber;
            this.targetNumber = targetNumber;
            this.lunNumber = lunNumber;
            this.adapter = adapter;
            this.target = target;
            this.device = device;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public Integer getChannelNumber() {
            return this.channelNumber;
        }

        @Override
        public void setChannelNumber(Integer channelNumber) {
            this.channelNumber = channelNumber;
        }

        @Override
        public Integer getTargetNumber() {
            return this.targetNumber;
        }

        @Override
        public void setTargetNumber(Integer targetNumber) {
            this.targetNumber = targetNumber;
        }

        @Override
        public Integer getLunNumber() {
            return this.lunNumber;
        }

        @Override
        public void setLunNumber(Integer lunNumber) {
            this.lunNumber = lunNumber;
        }

        @Override
        public String getAdapter() {
            return this.adapter;
        }

        @Override
        public void setAdapter(String adapter) {
            this.adapter = adapter;
        }

        @Override
        public String getTarget() {
            return this.target;
        }

        @Override
        public void setTarget(String target) {
            this.target = target;
        }

        @Override
        public String getDevice() {
            return this.device;
        }

        @Override
        public void setDevice(String device) {
            this.device = device;
        }

        @Override
        public String toString() {
            // Capacity 320 is a starting size for eight fields; longer text simply grows the
            // builder.
            StringBuilder objString = new StringBuilder(320);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl.PathImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("name = ");
            // key and name print as their text, while adapter, target and device below print only
            // as class name and hash.
            objString.append(this.name);
            objString.append(",\n");
            objString.append("channelNumber = ");
            // An Integer prints in decimal, so channelNumber 2 gives "channelNumber = 2".
            objString.append(this.channelNumber);
            objString.append(",\n");
            objString.append("targetNumber = ");
            objString.append(this.targetNumber);
            objString.append(",\n");
            objString.append("lunNumber = ");
            objString.append(this.lunNumber);
            objString.append(",\n");
            objString.append("adapter = ");
            // Same hash form as in AdapterImpl: an adapter of "ab" has hashCode 97*31+98 = 3105 =
            // 0xc21 and prints java.lang.String@c21; null prints "null".
            if (this.adapter == null) {
                objString.append("null");
            } else {
                objString.append(this.adapter.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.adapter.hashCode()));
            }
            objString.append(",\n");
            objString.append("target = ");
            if (this.target == null) {
                objString.append("null");
            } else {
                objString.append(this.target.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.target.hashCode()));
            }
            objString.append(",\n");
            objString.append("device = ");
            if (this.device == null) {
                objString.append("null");
            } else {
                objString.append(this.device.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.device.hashCode()));
            }
            // No ",\n" before this label, so the device line ends directly where the inherited
            // text begins.
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Device record: a key, a lun string and an array of path strings.
     */
    public static class DeviceImpl extends DynamicDataImpl implements Device {

        private static final long serialVersionUID = 1L;

        /**
         * Device native id
         */
        private String key;

        private String lun;

        /**
         * Attached Path
         */
        private String [] path;

        public DeviceImpl() {
        }

        /**
         * Assigns key, lun and path as passed; the path array is kept, not copied.
         */
        public DeviceImpl(
            String key,
            String lun,
            String [] path)
        {
            this.key = key;
            this.lun = lun;
            this.path = path;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getLun() {
            return this.lun;
        }

        @Override
        public void setLun(String lun) {
            this.lun = lun;
        }

        @Override
        public String [] getPath() {
            return this.path;
        }

        @Override
        public void setPath(String [] path) {
            this.path = path;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl.DeviceImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("lun = ");
            // lun prints in the class-name-and-hash form rather than as its text, while key above
            // prints as text.
            if (this.lun == null) {
                objString.append("null");
            } else {
                objString.append(this.lun.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.lun.hashCode()));
            }
            objString.append(",\n");
            objString.append("path = ");
            // Default array form again: type code and identity hash, not the elements.
            objString.append(this.path);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Plugin record: a key, a name and two String arrays, device and claimedPath.
     */
    public static class PluginImpl extends DynamicDataImpl implements Plugin {

        private static final long serialVersionUID = 1L;

        /**
         * Unique plugin id
         */
        private String key;

        /**
         * Plugin name
         */
        private String name;

        /**
         * The devices that this plugin provides
         */
        private String [] device;

        /**
         * The paths that this plugin is claiming
         */
        private String [] claimedPath;

        public PluginImpl() {
        }

        /**
         * device and claimedPath are both String arrays and adjacent, so passing them in swapped
         * order compiles without complaint.
         */
        public PluginImpl(
            String key,
            String name,
            String [] device,
            String [] claimedPath)
        {
            this.key = key;
            this.name = name;
            this.device = device;
            this.claimedPath = claimedPath;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String [] getDevice() {
            return this.device;
        }

        @Override
        public void setDevice(String [] device) {
            // The caller's array becomes this record's array; later changes by the caller are
            // visible through getDevice.
            this.device = device;
        }

        @Override
        public String [] getClaimedPath() {
            return this.claimedPath;
        }

        @Override
        public void setClaimedPath(String [] claimedPath) {
            this.claimedPath = claimedPath;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl.PluginImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("name = ");
            objString.append(this.name);
            objString.append(",\n");
            objString.append("device = ");
            // Both arrays print in Java's default array form, so neither device names nor claimed
            // paths appear in the text.
            objString.append(this.device);
            objString.append(",\n");
            objString.append("claimedPath = ");
            objString.append(this.claimedPath);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Target record: a key and a TargetTransport value.
     */
    public static class TargetImpl extends DynamicDataImpl implements Target {

        private static final long serialVersionUID = 1L;

        private String key;

        private TargetTransport transport;

        public TargetImpl() {
        }

        public TargetImpl(
            String key,
            TargetTransport transport)
        {
            this.key = key;
            // The transport object is stored by reference, so changes made to it elsewhere show
            // through getTransport.
            this.transport = transport;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public TargetTransport getTransport() {
            return this.transport;
        }

        @Override
        public void setTransport(TargetTransport transport) {
            this.transport = transport;
        }

        @Override
        public String toString() {
            StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl.TargetImpl");
            objString.append(":\n");
            objString.append("key = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("transport = ");
            // getClass().getName() reports the runtime class, so the text shows which concrete
            // TargetTransport type is held, but not its contents.
            if (this.transport == null) {
                objString.append("null");
            } else {
                objString.append(this.transport.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.transport.hashCode()));
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Array of device adapters
     */
    private Adapter [] adapter;

    /**
     * Array of Paths
     */
    private Path [] path;

    /**
     * Array of targets
     */
    private Target [] target;

    /**
     * Array of devices
     */
    private Device [] device;

    /**
     * Array of plugins
     */
    private Plugin [] plugin;

    /**
     * All five arrays start null, not empty.
     */
    public PlugStoreTopologyImpl() {
    }

    /**
     * Keeps the five arrays exactly as given; they are not copied or checked against one another.
     */
    public PlugStoreTopologyImpl(
        Adapter [] adapter,
        Path [] path,
        Target [] target,
        Device [] device,
        Plugin [] plugin)
    {
        this.adapter = adapter;
        this.path = path;
        this.target = target;
        this.device = device;
        this.plugin = plugin;
    }

    @Override
    public Adapter [] getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(Adapter [] adapter) {
        // Each setter swaps in a whole new array; to add one element a caller must build a larger
        // array and set it.
        this.adapter = adapter;
    }

    @Override
    public Path [] getPath() {
        return this.path;
    }

    @Override
    public void setPath(Path [] path) {
        this.path = path;
    }

    @Override
    public Target [] getTarget() {
        return this.target;
    }

    @Override
    public void setTarget(Target [] target) {
        this.target = target;
    }

    @Override
    public Device [] getDevice() {
        return this.device;
    }

    @Override
    public void setDevice(Device [] device) {
        this.device = device;
    }

    @Override
    public Plugin [] getPlugin() {
        return this.plugin;
    }

    @Override
    public void setPlugin(Plugin [] plugin) {
        this.plugin = plugin;
    }

    @Override
    public String toString() {
        // Each array prints in Java's default form, so the nested records' own toString methods
        // are not called from here.
        StringBuilder objString = new StringBuilder(200);
        objString.append("com.vmware.vim.binding.impl.test.vim.host.PlugStoreTopologyImpl");
        objString.append(":\n");
        objString.append("adapter = ");
        objString.append(this.adapter);
        objString.append(",\n");
        objString.append("path = ");
        objString.append(this.path);
        objString.append(",\n");
        objString.append("target = ");
        objString.append(this.target);
        objString.append(",\n");
        objString.append("device = ");
        objString.append(this.device);
        objString.append(",\n");
        objString.append("plugin = ");
        objString.append(this.plugin);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}
