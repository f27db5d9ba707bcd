package com.oracle.webservices.impl.internalapi.tube;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the application server's tubeline item: a named tube factory and the names of the
 * items it must come before (nearer the head of the tubeline).
 */
public class TubelineAssemblerItem {
    private final String name;
    private final TubeFactory factory;
    private Set<String> goBefore = Collections.emptySet();

    public TubelineAssemblerItem(String name, TubeFactory factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public TubeFactory getFactory() {
        return factory;
    }

    public Set<String> getGoBefore() {
        return goBefore;
    }

    public void setGoBefore(Set<String> goBefore) {
        this.goBefore = new HashSet<String>(goBefore);
    }
}
