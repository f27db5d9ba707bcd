package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemPassphraseSet implements the 'system passphrase set' sub-command.
 * 
 */
public class SystemPassphraseSet extends SystemPassphrase {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.SystemPassphrase#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.SET.keyword();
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
