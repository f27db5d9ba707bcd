package com.oracle.webservices.testclient.core.ws.cdf.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;

/**
 * Shapes the port the client calls through: the features it is made with, then the stub itself.
 */
public interface DispatcherCustomizer extends Serializable {

    List<WebServiceFeature> buildFeatures() throws Exception;

    void buildStub(BindingProvider port) throws Exception;
}
