package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configs of one operation call, one of each kind.
 */
public class WebConfigs {
    private final Map<Class<?>, BaseConfig> configs = new LinkedHashMap<Class<?>, BaseConfig>();

    /** A new set of configs, each off. */
    public static WebConfigs newInstances() {
        WebConfigs wcs = new WebConfigs();
        BaseConfig[] all = {new OWSMConfig(), new AddressingConfig(), new MtomConfig(), new MakeConnectionConfig(),
            new ReliableMessageConfig(), new AtomicTransactionConfig()};
        for (BaseConfig config : all) {
            wcs.configs.put(config.getClass(), config);
        }
        return wcs;
    }

    /** The config of that kind, or null when this set has none. */
    public <T extends BaseConfig> T get(Class<T> type) {
        return type.cast(configs.get(type));
    }

    /**
     * Switches the config of that kind to the settings a policy asks for and returns it; null when
     * this set has none of that kind.
     */
    public <T extends BaseConfig> T customizeByPolicy(Class<T> type) {
        T config = get(type);
        if (config != null) config.customizeByPolicy();
        return config;
    }

    /** The configs that are on. */
    public Collection<BaseConfig> getEnabledConfigs() {
        List<BaseConfig> enabled = new ArrayList<BaseConfig>();
        for (BaseConfig config : configs.values()) {
            if (config.isEnabled()) enabled.add(config);
        }
        return enabled;
    }
}
