package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemShow implements the 'system show' sub-command
 * 
 */
public abstract class SystemShow extends System {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        // Appends the show keyword to the system root. Concrete show commands append their own
        // keyword after it.
        return super.get() + " " + Keywords.SHOW.keyword();
    }
}
