/*
 * Describes one I/O card. The slot, device, firmware revision and interface are fixed at
 * construction. The port-to-MAC map starts empty and is filled afterwards one entry at a time
 * through ports(port, mac). toString prints all of these, with the ports in the map's own string
 * form.
 */
package com.emc.commons.dd.mm.command.system;

import java.util.HashMap;

public class IOCard {

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("slot='").append(slot()).append('\'');
        sb.append(", device='").append(device()).append('\'');
        sb.append(", fwRevision='").append(fwRevision()).append('\'');
        sb.append(", intf='").append(intf()).append('\'');
        sb.append(", ports='").append(ports()).append('\'');
        sb.append(" ]");
        return sb.toString();
    }

    private final String slot;
    private final String device;
    private final String fwRevision;
    private final String intf;
    /**
     * HashMap order is unspecified, so the ports can print in any order; ports() hands out this
     * live map.
     */
    private final HashMap<String, String> ports = new HashMap<>();

    public IOCard(String slot, String device, String fwRevision, String intf) {
        this.slot = slot;
        this.device = device;
        this.fwRevision = fwRevision;
        this.intf = intf;
    }

    public String slot() {
        return slot;
    }

    public String fwRevision() {
        return fwRevision;
    }

    public String device() {
        return device;
    }

    public String intf() {
        return intf;
    }

    public HashMap<String, String> ports() {
        return ports;
    }

    /**
     * Adding a port that is already present replaces its earlier MAC value.
     */
    public void ports(String port, String mac) {
        this.ports.put(port, mac);
    }

}
