/*
 * Immutable holder for one hardware entry's slot, vendor, device and ports, all kept as plain
 * strings without parsing or validation. toString prints each field in single quotes.
 */
package com.emc.commons.dd.mm.command.system;

public class Hardware {

    /**
     * Stores the arguments as given; nothing rejects null, and a null value prints as 'null'.
     */
    public Hardware(String slot, String vendor, String device, String ports) {
        this.slot = slot;
        this.vendor = vendor;
        this.device = device;
        this.ports = ports;
    }

    private final String slot;
    private final String vendor;
    private final String device;
    private final String ports;

    public String getDevice() {
        return device;
    }

    public String getPorts() {
        return ports;
    }

    public String getSlot() {
        return slot;
    }

    public String getVendor() {
        return vendor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("slot='").append(getSlot()).append('\'');
        sb.append(", vendor='").append(getVendor()).append('\'');
        sb.append(", device='").append(getDevice()).append('\'');
        sb.append(", ports='").append(getPorts()).append('\'');
        sb.append(" ]");
        return sb.toString();
    }

}
