package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemShowUptime implements the 'system show uptime' sub-command.
 * 
 */
public class SystemShowUptime extends SystemShow {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.UPTIME.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#format()
     */
    @Override
    public String format() {
        // The command takes no arguments, so the format is the bare keyword chain with no
        // placeholder.
        return get();
    }
}
