/*
 * Builds one NwOutput holding a VMClient, a FAILURE status and one message, sends it through JAXB
 * and through Jackson, and runs the same check on both results. A pass shows that the generic
 * output field, the status enum and the message map survive each format.
 */
package com.emc.nw.model.parameters.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.junit.jupiter.api.Test;

import com.emc.nw.model.VMClient;

/**
 * Writes an NwOutput of a VM client to XML (JAXB) and JSON (Jackson) and reads it back, as the
 * REST resources answer and their clients read.
 */
public class NwOutputTest
{
    @Test
    public void vmClientOutputRoundTripsThroughXmlAndJson() throws Exception
    {
        VMClient client = new VMClient();
        client.setName("vm1");
        client.setUuid("4211-aa");
        client.setVcenterName("vc1");
        client.setVdr(true);
        NwOutput<VMClient> output = new NwOutput<VMClient>();
        output.setOutput(client);
        output.setStatus(NwBaseOutput.Status.FAILURE);
        output.addMessage("NW_7021", "Timed out waiting for edit of clients to finish.");

        // VMClient is not in NwOutput's @XmlSeeAlso list, so it has to be named here, or the
        // output field cannot be marshalled.
        JAXBContext context = JAXBContext.newInstance(NwOutput.class, VMClient.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(output, xml);
        // unmarshal returns Object and the type argument is erased, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        NwOutput<VMClient> fromXml = (NwOutput<VMClient>) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        check(fromXml);

        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(output);
        assertTrue(json.contains("\"status\":\"FAILURE\""), json);
        // The anonymous TypeReference keeps NwOutput<VMClient> at runtime, so Jackson builds a
        // VMClient; with NwOutput.class alone, the output would come back as a map.
        NwOutput<VMClient> fromJson = mapper.readValue(json, new TypeReference<NwOutput<VMClient>>() { });
        check(fromJson);
    }

    private static void check(NwOutput<VMClient> read)
    {
        assertEquals(NwBaseOutput.Status.FAILURE, read.getStatus());
        assertEquals("Timed out waiting for edit of clients to finish.", read.getMessages().get("NW_7021"));
        assertEquals("vm1", read.getOutput().getName());
        assertEquals("4211-aa", read.getOutput().getUuid());
        assertEquals("vc1", read.getOutput().getVcenterName());
        assertTrue(read.getOutput().isVdr());
    }
}
