// Stand-in for javax.wbem.client.WBEMClientFactory (JSR 48 WBEM client API; no served jar): hands out
// clients of the in-memory CIM object manager (InMemoryCimom) for the CIM-XML protocol.
package javax.wbem.client;

import javax.wbem.WBEMException;

public class WBEMClientFactory {

    public static WBEMClient getClient(String protocol) throws WBEMException {
        if (!"CIM-XML".equalsIgnoreCase(protocol)) {
            throw new WBEMException(WBEMException.CIM_ERR_FAILED, "unsupported protocol " + protocol);
        }
        return new InMemoryCimom.Client();
    }
}
