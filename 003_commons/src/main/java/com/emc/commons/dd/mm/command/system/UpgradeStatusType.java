/*
 * Upgrade states, each tied to the exact CLI text that toString returns and that
 * UpgradeStatus.valueOf compares against.
 */
package com.emc.commons.dd.mm.command.system;

public enum UpgradeStatusType {
    INSTALLING_RPM("Installing rpm"), UPGRADE_COMPLETE("upgrade complete"), RUNNING("running"), SUCCESSFUL(
            "successful"), COMPLETED("completed"), FAILED("failed"), NEVER("never upgraded");

    private final String text;

    UpgradeStatusType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
