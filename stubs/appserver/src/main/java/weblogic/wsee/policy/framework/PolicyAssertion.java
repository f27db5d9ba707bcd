package weblogic.wsee.policy.framework;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Stand-in for the application server's policy assertion: one assertion element of a WS-Policy
 * expression, named by its qualified name.
 */
public class PolicyAssertion {
    private final QName name;

    public PolicyAssertion(Element element) {
        this.name = new QName(element.getNamespaceURI(), element.getLocalName());
    }

    public QName getName() {
        return name;
    }
}
