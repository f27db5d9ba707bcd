package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemShowModelNo implements the 'system show modelno' sub-command
 * 
 */
public class SystemShowModelNo extends SystemShow {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemShow#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.MODELNO.keyword();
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
