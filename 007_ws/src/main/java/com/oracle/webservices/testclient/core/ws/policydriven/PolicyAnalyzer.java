package com.oracle.webservices.testclient.core.ws.policydriven;

import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.WebConfigs;

import javax.xml.namespace.QName;

/**
 * Works out, from the policies a WSDL attaches, which configs a call of one operation needs.
 */
public interface PolicyAnalyzer {

    WebConfigs computeOperationWebConfigs(QName serviceName, QName portName, QName operationName);
}
