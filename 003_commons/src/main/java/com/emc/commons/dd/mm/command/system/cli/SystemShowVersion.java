package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemShowVersion implements the 'system show version' command
 * 
 */
public class SystemShowVersion extends SystemShow {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.VERSION.keyword();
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
