package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemUpgradeStatus implements the 'system upgrade status' command.
 * 
 */
public class SystemUpgradeStatus extends System {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        // This class extends System directly, so both the upgrade and status keywords are appended
        // here.
        return super.get() + " " + Keywords.UPGRADE.keyword() + " " + Keywords.STATUS.keyword();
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
