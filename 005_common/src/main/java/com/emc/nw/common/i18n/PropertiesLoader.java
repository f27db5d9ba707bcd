/*
 * Gathers string key/value pairs from resource bundles or plain property files into one lazily
 * created Properties object, then serves them through typed getters that trim values and fall back
 * to defaults. A process-wide main loader is kept in a static field, created on demand and shared
 * by callers of the static methods. Loading merges into the existing properties, so a later source
 * overwrites an earlier one with the same key. Subclasses can change how bundles are found through
 * getControl, isCacheCleared and the overridable load methods.
 */
package com.emc.nw.common.i18n;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropertiesLoader {

    private static final Log log = LogFactory.getLog(PropertiesLoader.class);

    protected Properties properties;

    /**
     * The main properties loaded by this class.
     * Use {@link #getMainLoader()} to obtain the main loader.
     */
    private static PropertiesLoader mainLoader = null;

    /**
     * Initialize the main loader of this style.
     *
     * @return the main loader.
     */
    @Deprecated
    public static synchronized PropertiesLoader initializeMainLoader(String... propertyResourceNames) {
        // The assert is checked only when assertions are enabled; without them a second call
        // silently replaces the existing main loader.
        assert mainLoader == null : "only one main loader allowed";
        return mainLoader = new PropertiesLoader(propertyResourceNames);
    }

    /**
     * Load the given properties onto the main loader, creating one if necessary.
     *
     * @param propertyResourceNames resource names to load onto the main loader.
     * @return the main loader.
     */
    public static synchronized PropertiesLoader loadOnMainLoader(String... propertyResourceNames) {
        // The loader is created with no names, so nothing is loaded until the call below merges
        // the given resources into it.
        if (mainLoader == null)
            mainLoader = new PropertiesLoader();
        mainLoader.loadProperties(propertyResourceNames);
        return mainLoader;
    }

    /**
     * Not synchronized, and returns null until initializeMainLoader or loadOnMainLoader has run.
     */
    public static PropertiesLoader getMainLoader() {
        return mainLoader;
    }

    @Override
    public String toString() {
        String ml = mainLoader == this ? "mainLoader" : "notMainLoader";
        // With no resource names the constructor loads nothing, so properties stays null. Then
        // get, set and getProperties-based calls fail until a load runs.
        return toStringHelper(this, ml, "numberOfProperties=" + (properties == null ? 0 : properties.size()));
    }

    /**
     * Because loadProperties runs inside the constructor, an override in a subclass executes
     * before that subclass's own field initializers.
     */
    public PropertiesLoader(String... propertyResourceNames) {
        super();
        this.loadProperties(propertyResourceNames);
    }

    /**
     * Load the properties from the given resource bundles.
     *
     * @param propertyResourceNames property resource names
     * @return did read some file
     */
    public boolean loadProperties(String... propertyResourceNames) {
        // Every name is tried even after a failure; the result is true if at least one loaded, and
        // false for an empty argument list.
        boolean aLoad = false;

        for (String propertyResourceName : propertyResourceNames) {
            if (load(propertyResourceName)) {
                aLoad = true;
            }
        }
        if (aLoad) {
            // Only reached when something loaded, so properties is non-null here; the description
            // string is built even if debug logging is off.
            log.debug(getPropertiesDescription());
        }
        return aLoad;
    }

    /**
     * Get a string description of all the properties.
     *
     * @return a string description of all the properties.
     */
    public String getPropertiesDescription() {
        StringBuilder sb = new StringBuilder();

        // Keys are copied and sorted so the dump is ordered, e.g. "Property settings for
        // PropertiesLoader@1a2b[mainLoader,numberOfProperties=2]:" followed by tab-indented "a=1"
        // and "b=2" lines.
        List<Object> keys = new ArrayList<Object>(properties.keySet());
        Collections.sort(keys, StringComparator.instance);

        sb.append("Property settings for " + this + ":");
        for (Object key : keys) {
            sb.append("\n\t" + key + "=" + properties.get(key));
        }

        return sb.toString();
    }

    public boolean load(String propertyResourceName) {
        // Guarantees the target object exists before the two-argument load fills it.
        createProperties();
        return load(properties, propertyResourceName);
    }

    protected synchronized Properties createProperties() {
        if (properties == null) {
            properties = new Properties();
        }
        return properties;
    }

    protected synchronized ResourceBundle getResourceBundle(String propertyResourceName) {
        ResourceBundle rb = null;

        // Both hooks default to null and false, giving a plain getBundle call that uses the JVM's
        // bundle cache.
        ResourceBundle.Control control = getControl();
        if (isCacheCleared()) {
            ResourceBundle.clearCache();
        }

        if (control == null) {
            // A missing bundle makes getBundle throw MissingResourceException, which the caller's
            // catch turns into a false result.
            rb = ResourceBundle.getBundle(propertyResourceName);
        } else {
            rb = ResourceBundle.getBundle(propertyResourceName, control);
        }

        return rb;
    }

    public boolean load(Properties inProperties, String propertyResourceName) {
        assert propertyResourceName != null : "null propertyResourceName";

        try {
            ResourceBundle rb = getResourceBundle(propertyResourceName);

            if (rb != null) {
                // The enumeration includes keys inherited from parent bundles; a non-string value
                // makes getString throw, leaving the keys copied before it in place.
                Enumeration<String> keys = rb.getKeys();
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    String value = rb.getString(key);
                    inProperties.put(key, value);
                }
                log.info("Loaded properties: " + propertyResourceName);
                return true;
            } else {
                log.info("Not loading properties: " + propertyResourceName);
            }
            return false;
        } catch (Exception ex) {
            log.info("Not loading properties: " + propertyResourceName);
            return false;
        }
    }

    /**
     * Load the properties of the given file into this loader.
     */
    public void load(File propertyResourceFile) {
        try {
            log.info("Using file loader for: " + propertyResourceFile);

            // Reading into a separate Properties first means a failed read leaves the loader's
            // existing values untouched.
            Properties props = new Properties();
            try (FileInputStream in = new FileInputStream(propertyResourceFile)) {
                props.load(in);
            }

            createProperties();
            for (Map.Entry<Object, Object> e : props.entrySet()) {
                // Every entry is converted to strings before being merged over any existing
                // values.
                properties.put(e.getKey().toString(), e.getValue().toString());
            }
        } catch (Exception ex) {
            log.error("Couldn't load properties from file: " +
                    propertyResourceFile.getAbsolutePath() + "\n" + ex);
        }
    }

    public Properties getProperties() {
        // Returns the live object, so changes made by the caller are seen by every getter.
        return properties;
    }

    public Map<String, String> getPropertiesAsMap() {
        Map<String, String> result = new HashMap<>();
        Object value;
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            value = entry.getValue();
            // Only String values are copied; entries stored with other value types through
            // Hashtable methods are skipped.
            if (value != null && value instanceof String) {
                result.put(entry.getKey().toString(), value.toString());
            }
        }
        return result;
    }

    public String get(String propertyName) {
        assert properties != null : "properties not initialized";

        String s = this.getProperties().getProperty(propertyName);
        // The value is trimmed, so "  8080 " comes back as "8080"; a missing key gives null.
        return s != null ? s.trim() : null;
    }

    public String get(String propertyName, String defaultValue) {
        String v = get(propertyName);
        // The default applies only to a missing key; a value that trims to "" is returned as "".
        return v != null ? v : defaultValue;
    }

    public void set(String propertyName, String value) {
        assert properties != null : "properties not initialized";
        properties.setProperty(propertyName, value);
    }

    public boolean getBoolean(String propertyName) {
        return getBoolean(propertyName, false);
    }

    public boolean getBoolean(String propertyName, boolean defaultValue) {
        String v = get(propertyName);
        // A present but unrecognized value such as "1" or "on" yields false, not the default.
        return v != null ? isTrue(v) : defaultValue;
    }

    public int getInt(String propertyName) {
        return getInt(propertyName, 0);
    }

    public int getInt(String propertyName, int defaultValue) {
        String v = get(propertyName);
        if (v != null) {
            try {
                // The value is already trimmed, so " 42 " parses; "12abc" is logged as an error
                // and the default is returned.
                return Integer.parseInt(v);
            } catch (Exception e) {
                log.error(new StringBuilder().append("Expected integer for property: ")
                        .append(propertyName)
                        .append(".  Got '")
                        .append(v)
                        .append("' instead.").toString());
            }
        }

        return defaultValue;
    }

    public List<String> getList(String propertyName) {
        // Each call gets a fresh empty list when the key is missing, so callers may modify it.
        return getList(propertyName, null, new ArrayList<String>());
    }

    public List<String> getList(String propertyName, String delimiters) {
        return getList(propertyName, delimiters, new ArrayList<String>());
    }

    public List<String> getList(String propertyName, List<String> defaultValue) {
        return getList(propertyName, null, defaultValue);
    }

    public List<String> getList(String propertyName, String delimiters, List<String> defaultValue) {
        if (delimiters == null) {
            // Default separators are the comma plus whitespace characters.
            delimiters = ", \t\n\r\f";
        }

        String v = get(propertyName);

        // Empty tokens are dropped, so "a, b,,c" yields [a, b, c].
        return v != null ? getStringList(v, delimiters) : defaultValue;
    }

    public List<String> getPropertyKeysWithPattern(String pattern) {
        List<String> result = new ArrayList<>();
        String k;

        // The pattern is a regular expression that must match the whole key, so "db\\..*" matches
        // "db.url" but not "mydb.url".
        for (Object key : properties.keySet()) {
            if (key != null) {
                k = key.toString();
                if (k.matches(pattern)) {
                    result.add(k);
                }
            }
        }
        return result;
    }

    protected ResourceBundle.Control getControl() {
        return null;
    }

    protected boolean isCacheCleared() {
        return false;
    }

    /**
     * Utility method to assist with the toString() method.
     *
     * @param o    the object
     * @param args the values that will be on the string..
     * @return the string
     */
    private String toStringHelper(Object o, Object... args) {
        StringBuilder sb = new StringBuilder();

        // Produces "ClassName@hexHash" followed by the bracketed, comma-separated arguments when
        // any are given.
        sb.append(o.getClass().getSimpleName())
                .append('@')
                .append(Integer.toHexString(o.hashCode()));

        if (args.length > 0) {
            sb.append('[');
            writeListToString(sb, ",", args);
            sb.append(']');
        }

        return sb.toString();
    }

    private void writeListToString(StringBuilder stringBuilder, String delimiter, Object... objects) {
        boolean first = true;

        // A null array writes nothing; null elements are written as "null".
        if (objects != null)
            for (Object o : objects) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(delimiter);
                }
                stringBuilder.append(o != null ? o.toString() : "null");
            }
    }


    private List<String> getStringList(String string, String separators) {
        assert string != null : "null string";

        List<String> result = new ArrayList<>();
        char ch;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < string.length(); i++) {
            ch = string.charAt(i);
            // Each character of separators is a delimiter on its own, and runs of them collapse:
            // "x;;y" with ";" gives "x" and "y".
            if (separators.indexOf(ch) < 0) {
                sb.append(ch);
            } else {
                if (sb.length() > 0) {
                    result.add(sb.toString());
                    sb.setLength(0);
                }
            }
        }
        if (sb.length() > 0) {
            result.add(sb.toString());
        }

        return result;
    }

    /**
     * Sort the list.
     *
     * @param list list
     * @param <T>  the type
     * @return same list
     */
    public static <T> List<T> sort(List<T> list) {
        // Sorts in place and returns the same list object.
        Collections.sort(list, StringComparator.instance);

        return list;
    }

    /**
     * Sort the list.
     *
     * @param set set
     * @param <T> the type
     * @return sorted list
     */
    public static <T> List<T> sort(Set<T> set) {
        // The set is copied, so it is left unchanged.
        List<T> list = new ArrayList<>(set);
        Collections.sort(list, StringComparator.instance);

        return list;
    }

    /**
     * Is this a true value?
     *
     * @param v property value
     * @return true if value represents true
     */
    public static boolean isTrue(String v) {
        // Matching ignores case, so "Yes" and "T" count as true; anything else, including "1", is
        // false.
        return v != null &&
                ("y".equalsIgnoreCase(v) ||
                        "yes".equalsIgnoreCase(v) ||
                        "t".equalsIgnoreCase(v) ||
                        "true".equalsIgnoreCase(v));
    }

}
