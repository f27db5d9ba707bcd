package com.emc.nw.common.i18n;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 A properties file loader that is able to load properties periodically. When the {@link #shutdown()}
 method is invoked, then the automatic reloading of properties is terminated.
 */
public class ScheduledPropertiesLoader extends PropertiesLoader implements Runnable {
    /**
     * Logger instance field.
     */
    private final static Log log = LogFactory.getLog(ScheduledPropertiesLoader.class);

    /**
     * The listeners that are notified when properties have been reloaded.
     */
    private List<IScheduledReloadListener> reloadListeners;

    /**
     * The executor used to reload properties periodically.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    /**
     * Only resources that loaded successfully are reloaded. No initializer here: super() fills
     * this field through the overridden loadProperties, and an initializer would run afterwards
     * and overwrite it.
     */
    private List<String> propertyFiles;

    /**
     * super() with no names still calls the overridden loadProperties, leaving an empty list and
     * empty properties. Nothing is scheduled.
     */
    public ScheduledPropertiesLoader() {
        super();
    }

    /**
     * Construct a scheduled properties loader.
     *
     * @param wait             initial delay and period in seconds between reloads
     * @param varPropertyFiles property resource names to be loaded and reloaded periodically
     * @see ScheduledExecutorService#scheduleAtFixedRate(Runnable, long, long, TimeUnit)
     */
    public ScheduledPropertiesLoader(long wait, String... varPropertyFiles) {
        super(varPropertyFiles);
        // wait is both the initial delay and the period. scheduleAtFixedRate rejects a period of
        // zero or less with IllegalArgumentException.
        scheduledExecutorService.scheduleAtFixedRate(this,
                wait, wait, TimeUnit.SECONDS);
    }

    @Override
    public boolean loadProperties(String... propertyResourceNames) {
        // ".properties" is appended to each name. Every call replaces the reload list.
        propertyFiles = new ArrayList<String>(propertyResourceNames.length);
        Properties localProps = new Properties();

        for (String propertyResourceName : propertyResourceNames) {
            String resource = propertyResourceName + ".properties";
            boolean isLoaded = load(localProps, resource);
            if (isLoaded) {
                propertyFiles.add(resource);
            }
        }

        // Merged without truncation, so keys removed from the files keep their old values after a
        // reload.
        addProperties(localProps, false);

        log.debug(getPropertiesDescription());
        // Always true, unlike the base class, even when nothing loaded.
        return true;
    }

    @Override
    public void run() {
        if (log.isDebugEnabled()) {
            log.debug("reloading properties...");
        }
        Properties localProps = new Properties();
        for (String file : propertyFiles) {
            load(localProps, file);
        }
        addProperties(localProps, false);
        // Listeners are called on the executor thread after the merge.
        fireReloadEvents();
        if (log.isTraceEnabled()) {
            log.trace(super.toString());
        }
    }

    private void addProperties(Properties loadedProps, boolean truncate) {
        if (properties == null) {
            properties = createProperties();
        }
        // clear and putAll run under the same lock Properties uses for its own methods, so readers
        // never see a half-cleared table.
        synchronized (properties) {
            if (truncate) {
                properties.clear();
            }
            properties.putAll(loadedProps);
        }
    }

    @Override
    public boolean load(Properties inProperties, String propertyResourceName) {
        log.info("Loading properties resource: " + propertyResourceName);

        assert propertyResourceName != null : "null propertyResourceName";

        boolean isError = false;
        try {
            // Loaded as a plain class-path resource, not as a ResourceBundle, so the name must
            // include its ".properties" suffix.
            URL url = getClass().getClassLoader().getResource(propertyResourceName);
            if (url != null) {
                try (InputStream in = url.openStream()) {
                    inProperties.load(in);
                }
            } else {
                isError = true;
            }
        } catch (Exception ex) {
            isError = true;
        }

        if (isError) {
            log.error("Property file couldn't find: " + propertyResourceName);
        }

        return !isError;
    }

    /**
     * Shutdown property reloading.
     */
    public void shutdown() {
        // Interrupts a running reload. Reloading cannot be restarted on this instance.
        scheduledExecutorService.shutdownNow();
    }

    /**
     * Add a scheduled reload listener.
     *
     * @param listener the listener to add to receive a notification when properties are reloaded.
     */
    public synchronized void addScheduledReloadListener(IScheduledReloadListener listener) {
        // Created on first add. Listeners are called in the order they were added.
        if (reloadListeners == null)
            reloadListeners = new ArrayList<IScheduledReloadListener>(10);
        reloadListeners.add(listener);
    }

    /**
     * Fire all the reload listeners.
     * Notice that this method is defined as protected so that a listener can also be a descendant of this class.
     */
    protected void fireReloadEvents() {
        List<IScheduledReloadListener> snapshot;
        synchronized (this) {
            snapshot = reloadListeners == null ? null
                    : new ArrayList<IScheduledReloadListener>(reloadListeners);
        }
        if (snapshot != null)
            for (IScheduledReloadListener listener : snapshot)
                listener.onReload();
    }
}
