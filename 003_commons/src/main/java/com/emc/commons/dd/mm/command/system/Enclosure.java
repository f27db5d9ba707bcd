/*
 * Groups the hardware found in one enclosure: I/O cards, a controller, devices, CPUs and memory.
 * The constructor stores the given lists and objects as they are, and the getters return those
 * same references. Changes the caller makes to a list after construction therefore show through
 * here.
 */
package com.emc.commons.dd.mm.command.system;

import java.util.List;

public class Enclosure {
    private final List<IOCard> iocards;
    private final Controller controller;
    private final List<Device> devices;
    private final List<Cpu> cpus;
    private final Memory memory;

    public Enclosure(List<IOCard> iocards, Controller controller, List<Device> devices, List<Cpu> cpus, Memory memory) {
        this.iocards = iocards;
        this.controller = controller;
        this.devices = devices;
        this.cpus = cpus;
        this.memory = memory;
    }

    public List<IOCard> getIocards() {
        return iocards;
    }

    public Controller getController() {
        return controller;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public List<Cpu> getCpus() {
        return cpus;
    }

    public Memory getMemory() {
        return memory;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString and is followed by a space, so the result
        // always ends in a trailing space.
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " ");
        sb.append(getIocards()).append(" ");
        sb.append(getController()).append(" ");
        sb.append(getDevices()).append(" ");
        sb.append(getCpus()).append(" ");
        sb.append(getMemory()).append(" ");
        return sb.toString();
    }

}
