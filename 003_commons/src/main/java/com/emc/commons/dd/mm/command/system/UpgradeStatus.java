/*
 * Parsed result of the system upgrade status command. The two status strings go through valueOf
 * and become UpgradeStatusType values, or null when no type matches. The end time, stage
 * description and failure stay as text, and the stage numbers stay as ints. Nothing is validated,
 * so a stage above totalStages is kept as given.
 */
package com.emc.commons.dd.mm.command.system;

public class UpgradeStatus {

    private final UpgradeStatusType upgradeStatus;
    private final String endTime;
    private final int stage;
    private final String stageDescription;
    private final int totalStages;
    private final UpgradeStatusType status;
    private final String failure;

    public UpgradeStatus(String upgradeStatus, String endTime, int stage, String stageDescription, int totalStages,
            String status, String failure) {
        // Both status strings are converted before the remaining fields are stored; a null
        // argument makes valueOf throw, so construction fails.
        this.upgradeStatus = valueOf(upgradeStatus);
        this.endTime = endTime;
        this.stage = stage;
        this.stageDescription = stageDescription;
        this.totalStages = totalStages;
        this.status = valueOf(status);
        this.failure = failure;
    }

    // Maps CLI status text to its type; any text starting with "running" counts as RUNNING.
    private UpgradeStatusType valueOf(String string) {
        for (UpgradeStatusType t : UpgradeStatusType.values()) {
            // The input must equal the whole type text exactly. "failed" gives
            // FAILED, while "unknown" falls through and returns null. A null input throws
            // NullPointerException.
            if (t.toString().equals(string)) {
                return t;
            } else {
                // This check sits in the else branch, so it runs as soon as one type fails to
                // match: 'running stage 2' misses 'Installing rpm' on the first pass and returns
                // RUNNING at once.
                if (string.startsWith("running")) {
                    return UpgradeStatusType.RUNNING;
                }
            }
        }
        // The getters can therefore return null, and a switch on such a null value throws
        // NullPointerException.
        return null;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFailure() {
        return failure;
    }

    public int getStage() {
        return stage;
    }

    public String getStageDescription() {
        return stageDescription;
    }

    public UpgradeStatusType getStatus() {
        return status;
    }

    public int getTotalStages() {
        return totalStages;
    }

    public UpgradeStatusType getUpgradeStatus() {
        return upgradeStatus;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("endTime='").append(getEndTime()).append('\'');
        sb.append(", upgradeStatus='").append(getUpgradeStatus()).append('\'');
        sb.append(", stage=").append(getStage());
        sb.append(", stageDescription='").append(getStageDescription()).append('\'');
        sb.append(", totalStages=").append(getTotalStages());
        sb.append(", status='").append(getStatus()).append('\'');
        sb.append(", failure='").append(getFailure()).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }
}
