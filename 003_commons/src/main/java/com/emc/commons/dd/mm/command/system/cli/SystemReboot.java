package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemReboot implements the 'system reboot' command
 * 
 */
public class SystemReboot extends System {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.REBOOT.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#format()
     */
    @Override
    public String format() {
        // The command takes no arguments, so the format is the bare keyword chain with no
        // placeholder.
        return get();
    }
}
