package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemPassphraseChange implements the 'system passphrase change' sub-command
 * 
 */
public class SystemPassphraseChange extends SystemPassphrase {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemPassphrase#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.CHANGE.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemPassphrase#format()
     */
    @Override
    public String format() {
        // The literal word "passphrase" follows the keywords, and the single %s takes the
        // passphrase value.
        return get() + " passphrase %s";
    }
}
