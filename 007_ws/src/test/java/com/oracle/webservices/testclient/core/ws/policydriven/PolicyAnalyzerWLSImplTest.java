/*
 * Tests PolicyAnalyzerWLSImpl against the policies.wsdl and plain.wsdl resources and against
 * edited copies written to a JUnit temporary directory. Whole-WSDL cases go through
 * PolicyConfigExample.print and compare all printed lines. Single-operation cases build the
 * analyzer directly for BankService/BankPort in urn:example:bank and compare the string form of
 * the enabled configs. The edits are plain string changes: replacing the endpoint policy's
 * assertions, pointing the endpoint reference at a missing id, or moving the policies into an
 * imported definition.
 */
package com.oracle.webservices.testclient.core.ws.policydriven;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.WebConfigs;
import com.oracle.webservices.testclient.example.PolicyConfigExample;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PolicyAnalyzerWLSImplTest {
    private static final String NS = "urn:example:bank";

    @TempDir
    Path dir;

    private static String wsdl(String name) throws Exception {
        // Reads a classpath resource as UTF-8 text; a missing resource makes getResource return
        // null and toURI throw a NullPointerException.
        return new String(Files.readAllBytes(Paths.get(PolicyAnalyzerWLSImplTest.class.getResource("/" + name).toURI())), StandardCharsets.UTF_8);
    }

    private static String print(String wsdl) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PolicyConfigExample.print(wsdl, new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    private String write(String name, String text) throws Exception {
        Path file = dir.resolve(name);
        // Files.write truncates an existing file, so each configs call sees only the text it was
        // given.
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    /** The configs switched on for one operation of a WSDL text. */
    private String configs(String text, String operation) throws Exception {
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        // The WSDL is read from a file path rather than from the text, so a relative import
        // location such as policies-only.wsdl resolves inside the temporary directory.
        WebConfigs wcs = new PolicyAnalyzerWLSImpl(reader.readWSDL(write("bank.wsdl", text)))
            .computeOperationWebConfigs(new QName(NS, "BankService"), new QName(NS, "BankPort"), new QName(NS, operation));
        return wcs.getEnabledConfigs().toString();
    }

    /** The bank WSDL with another endpoint policy. */
    private static String withEndpointPolicy(String assertions) throws Exception {
        // (?s) lets . span lines, and the lazy .*? stops at the first closing tag that is followed
        // by the TransactionPolicy opening tag, so only the EndpointPolicy body is replaced. $1
        // and $2 put both tags back. If nothing matches, the text is returned unchanged.
        return wsdl("policies.wsdl").replaceFirst("(?s)(<wsp:Policy wsu:Id=\"EndpointPolicy\">).*?(</wsp:Policy>\\s*<wsp:Policy wsu:Id=\"TransactionPolicy\">)",
            "$1" + assertions + "$2");
    }

    @Test
    void operationsGetTheConfigsTheirMessageOperationAndEndpointPoliciesAskFor() throws Exception {
        String wsdl = new File(getClass().getResource("/policies.wsdl").toURI()).getPath();
        // Carriage returns are removed because println writes the platform line separator, while
        // the expected text uses bare newlines.
        assertEquals("BankService/BankPort/transfer: [OWSMConfig, AddressingConfig(W3C), ReliableMessageConfig, AtomicTransactionConfig(WSAT11)]\n"
            + "BankService/BankPort/balance: [AddressingConfig(W3C), ReliableMessageConfig]\n"
            + "BankService/BankPort/statement: [AddressingConfig(W3C), MtomConfig, ReliableMessageConfig]\n",
            print(wsdl).replace("\r", ""));
    }

    @Test
    void aWsdlWithoutPoliciesSwitchesNothingOn() throws Exception {
        String wsdl = new File(getClass().getResource("/plain.wsdl").toURI()).getPath();
        assertEquals("BankService/BankPort/transfer: []\nBankService/BankPort/balance: []\nBankService/BankPort/statement: []\n",
            print(wsdl).replace("\r", ""));
    }

    @Test
    void versionsAndMakeConnectionFollowTheAssertions() throws Exception {
        // With the endpoint assertions replaced by these two, balance loses W3C addressing and
        // reliable messaging and gets MemberSubmission addressing and MakeConnection instead.
        assertEquals("[AddressingConfig(MemberSubmission), MakeConnectionConfig]", configs(withEndpointPolicy(
            "<wsap:UsingAddressing xmlns:wsap=\"http://schemas.xmlsoap.org/ws/2004/08/addressing/policy\"/>"
                + "<wsmc:MCSupported xmlns:wsmc=\"http://docs.oasis-open.org/ws-rx/wsmc/200702\"/>"), "balance"));
        assertEquals("[AtomicTransactionConfig(WSAT10)]", configs(withEndpointPolicy(
            "<wsat10:ATAssertion xmlns:wsat10=\"http://schemas.xmlsoap.org/ws/2004/10/wsat\"/>"), "balance"));
    }

    @Test
    void aDanglingEndpointReferenceKeepsWhatTheOperationPoliciesGave() throws Exception {
        // Only the endpoint reference changes. transfer keeps OWSMConfig and WSAT11 from its own
        // policies and drops addressing and reliable messaging, which came from the endpoint
        // policy.
        String text = wsdl("policies.wsdl").replace("URI=\"#EndpointPolicy\"", "URI=\"#NoSuchPolicy\"");
        assertEquals("[OWSMConfig, AtomicTransactionConfig(WSAT11)]", configs(text, "transfer"));
    }

    @Test
    void policiesOfImportedDefinitionsResolveReferences() throws Exception {
        String text = wsdl("policies.wsdl");
        // The policies are cut from the EndpointPolicy element up to the first message element.
        // head is the text before the first wsp:Policy, so the imported file keeps the document's
        // opening part and gets a closing definitions tag. The main file keeps everything outside
        // that span, with an import put in its place.
        int start = text.indexOf("  <wsp:Policy wsu:Id=\"EndpointPolicy\">");
        int end = text.indexOf("  <message ");
        String head = text.substring(0, text.indexOf("  <wsp:Policy"));
        write("policies-only.wsdl", head + text.substring(start, end) + "</definitions>\n");
        String main = text.substring(0, start) + "  <import namespace=\"" + NS + "\" location=\"policies-only.wsdl\"/>\n"
            + text.substring(end);
        // Expecting the same list as transfer in the unedited WSDL shows that references to
        // policies in an imported definition resolve like local ones.
        assertEquals("[OWSMConfig, AddressingConfig(W3C), ReliableMessageConfig, AtomicTransactionConfig(WSAT11)]",
            configs(main, "transfer"));
    }
}
