package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemUpgradePrecheck implements the 'system upgrade precheck' command.
 * 
 */
public class SystemUpgradePrecheck extends System {

    final boolean force;

    /**
     * Instantiates a new system upgrade precheck.
     *
     * @param force the force
     */
    public SystemUpgradePrecheck(boolean force) {
        this.force = force;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        // This stops at the upgrade keyword. The word "precheck" appears only as literal text in
        // format(), not in get().
        return super.get() + " " + Keywords.UPGRADE.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#format()
     */
    @Override
    public String format() {
        // With force, "precheck force" precedes the argument, and without it only "precheck" does.
        // Both variants take one %s.
        return force ? get() + " precheck force %s" : get() + " precheck %s";
    }
}
