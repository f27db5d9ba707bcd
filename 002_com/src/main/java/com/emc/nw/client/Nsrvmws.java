/*
 * Builds JAX-WS service objects for the nsrvmws service in namespace urn:quariren and hands out
 * typed proxies for its single port. A static initializer resolves the bundled WSDL to a URL once,
 * when the class loads. The constructors either take a WSDL URL from the caller or fall back to
 * that cached one. The getNsrvmws methods then ask the base Service for a NsrvmwsPortType proxy.
 */
package com.emc.nw.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The WSDL ships with these classes as the resource /wsdl/nsrvmws.wsdl; the no-argument and
 * features-only constructors read the service description from it.
 */
@WebServiceClient(name = "nsrvmws",
                  wsdlLocation = "/wsdl/nsrvmws.wsdl",
                  targetNamespace = "urn:quariren") 
public class Nsrvmws extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:quariren", "nsrvmws");
    /**
     * Port name used by both getNsrvmws methods; it has the same namespace and local part as
     * SERVICE, so the service and its port share one qualified name.
     */
    public final static QName Nsrvmws = new QName("urn:quariren", "nsrvmws");
    
    static
    {
    	URL url = null;
        try 
        {
            url = new URL(Nsrvmws.class.getResource("/wsdl/nsrvmws.wsdl").toExternalForm());
        } 
        catch (MalformedURLException e) 
        {
            // A parse failure is only logged at INFO level and is not rethrown, so WSDL_LOCATION
            // stays null for the constructors that rely on it.
            Logger.getLogger(Nsrvmws.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "/wsdl/nsrvmws.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public Nsrvmws(URL wsdlLocation) 
    {
        super(wsdlLocation, SERVICE);
    }

    public Nsrvmws(URL wsdlLocation, QName serviceName) 
    {
        super(wsdlLocation, serviceName);
    }

    public Nsrvmws()
    {
        super(WSDL_LOCATION, SERVICE);
    }

    public Nsrvmws(WebServiceFeature ... features)
    {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public Nsrvmws(URL wsdlLocation, WebServiceFeature ... features)
    {
        super(wsdlLocation, SERVICE, features);
    }

    public Nsrvmws(URL wsdlLocation, QName serviceName, WebServiceFeature ... features)
    {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "nsrvmws")
    public NsrvmwsPortType getNsrvmws()
    {
        // Returns a proxy whose method calls are turned into SOAP messages for the port named by
        // the Nsrvmws QName.
        return super.getPort(Nsrvmws, NsrvmwsPortType.class);
    }

    @WebEndpoint(name = "nsrvmws")
    public NsrvmwsPortType getNsrvmws(WebServiceFeature ... features)
    {
        return super.getPort(Nsrvmws, NsrvmwsPortType.class, features);
    }

}
