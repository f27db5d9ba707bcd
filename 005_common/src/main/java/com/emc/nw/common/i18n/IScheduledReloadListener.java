package com.emc.nw.common.i18n;

/**
 Implement this class to listen for a reload of properties initiated by the {@link ScheduledPropertiesLoader}.
 @see ScheduledPropertiesLoader
 */
public interface IScheduledReloadListener {
    /**
     Called when the properties have been reloaded.
     */
    void onReload();
}
