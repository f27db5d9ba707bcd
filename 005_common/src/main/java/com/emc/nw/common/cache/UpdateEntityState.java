package com.emc.nw.common.cache;

/**
 * Update state of one cache key. A new state counts one user (the thread that asked for it) and
 * awaits an update; the updater moves it to updating, then to complete or cancelled. Completing or
 * cancelling also drops that thread's use and returns the users left. Callers hold the state's
 * monitor when they change it.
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
    }

    public int completeUpdate() {
        if (state != UPDATE_IN_PROGRESS) {
            throw new IllegalStateException("Cannot complete an update from state " + this);
        }
        state = UPDATE_COMPLETE;
        return decrementUsageCounter();
    }

    public int cancelUpdate() {
        if (state != UPDATE_IN_PROGRESS) {
            throw new IllegalStateException("Cannot cancel an update from state " + this);
        }
        state = UPDATE_CANCELLED;
        return decrementUsageCounter();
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
