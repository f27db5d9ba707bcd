/*
 * Reads a WSDL with verbose output off and builds a PolicyAnalyzerWLSImpl over the definition. For
 * each binding operation of each port of each service, it prints one line of the form
 * service/port/operation: followed by the enabled configs. Port and operation QNames take the
 * service's namespace, because the WSDL model gives only their local names.
 */
package com.oracle.webservices.testclient.example;

import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.WebConfigs;
import com.oracle.webservices.testclient.core.ws.policydriven.PolicyAnalyzer;
import com.oracle.webservices.testclient.core.ws.policydriven.PolicyAnalyzerWLSImpl;

import java.io.PrintStream;
import java.util.Iterator;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

/**
 * Does the test client's part for the policy-driven configs: reads a WSDL and prints, for each
 * operation of each port, the configs its policies switch on.
 * <p>
 * Usage: {@code PolicyConfigExample <WSDL file or URL>}
 */
public class PolicyConfigExample {

    public static void main(String[] args) throws WSDLException {
        // The WSDL location must be the first argument; without one, reading args[0] throws
        // ArrayIndexOutOfBoundsException.
        print(args[0], System.out);
    }

    public static void print(String wsdl, PrintStream out) throws WSDLException {
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        Definition definition = reader.readWSDL(wsdl);
        PolicyAnalyzer analyzer = new PolicyAnalyzerWLSImpl(definition);
        for (Iterator s = definition.getAllServices().values().iterator(); s.hasNext(); ) {
            Service service = (Service) s.next();
            for (Iterator p = service.getPorts().values().iterator(); p.hasNext(); ) {
                Port port = (Port) p.next();
                QName portName = new QName(service.getQName().getNamespaceURI(), port.getName());
                for (Object o : port.getBinding().getBindingOperations()) {
                    BindingOperation op = (BindingOperation) o;
                    QName opName = new QName(service.getQName().getNamespaceURI(), op.getName());
                    WebConfigs configs = analyzer.computeOperationWebConfigs(service.getQName(), portName, opName);
                    // For example, the tests expect BankService/BankPort/balance:
                    // [AddressingConfig(W3C), ReliableMessageConfig] for the balance operation of
                    // the bank WSDL.
                    out.println(service.getQName().getLocalPart() + "/" + port.getName() + "/" + op.getName() + ": "
                        + configs.getEnabledConfigs());
                }
            }
        }
    }
}
