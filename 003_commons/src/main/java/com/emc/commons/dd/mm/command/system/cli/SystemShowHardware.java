package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemShowHardware implements the 'system show hardware' command.
 * 
 */
public class SystemShowHardware extends SystemShow {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.HARDWARE.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#format()
     */
    @Override
    public String format() {
        // The command takes no arguments, so the format is just the keyword chain with no
        // placeholder.
        return get();
    }
}
