/*
 * Groups the concrete data classes for the types nested in Datastore: a summary record, an info
 * record, a set of capability flags and a host mount record. Each class extends DynamicDataImpl
 * and keeps its values in plain fields. A no-arg constructor leaves those fields at Java defaults,
 * and an all-fields constructor assigns the arguments in parameter order. Setters store whatever
 * they receive, with no checks and no copies. Each toString prints one "name = value" line per
 * field, separated by a comma and newline, and then appends the superclass text after "inherited
 * from".
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.Datastore;
import com.vmware.vim.binding.test.vim.host.MountInfo;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

/**
 * Implementations of the data objects nested in {@link Datastore}.
 *
**/
public class Datastore_Impl
{
    /**
     * Holds a managed object reference together with a name, url, two sizes, two access flags and
     * a type string; the primitive fields (capacity, freeSpace, accessible) read 0 or false until
     * set, while the boxed or object fields may be null.
     */
    public static class SummaryImpl
    extends DynamicDataImpl
    implements Datastore.Summary
    {
        private static final long serialVersionUID = 1L;

        /**
         * toString shows this reference only as its class name and hex hash code; its contents are
         * never expanded.
         */
        private ManagedObjectReference datastore;
        private String name;
        private String url;
        /**
         * Primitive long, so it can never be null; nothing here ties freeSpace to capacity or
         * rejects negative values.
         */
        private long capacity;
        private long freeSpace;
        /**
         * Boxed, unlike capacity and freeSpace, so null means unset and toString prints it as
         * null.
         */
        private Long uncommitted;
        private boolean accessible;
        /**
         * Nullable counterpart to the primitive accessible flag; it is exposed through both
         * isMultipleHostAccess and getMultipleHostAccess.
         */
        private Boolean multipleHostAccess;
        private String type;

        public SummaryImpl()
        {
        }

        /**
         * Assigns each argument straight to its field in the order given; nulls for the object and
         * boxed parameters pass through unchanged.
         */
        public SummaryImpl(
            ManagedObjectReference datastore,
            String name,
            String url,
            long capacity,
            long freeSpace,
            Long uncommitted,
            boolean accessible,
            Boolean multipleHostAccess,
            String type
        ) {

            this.datastore = datastore;
            this.name = name;
            this.url = url;
            this.capacity = capacity;
            this.freeSpace = freeSpace;
            this.uncommitted = uncommitted;
            this.accessible = accessible;
            this.multipleHostAccess = multipleHostAccess;
            this.type = type;
        }

        @Override
        public ManagedObjectReference getDatastore() {
            return datastore;
        }

        @Override
        public void setDatastore(ManagedObjectReference datastore) {
            this.datastore = datastore;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public long getCapacity() {
            return capacity;
        }

        @Override
        public void setCapacity(long capacity) {
            this.capacity = capacity;
        }

        @Override
        public long getFreeSpace() {
            return freeSpace;
        }

        @Override
        public void setFreeSpace(long freeSpace) {
            this.freeSpace = freeSpace;
        }

        @Override
        public Long getUncommitted() {
            return uncommitted;
        }

        @Override
        public void setUncommitted(Long uncommitted) {
            this.uncommitted = uncommitted;
        }

        @Override
        public boolean isAccessible() {
            return accessible;
        }

        @Override
        public void setAccessible(boolean accessible) {
            this.accessible = accessible;
        }

        /**
         * Returns the same field as getMultipleHostAccess; auto-unboxing a null result to boolean
         * throws NullPointerException, so callers must check for null first.
         */
        @Override
        public Boolean isMultipleHostAccess() {
            return multipleHostAccess;
        }

        @Override
        public Boolean getMultipleHostAccess() {
            return multipleHostAccess;
        }

        @Override
        public void setMultipleHostAccess(Boolean multipleHostAccess) {
            this.multipleHostAccess = multipleHostAccess;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // 360 is only the builder's starting capacity; longer names or urls simply make it
            // grow.
            StringBuilder objString = new StringBuilder(360);
            objString.append("com.vmware.vim.binding.impl.test.vim.Datastore_Impl.SummaryImpl");
            objString.append(":\n");
            objString.append("datastore = ");
            // The reference is written as its class name, "@" and its hashCode in hex rather than
            // through its own toString, so a reference whose hashCode is 255 prints as its class
            // name followed by "@ff".
            if (datastore == null) {
                objString.append("null");
            } else {
                objString.append(datastore.getClass().getName());
                objString.append("@");
                objString.append(
                    Integer.toHexString(
                        datastore.hashCode()
                    )
                );
            }
            // Each field except the last is followed by a comma and newline; type has no trailing
            // comma because the inherited section begins with its own newline.
            objString.append(",\n");
            objString.append("name = ");
            objString.append(name);
            objString.append(",\n");
            objString.append("url = ");
            objString.append(url);
            objString.append(",\n");
            objString.append("capacity = ");
            objString.append(capacity);
            objString.append(",\n");
            objString.append("freeSpace = ");
            objString.append(freeSpace);
            objString.append(",\n");
            objString.append("uncommitted = ");
            // StringBuilder.append with a null Long or Boolean writes the text "null", so unset
            // boxed fields show up as "uncommitted = null" rather than failing.
            objString.append(uncommitted);
            objString.append(",\n");
            objString.append("accessible = ");
            objString.append(accessible);
            objString.append(",\n");
            objString.append("multipleHostAccess = ");
            objString.append(multipleHostAccess);
            objString.append(",\n");
            objString.append("type = ");
            objString.append(type);
            // The superclass text always comes last, after the phrase "inherited from", so any
            // subclass output appears before it.
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Info describes the properties of a Datastore.
     *
    **/
    public static class InfoImpl
    extends DynamicDataImpl
    implements Datastore.Info
    {
        private static final long serialVersionUID = 1L;

        private String name;
        private String url;
        /**
         * Primitive longs, so an instance built with the no-arg constructor reports 0 for both; no
         * relation between freeSpace and maxFileSize is enforced.
         */
        private long freeSpace;
        private long maxFileSize;
        /**
         * Nullable Integer; null is accepted by the constructor and setter and is printed as null.
         */
        private Integer drsUnfairnessThreshold;
        /**
         * The constructor and setter keep the caller's Calendar object itself and getTimestamp
         * hands that same object back, so any later change made to it through another holder is
         * visible here too.
         */
        private Calendar timestamp;

        public InfoImpl()
        {
        }

        /**
         * Stores the six arguments directly in parameter order, with no validation or copying.
         */
        public InfoImpl(
            String name,
            String url,
            long freeSpace,
            long maxFileSize,
            Integer drsUnfairnessThreshold,
            Calendar timestamp
        ) {

            this.name = name;
            this.url = url;
            this.freeSpace = freeSpace;
            this.maxFileSize = maxFileSize;
            this.drsUnfairnessThreshold = drsUnfairnessThreshold;
            this.timestamp = timestamp;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public long getFreeSpace() {
            return freeSpace;
        }

        @Override
        public void setFreeSpace(long freeSpace) {
            this.freeSpace = freeSpace;
        }

        @Override
        public long getMaxFileSize() {
            return maxFileSize;
        }

        @Override
        public void setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
        }

        @Override
        public Integer getDrsUnfairnessThreshold() {
            return drsUnfairnessThreshold;
        }

        @Override
        public void setDrsUnfairnessThreshold(Integer drsUnfairnessThreshold) {
            this.drsUnfairnessThreshold = drsUnfairnessThreshold;
        }

        @Override
        public Calendar getTimestamp() {
            return timestamp;
        }

        @Override
        public void setTimestamp(Calendar timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // 240 is only an initial capacity for the builder.
            StringBuilder objString = new StringBuilder(240);
            objString.append("com.vmware.vim.binding.impl.test.vim.Datastore_Impl.InfoImpl");
            objString.append(":\n");
            objString.append("name = ");
            objString.append(name);
            objString.append(",\n");
            objString.append("url = ");
            objString.append(url);
            objString.append(",\n");
            objString.append("freeSpace = ");
            objString.append(freeSpace);
            objString.append(",\n");
            objString.append("maxFileSize = ");
            objString.append(maxFileSize);
            objString.append(",\n");
            objString.append("drsUnfairnessThreshold = ");
            objString.append(drsUnfairnessThreshold);
            objString.append(",\n");
            objString.append("timestamp = ");
            // Unlike the reference fields of the other classes here, the timestamp is appended
            // through its own toString.
            objString.append(timestamp);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * The DatastoreCapability type defines the data object type describing the
     * datastore capabilities.
     *
    **/
    public static class CapabilityImpl
    extends DynamicDataImpl
    implements Datastore.Capability
    {
        private static final long serialVersionUID = 1L;

        /**
         * All three flags are primitive booleans, so an instance built with the no-arg constructor
         * reports false for each until it is set.
         */
        private boolean directoryHierarchySupported;
        private boolean rawDiskMappingsSupported;
        private boolean perFileThinProvisioningSupported;

        public CapabilityImpl()
        {
        }

        /**
         * Takes the flags in the same order as the fields; swapping two arguments compiles, since
         * all three are booleans, but stores them under the wrong names.
         */
        public CapabilityImpl(
            boolean directoryHierarchySupported,
            boolean rawDiskMappingsSupported,
            boolean perFileThinProvisioningSupported
        ) {

            this.directoryHierarchySupported = directoryHierarchySupported;
            this.rawDiskMappingsSupported = rawDiskMappingsSupported;
            this.perFileThinProvisioningSupported = perFileThinProvisioningSupported;
        }

        @Override
        public boolean isDirectoryHierarchySupported() {
            return directoryHierarchySupported;
        }

        @Override
        public void setDirectoryHierarchySupported(boolean directoryHierarchySupported) {
            this.directoryHierarchySupported = directoryHierarchySupported;
        }

        @Override
        public boolean isRawDiskMappingsSupported() {
            return rawDiskMappingsSupported;
        }

        @Override
        public void setRawDiskMappingsSupported(boolean rawDiskMappingsSupported) {
            this.rawDiskMappingsSupported = rawDiskMappingsSupported;
        }

        @Override
        public boolean isPerFileThinProvisioningSupported() {
            return perFileThinProvisioningSupported;
        }

        @Override
        public void setPerFileThinProvisioningSupported(boolean perFileThinProvisioningSupported) {
            this.perFileThinProvisioningSupported = perFileThinProvisioningSupported;
        }

        @Override
        public String toString() {
            // For all three flags true, the body is three "name = true" lines separated by commas,
            // followed by "inherited from" and the superclass text.
            StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.Datastore_Impl.CapabilityImpl");
            objString.append(":\n");
            objString.append("directoryHierarchySupported = ");
            objString.append(directoryHierarchySupported);
            objString.append(",\n");
            objString.append("rawDiskMappingsSupported = ");
            objString.append(rawDiskMappingsSupported);
            objString.append(",\n");
            objString.append("perFileThinProvisioningSupported = ");
            objString.append(perFileThinProvisioningSupported);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * The DatastoreHostMount data object type describes information about the
     * host on which the datastore is mounted and the type of mount that
     * exists.
     *
    **/
    public static class HostMountImpl
    extends DynamicDataImpl
    implements Datastore.HostMount
    {
        private static final long serialVersionUID = 1L;

        /**
         * Holds a ManagedObjectReference rather than a string; this field and mountInfo may both
         * be null.
         */
        private ManagedObjectReference key;
        private MountInfo mountInfo;

        public HostMountImpl()
        {
        }

        /**
         * Assigns both references as passed, without copying them.
         */
        public HostMountImpl(
            ManagedObjectReference key,
            MountInfo mountInfo
        ) {

            this.key = key;
            this.mountInfo = mountInfo;
        }

        @Override
        public ManagedObjectReference getKey() {
            return key;
        }

        @Override
        public void setKey(ManagedObjectReference key) {
            this.key = key;
        }

        @Override
        public MountInfo getMountInfo() {
            return mountInfo;
        }

        @Override
        public void setMountInfo(MountInfo mountInfo) {
            this.mountInfo = mountInfo;
        }

        @Override
        public String toString() {
            // Both fields are objects, so each is printed as its class name, "@" and its hex hash
            // code, or as null; the contents of mountInfo never appear in this text.
            StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.vim.Datastore_Impl.HostMountImpl");
            objString.append(":\n");
            objString.append("key = ");
            if (key == null) {
                objString.append("null");
            } else {
                objString.append(key.getClass().getName());
                objString.append("@");
                objString.append(
                    Integer.toHexString(
                        key.hashCode()
                    )
                );
            }
            objString.append(",\n");
            objString.append("mountInfo = ");
            if (mountInfo == null) {
                objString.append("null");
            } else {
                objString.append(mountInfo.getClass().getName());
                objString.append("@");
                objString.append(
                    Integer.toHexString(
                        mountInfo.hashCode()
                    )
                );
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

}
