package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemUpgradeHistory implements the 'system upgrade history' command.
 * 
 */
public class SystemUpgradeHistory extends System {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        // This class extends System directly, so both the upgrade and history keywords are
        // appended here.
        return super.get() + " " + Keywords.UPGRADE.keyword() + " " + Keywords.HISTORY.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#format()
     */
    @Override
    public String format() {
        return get();
    }
}
