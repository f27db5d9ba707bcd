/*
 * Supplies the command text by lowercasing this class's simple name, so get and format both yield
 * "snmp" with no argument placeholders.
 */
package com.emc.commons.dd.mm.command.snmp.cli;

import com.emc.commons.dd.mm.command.CLI;

public class Snmp extends CLI {

    @Override
    public String get() {
        return Snmp.class.getSimpleName().toLowerCase();
    }

    @Override
    public String format() {
        return get();
    }

}
