package com.emc.commons.dd.mm.command.system.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * The Class System implements the 'system' base command
 * 
 */
public abstract class System extends CLI {

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.CLI#get()
     */
    @Override
    public String get() {
        // This is the root keyword. Every subclass prefixes its own keywords with this value.
        return Keywords.SYSTEM.keyword();
    }
}
