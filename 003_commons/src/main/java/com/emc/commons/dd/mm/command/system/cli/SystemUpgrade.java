package com.emc.commons.dd.mm.command.system.cli;

/**
 * The Class SystemUpgrade implements the 'system upgrade' command.
 * 
 */
public class SystemUpgrade extends System {

    final boolean force;

    /**
     * Instantiates a new system upgrade.
     *
     * @param force the force
     */
    public SystemUpgrade(boolean force) {
        this.force = force;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#get()
     */
    @Override
    public String get() {
        return super.get() + " " + Keywords.UPGRADE.keyword();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.system.cli.System#format()
     */
    @Override
    public String format() {
        // With force, the word "force" sits between the keywords and the argument. Both variants
        // take exactly one %s argument.
        return force ? get() + " force %s" : get() + " %s";
    }
}
