/*
 * Builds JAX-WS service objects for the rallaro service and hands out Nsrvmws2PortType proxies.
 * The WSDL is located on the classpath once, when the class loads. Constructors without a URL use
 * that location, and constructors without a QName use SERVICE.
 */
package com.emc.nw.clientV2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "rallaro",
    targetNamespace = "urn:rallaro",
    wsdlLocation = "/wsdl/rallaro.wsdl"
)
public class Rallaro
    extends Service {

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:rallaro", "rallaro");
    /**
     * This port QName equals SERVICE. In the expressions below, the simple name Rallaro means this
     * field, because a variable obscures a type of the same name; only Rallaro.class names the
     * class.
     */
    public final static QName Rallaro = new QName("urn:rallaro", "rallaro");

    static {
        URL url = null;
        try {
            url = new URL(Rallaro.class.getResource("/wsdl/rallaro.wsdl").toExternalForm());
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, so WSDL_LOCATION stays null and the constructors
            // without a URL pass null to Service.
            Logger.getLogger(Rallaro.class.getName())
                .log(Level.INFO,
                     "Can not initialize the default wsdl from {0}", "/wsdl/rallaro.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public Rallaro(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public Rallaro(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Rallaro() {
        super(WSDL_LOCATION, SERVICE);
    }

    public Rallaro(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public Rallaro(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public Rallaro(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return
     * returns Nsrvmws2PortType
     */
    @WebEndpoint(name = "rallaro")
    public Nsrvmws2PortType getRallaro() {
        // Asks the Service for a proxy bound to the rallaro port. The overload applies the given
        // features, and all other features keep their defaults.
        return super.getPort(Rallaro, Nsrvmws2PortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     * returns Nsrvmws2PortType
     */
    @WebEndpoint(name = "rallaro")
    public Nsrvmws2PortType getRallaro(WebServiceFeature... features) {
        return super.getPort(Rallaro, Nsrvmws2PortType.class, features);
    }

}
