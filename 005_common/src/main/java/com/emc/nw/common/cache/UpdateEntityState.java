package com.emc.nw.common.cache;

/**
 * Update state of one cache key. A new state counts one user (the thread that asked for it) and
 * awaits an update; the updater moves it to updating, then to complete or cancelled. A running
 * update counts as one more use, so the state outlives the updater's read until the update is
 * completed or cancelled; both return the uses left. Callers hold the state's monitor when they
 * change it.
 */
public class UpdateEntityState {

    private static final int NOT_YET_UPDATING = -1;
    private static final int UPDATE_IN_PROGRESS = 0;
    private static final int UPDATE_COMPLETE = 1;
    private static final int UPDATE_CANCELLED = 2;

    private int state = NOT_YET_UPDATING;
    private int usageCounter = 1;

    public boolean isAwaitingUpdate() {
        return state == NOT_YET_UPDATING;
    }

    public boolean isUpdating() {
        return state == UPDATE_IN_PROGRESS;
    }

    public boolean isComplete() {
        return state == UPDATE_COMPLETE;
    }

    public boolean isCancelled() {
        return state == UPDATE_CANCELLED;
    }

    /**
     * Only an idle or cancelled state may start an update; a cancelled one is taken over by a
     * waiting thread that already counts as a user.
     */
    public void startUpdate() {
        if (state != NOT_YET_UPDATING && state != UPDATE_CANCELLED) {
            throw new IllegalStateException("Cannot start an update from state " + this);
        }
        state = UPDATE_IN_PROGRESS;
        usageCounter++;
    }

    /**
     * Ends a running update; on a state with no running update only the state changes.
     */
    public int completeUpdate() {
        return endUpdate(UPDATE_COMPLETE);
    }

    public int cancelUpdate() {
        return endUpdate(UPDATE_CANCELLED);
    }

    private int endUpdate(int newState) {
        boolean wasUpdating = state == UPDATE_IN_PROGRESS;
        state = newState;
        return wasUpdating ? decrementUsageCounter() : usageCounter;
    }

    public int incrementUsageCounter() {
        return ++usageCounter;
    }

    public int decrementUsageCounter() {
        if (usageCounter <= 0) {
            throw new IllegalStateException("Usage counter already at " + usageCounter);
        }
        return --usageCounter;
    }

    public int getUsageCounter() {
        return usageCounter;
    }

    @Override
    public String toString() {
        String name;
        switch (state) {
        case UPDATE_IN_PROGRESS:
            name = "UPDATE_IN_PROGRESS";
            break;
        case UPDATE_COMPLETE:
            name = "UPDATE_COMPLETE";
            break;
        case UPDATE_CANCELLED:
            name = "UPDATE_CANCELLED";
            break;
        default:
            name = "NOT_YET_UPDATING";
        }
        return name + " usage=" + usageCounter;
    }
}
