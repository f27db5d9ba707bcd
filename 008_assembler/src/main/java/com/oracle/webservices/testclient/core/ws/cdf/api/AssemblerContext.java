package com.oracle.webservices.testclient.core.ws.cdf.api;

import java.util.Map;

/**
 * What the client hands to an assembler: the feature configs of the call, by their class.
 */
public interface AssemblerContext {

    Map<Class<?>, Object> getFeatureConfigList();
}
