/*
 * Publishes fake v1 and v2 services as in-process SOAP endpoints on free loopback ports, points
 * client proxies at them and checks both the values returned and the XML sent. Each test builds a
 * fake, publishes it, redirects the proxy with pointAt and calls it. The fakes record in their
 * fields what arrived, and the test reads those fields directly. The stop method closes every
 * endpoint after each test.
 */
package com.emc.nw.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.emc.nw.clientV2.Nsrvmws2PortType;
import com.emc.nw.clientV2.Rallaro;

import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;
import quariren.VbaInfo;

/**
 * Calls the v1 and v2 services through the client classes, made from the WSDLs shipped with them,
 * against endpoints published here on 127.0.0.1 from the same port types.
 */
public class NsrvmwsClientTest
{
    /**
     * Every endpoint published in the current test. JUnit 5 makes a new instance of the class for
     * each test method by default, so the list starts empty each time.
     */
    private final List<Endpoint> endpoints = new ArrayList<Endpoint>();

    @AfterEach
    public void stop()
    {
        // Stopping releases each endpoint's port and server thread, so no listener is left running
        // for later tests.
        for (Endpoint endpoint : endpoints)
        {
            endpoint.stop();
        }
    }

    @Test
    public void v1PoliciesAndPolicyStart() throws Exception
    {
        // The service object is kept so that its started list, filled on the server side of each
        // call, can be checked after the remote calls.
        V1Service service = new V1Service();
        NsrvmwsPortType port = new Nsrvmws().getNsrvmws();
        pointAt(port, publish(service, "nsrvmws"));

        // The fake answers with a policy only for "Gold", so the expected name, type and time are
        // the values V1Service sets, and "Silver" yields an empty list.
        List<PolicyInfo> policies = port.getPolicies("vm1", "Gold");
        assertEquals(1, policies.size());
        assertEquals("Gold", policies.get(0).getName());
        assertEquals("VMDK", policies.get(0).getBackupType());
        assertEquals(1700000000L, policies.get(0).getNextStartTime());
        assertTrue(port.getPolicies("vm1", "Silver").isEmpty());

        // V1Service returns the number of starts so far, so the first call gives 1 and the second
        // gives 2. The recorded strings show that the retry flag arrived as false and then true.
        assertEquals(Long.valueOf(1), port.startPolicy("vm1", "Gold", false));
        assertEquals(Long.valueOf(2), port.startPolicy("vm1", "Gold", true));
        assertEquals(Arrays.asList("vm1/Gold/false", "vm1/Gold/true"), service.started);
    }

    @Test
    public void v2CallsCarryTheRallaroNamespace() throws Exception
    {
        V2Service service = new V2Service();
        Nsrvmws2PortType port = new Rallaro().getRallaro();
        pointAt(port, publish(service, "rallaro"));
        // The handler is installed before the first call so that the registerVbaNode request is
        // recorded.
        RecordingHandler recorder = new RecordingHandler();
        List<Handler> chain = new ArrayList<Handler>();
        chain.add(recorder);
        ((BindingProvider) port).getBinding().setHandlerChain(chain);

        // This is fully qualified because the unqualified VbaNodeInfo in this package is the v1
        // type that V1Service.registerVbaNode takes.
        com.emc.nw.clientV2.VbaNodeInfo node = new com.emc.nw.clientV2.VbaNodeInfo();
        node.setClientName("vba1");
        node.setEBRUserName("admin");
        node.setVCenterSvcPort(443);
        port.registerVbaNode(node);

        assertEquals("admin", service.registered.getEBRUserName());
        assertEquals(443, service.registered.getVCenterSvcPort());
        // Checks that the element went out in the urn:rallaro namespace, not only that the value
        // arrived. On failure the message lists every recorded name.
        assertTrue(recorder.sent.contains(new QName("urn:rallaro", "EBRUserName")), recorder.sent.toString());

        // The client reference types come from the quariren package, so even in this v2 call the
        // clientMORef element is expected in urn:quariren.
        VCenterClientRefArray clients = new VCenterClientRefArray();
        VCenterClientRef ref = new VCenterClientRef();
        ref.setClientMORef("vm-42");
        clients.getClientRefs().add(ref);
        assertEquals(Long.valueOf(1), port.startPolicy("vba1", "Gold", "vc1", clients, false));
        assertEquals(Collections.singletonList("vm-42"), service.startedClients);
        assertTrue(recorder.sent.contains(new QName("urn:quariren", "clientMORef")), recorder.sent.toString());

        // An unknown policy starts nothing and answers a nil output.
        assertNull(port.startPolicy("vba1", "Silver", "vc1", null, false));
    }

    /**
     * Finds a free port by binding a server socket to port 0 and reading the port the system
     * chose. Try-with-resources closes that socket before Endpoint.publish binds the same port;
     * port 50123 and path "nsrvmws" give an address ending ":50123/nsrvmws".
     */
    private String publish(Object implementor, String path) throws Exception
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        String address = "http://127.0.0.1:" + port + "/" + path;
        endpoints.add(Endpoint.publish(address, implementor));
        return address;
    }

    /**
     * Replaces the endpoint address the proxy took from its WSDL, so every later call on this port
     * goes to the locally published endpoint.
     */
    private static void pointAt(Object port, String address)
    {
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
    }

    /**
     * Records the qualified names of all elements of each outbound SOAP body.
     */
    static class RecordingHandler implements SOAPHandler<SOAPMessageContext>
    {
        /**
         * Names accumulate over every outbound message of the proxy, in document order.
         */
        final List<QName> sent = new ArrayList<QName>();

        public boolean handleMessage(SOAPMessageContext context)
        {
            // On the client side only requests are outbound, so responses, which come back
            // inbound, are skipped. Comparing with Boolean.TRUE also copes with an absent
            // property.
            if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)))
            {
                try
                {
                    collect(context.getMessage().getSOAPBody());
                }
                catch (Exception e)
                {
                    // handleMessage cannot throw the checked SOAPException, so it is wrapped in an
                    // unchecked exception.
                    throw new IllegalStateException(e);
                }
            }
            return true;
        }

        private void collect(org.w3c.dom.Node node)
        {
            // Walks the tree depth first, adding each parent before its children and skipping text
            // and whitespace nodes. A body holding one wrapper element with one child element
            // yields the wrapper's name, then the child's.
            for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            {
                if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                {
                    sent.add(new QName(child.getNamespaceURI(), child.getLocalName()));
                    collect(child);
                }
            }
        }

        public boolean handleFault(SOAPMessageContext context)
        {
            return true;
        }

        public void close(MessageContext context)
        {
        }

        public Set<QName> getHeaders()
        {
            return null;
        }
    }

    /**
     * endpointInterface makes the published contract come from the NsrvmwsPortType interface
     * rather than from the public methods of this class.
     */
    @WebService(endpointInterface = "com.emc.nw.client.NsrvmwsPortType", serviceName = "nsrvmws", portName = "nsrvmws",
                targetNamespace = "urn:quariren")
    public static class V1Service implements NsrvmwsPortType
    {
        final List<String> started = new ArrayList<String>();

        public List<PolicyInfo> getPolicies(String clientName, String policyName)
        {
            List<PolicyInfo> policies = new ArrayList<PolicyInfo>();
            if ("Gold".equals(policyName))
            {
                PolicyInfo policy = new PolicyInfo();
                policy.setName(policyName);
                policy.setDesc("daily");
                policy.setBackupType("VMDK");
                policy.setNextStartTime(1700000000L);
                policies.add(policy);
            }
            return policies;
        }

        public Long startPolicy(String clientName, String policyName, boolean retry)
        {
            started.add(clientName + "/" + policyName + "/" + retry);
            return Long.valueOf(started.size());
        }

        /**
         * This method and the ones below only satisfy the port type interface; no test here calls
         * them.
         */
        public List<VbaInfo> getVbaList()
        {
            return new ArrayList<VbaInfo>();
        }

        public List<VmInfo> getVmsWithSaveSet(String clientName, FilterAttrIn filterAttrIn)
        {
            return new ArrayList<VmInfo>();
        }

        public List<SaveSet> getCompletedSaveSets(String clientName, String saveSetName, FilterAttrIn filterAttrIn)
        {
            return new ArrayList<SaveSet>();
        }

        public void registerVbaNode(VbaNodeInfo node)
        {
        }

        public Boolean validateVbaCredentials(String vbaHostName, String ebrUserName, String ebrPassword)
        {
            return Boolean.FALSE;
        }

        public Boolean isVbaNodeRegistered(String clientName)
        {
            return Boolean.FALSE;
        }

        public List<VCenterClientRef> getVbaPolicyClients(String vbaHostName, String policyName)
        {
            return new ArrayList<VCenterClientRef>();
        }

        public void ping()
        {
        }

        public List<PolicyClientResult> updateVbaPolicyClients(String vbaHostName, String policyName,
                                                               VCenterClientRefArray addClients, VCenterClientRefArray deleteClients)
        {
            return new ArrayList<PolicyClientResult>();
        }

        public Boolean saveSetExists(String saveSetId, String vbaPrecTime, String vbaClientId)
        {
            return Boolean.FALSE;
        }

        public void getJobInfo(Holder<Long> jobId, FilterAttrIn filterAttrIn, Holder<Long> startTime, Holder<Long> endTime,
                               Holder<JobState> jobState, Holder<JobCompletionStatus> jobCompStatus, Holder<Boolean> exitCodeKnown,
                               Holder<Integer> exitCode, Holder<String> termReason, Holder<List<Attr>> attrs)
        {
        }

        public Long copySaveSet(String clientName, String saveSetId, long cloneId)
        {
            return null;
        }

        public void cancelJob(long jobId, String termReason)
        {
        }

        public Long crossSync(String clientName, String explanation, long checkPointTime)
        {
            return null;
        }
    }

    @WebService(endpointInterface = "com.emc.nw.clientV2.Nsrvmws2PortType", serviceName = "rallaro", portName = "rallaro",
                targetNamespace = "urn:rallaro")
    public static class V2Service implements Nsrvmws2PortType
    {
        /**
         * The last node received by registerVbaNode; it is null until the first call.
         */
        com.emc.nw.clientV2.VbaNodeInfo registered;
        final List<String> startedClients = new ArrayList<String>();

        public void registerVbaNode(com.emc.nw.clientV2.VbaNodeInfo nodeInfo)
        {
            registered = nodeInfo;
        }

        public List<com.emc.nw.clientV2.PolicyInfo> getPolicies(String clientName, String policyName)
        {
            return new ArrayList<com.emc.nw.clientV2.PolicyInfo>();
        }

        public Long startPolicy(String clientName, String policyName, String vCentername, VCenterClientRefArray vCenterClients,
                                boolean retry)
        {
            // Any policy but "Gold" returns before vCenterClients is read, which is why the
            // "Silver" call can pass null clients.
            if (!"Gold".equals(policyName))
            {
                return null;
            }
            for (VCenterClientRef ref : vCenterClients.getClientRefs())
            {
                startedClients.add(ref.getClientMORef());
            }
            return Long.valueOf(1);
        }
    }
}
