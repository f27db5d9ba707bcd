package weblogic.wsee.wsdl.internal;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

import weblogic.wsee.wsdl.WsdlException;
import weblogic.wsee.wsdl.WsdlExtensible;
import weblogic.wsee.wsdl.WsdlExtension;

/**
 * Stand-in for the application server's base of extensible WSDL elements: extensions kept by key,
 * and the parse hooks its subclasses fill in.
 */
public abstract class WsdlExtensibleImpl implements WsdlExtensible {
    private final Map<String, WsdlExtension> extensions = new HashMap<String, WsdlExtension>();

    public WsdlExtension getExtension(String key) {
        return extensions.get(key);
    }

    /** Keeps the extension under its key, in place of any kept before. */
    public void putExtension(WsdlExtension extension) {
        extensions.put(extension.getKey(), extension);
    }

    protected abstract WsdlExtension parseChild(Element element, String targetNS) throws WsdlException;

    protected abstract void parseAttributes(Element element, String targetNS) throws WsdlException;
}
