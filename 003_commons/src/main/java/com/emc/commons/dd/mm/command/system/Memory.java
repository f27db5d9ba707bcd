/*
 * Records a system's memory: the DIMM count and the total size given to the constructor, plus a
 * per-module list that starts empty and grows through add(). The count and total are stored as
 * passed and are never checked against the module list, so the two can disagree, for example
 * dimmsNo 4 with no modules added yet. toString prints the module list first, then the count and
 * the size.
 */
package com.emc.commons.dd.mm.command.system;

import java.util.ArrayList;
import java.util.List;

public class Memory {

    /**
     * Immutable description of one memory module; its constructor is private, so code outside
     * Memory gets instances from createModule.
     */
    public static class Module {
        final String locator;
        final String speed;
        final long size;
        final String partNo;
        final String serialNo;

        public static Module createModule(String locator, String speed, long size, String partNo, String serialNo) {
            return new Module(locator, speed, size, partNo, serialNo);
        }

        public String getLocator() {
            return locator;
        }

        public String getSpeed() {
            return speed;
        }

        public long getSize() {
            return size;
        }

        public String getPartNo() {
            return partNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
            sb.append("locator='").append(getLocator()).append('\'');
            sb.append(", speed='").append(getSpeed()).append('\'');
            sb.append(", size=").append(getSize());
            sb.append(", partNo='").append(getPartNo()).append('\'');
            sb.append(", serialNo='").append(getSerialNo()).append('\'');
            sb.append(" ]");
            return sb.toString();
        }

        private Module(String locator, String speed, long size, String partNo, String serialNo) {
            this.locator = locator;
            this.speed = speed;
            this.size = size;
            this.partNo = partNo;
            this.serialNo = serialNo;
        }
    }

    /**
     * Starts empty and grows only through add(); getModules returns this live list, so callers can
     * change it as well.
     */
    private final List<Module> modules = new ArrayList<>();
    private final int dimmsNo;
    private final long size;

    public Memory(int dimmsNo, long size) {
        this.dimmsNo = dimmsNo;
        this.size = size;
    }

    public List<Module> getModules() {
        return modules;
    }

    public int getDimmsNo() {
        return dimmsNo;
    }

    public long getSize() {
        return size;
    }

    /**
     * Wraps the arguments in a new Module and appends it, keeping insertion order; a duplicate
     * locator is not detected.
     */
    public void add(String locator, String speed, long size, String partNo, String serialNo) {
        modules.add(Module.createModule(locator, speed, size, partNo, serialNo));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append(modules);
        sb.append(", dimmsNo=").append(dimmsNo);
        sb.append(", size=").append(size);
        sb.append(" ]");
        return sb.toString();
    }
}
