package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemPassphrase implements the 'system passphrase' sub-command.
 * 
 */
public abstract class SystemPassphrase extends System {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        // Appends to the parent keyword with a single space. Subclasses append further keywords
        // after this one.
        return super.get() + " " + Keywords.PASSPHRASE.keyword();
    }
}
