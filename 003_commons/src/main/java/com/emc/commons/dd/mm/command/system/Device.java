package com.emc.commons.dd.mm.command.system;

import com.emc.commons.dd.mm.command.disk.DiskHardware;

/**
 * A device row of an enclosure: the same columns as a disk's hardware, listed in row order.
 */
public class Device extends DiskHardware {

    public Device(String devName, String slot, String model, String firmware, String serialNo, long capacity, String type, String spindleGroup) {
        super(capacity, devName, slot, model, firmware, serialNo, type, spindleGroup);
    }
}
