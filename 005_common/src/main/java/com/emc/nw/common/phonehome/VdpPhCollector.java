/*
 * Turns the collected phone-home data files into CDF resources and uploads them through the VMware
 * PhClient. doUpload picks the environment from the options service and builds the client.
 * buildResourceData then reads each file named by CollectionKeySet in its fixed order, checks the
 * header line, and converts typed "Type:value" fields into resource attributes. The resources go
 * into one payload sent under a fixed collector id and a random upload ID, and the call blocks
 * until the send completes. An empty resource collection ends the upload before anything is sent.
 */
package com.emc.nw.common.phonehome;

import com.emc.nw.common.options.VdpOptionsService;
import com.emc.nw.common.util.SpringBeanProvider;
import com.vmware.ph.client.api.PhClient;
import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadBuilder;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.commondataformat.dimensions.Collector;
import com.vmware.ph.client.api.commondataformat.types.Resource;
import com.vmware.ph.client.api.commondataformat.types.nontoplevel.AnyPrimitive;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;
import com.vmware.ph.client.api.impl.PhClientBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class VdpPhCollector {
    /**
     * These two ids identify this collector in the payload envelope.
     */
    private static final String collectorId = "vdp.6_0";
    private static final String collectorInstanceId = "vdp-instance-id-0-91823";
    public static final String phomefileDir = "/usr/local/avamar/var/vdr/phonehome";
    private static final Log log = LogFactory.getLog(VdpPhCollector.class);
    
   /**
    * Constant names must match the type prefixes in data fields exactly; DataType.valueOf throws
    * IllegalArgumentException for any other prefix.
    */
   private enum DataType {String, Integer,Long,Double};
   
   private CollectionKeySet collectkeyset;
    
    /**
     * Each collector builds its own CollectionKeySet, which also refills the shared static key
     * map.
     */
    public VdpPhCollector() {
    	collectkeyset = new CollectionKeySet();
    }
    
    
    private Collection<Resource> buildResourceData() {
        // load each collection file into a resource; the first line must match
        // the expected header, each following line holds "type:value" entries
    	Collection<Resource> resources = new ArrayList<>();
    	
    	List<String> dataKeys = collectkeyset.getCollectionList();
        // rsIdx advances only when a resource is built, so a skipped file shifts later files to
        // earlier ids: if vdp_proxy is missing, vdp_capacity takes resourceIds[1].
        int rsIdx = 0;
        log.info( "  ... start processing "+dataKeys.size()+"  collections into CDF Resource data");
        for (String type : dataKeys) {
        	log.info(" collect key = "+type);
            final Path path = Paths.get(phomefileDir, type);
            String[] resourceIds =  CollectionKeySet.resourceIds;
            // A missing file contributes no resource; the loop moves on to the next file.
            if (!path.toFile().exists()) {
                log.warn("Not uploading data from file: ["+path.toString()+"] as it does not exist.  Data may not have been collected yet.");
                continue;
            } else {
            	 try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            		 Resource.KeyValue[] attrs;
            		 String dataSet[] = collectkeyset.getDataSet(type);
            		 String header = collectkeyset.getHeaderString(type);
            		 
            		 attrs = new Resource.KeyValue[dataSet.length];  //number of attributes 
            		 // readLine returns null for an empty file, and header.equals(null) is false,
            		 // so an empty file takes the warning branch and is skipped.
            		 String line = reader.readLine();
                	 int idx = 0;
            		 // see if our first line is a match to expected header...
                	 if (!header.equals(line)) {
                		 log.warn("begin line doesn't match descriptor header");
                	 } else {
                		 log.info(" ...  begin reading data from phone data files ....");
		                 while((line = reader.readLine()) != null) {
		                   	 log.debug("process data line :  "  + line);
		                   	 // attrs is recreated for each data line, so only the last line's
		                   	 // attributes reach the resource; a file with just the header gives an
		                   	 // array of dataSet.length nulls.
		                   	 idx = 0;
		                   	 attrs = new Resource.KeyValue[dataSet.length];
		                   	 // Empty fields are kept so later values stay on their own keys; an
		                   	 // empty field leaves its key unset.
		                   	 String[] values = StringUtils.splitPreserveAllTokens(line,",");
		                   	 for (String value : values) {
		                   		 if (value.isEmpty()) {
		                   			 idx++;
		                   			 continue;
		                   		 }
		                   		 // A line with more values than keys makes dataSet[idx] throw
		                   		 // ArrayIndexOutOfBoundsException, which is not an IOException and
		                   		 // so propagates out of doUpload.
		                   		 log.info("idx "+idx+" key is "+dataSet[idx]+" value is  "+value);
		                   		 // Split drops empty tokens and splits at every colon:
		                   		 // "String:a:b" keeps only "a", and "String:" has no second part,
		                   		 // so typedStr[1] throws.
		                   		 String []typedStr = StringUtils.split(value,":");
		                   		 DataType dataType = DataType.valueOf(typedStr[0]);
		                   		 
		                   		 AnyPrimitive primitive = newPrimitive(dataType, typedStr[1]);
		                   		 // idx++ runs after the key is read, so the attribute slot and its
		                   		 // key share one index.
		                   		 attrs[idx] = new Resource.KeyValue(dataSet[idx++],primitive);
		                   	 }
		                 }
            			 // The file name becomes the resource type, paired with the id at the
            			 // current rsIdx.
            			 Resource resource = new Resource(type,resourceIds[rsIdx++],attrs, null);
            			 resources.add(resource);
                	 }
            	 } catch(IOException e) {
                 	 log.error("failed reading datad from file : "+e.getMessage(), e);
                 }
            }
        }
        log.info("Number of resources collected =  "+resources.size());
        return resources;
    }
    
    
    /**
     * Numeric values are parsed with valueOf, so text such as "3.5" for Integer throws
     * NumberFormatException.
     */
    private AnyPrimitive newPrimitive(DataType typeValue,String data) {
    	 
    	AnyPrimitive primitive = null;
    	switch(typeValue) {
				    case String :
				   		 primitive = new AnyPrimitive(data);
				   		 break;
				   case Integer:
				   	 	primitive = new AnyPrimitive(Integer.valueOf(data));
				   		 break;
				   case Long:
				   	 	primitive = new AnyPrimitive(Long.valueOf(data));
				   		 break;
				   case Double:
				   	 	primitive = new AnyPrimitive(Double.valueOf(data));
				   		 break;
    	}
    	return primitive;
    }

    public void doUpload() {
        final PhClientBuilder.Environment environment = getEnvironment();
        log.info("Starting PhoneHome upload now using environment '"+environment.name()+"'");
        final PhClientBuilder phClientBuilder = PhClientBuilder.create(environment);
        PhClient phClient = null;
        try {
            // Catching Throwable means any build failure, including errors, is logged and the
            // upload stops before any file is read.
            phClient = phClientBuilder.build();
        } catch (Throwable e) {
            log.error("fatal error - phclient build failed", e);
            return;
        }
        
        // collected resource data is converted to a CDF payload before sending through PhoneHome connection
        final PayloadBuilder plBuilder = new PayloadBuilder();
        // Files are read only after the client is built, so a client failure skips reading them.
        Collection<Resource> resources = buildResourceData();
        if (resources.isEmpty()) {
        	log.error("No resource data collected for upload ...   Exiting  PhoneHome Upload ...");
        	return; 
        }
        plBuilder.addResources(resources);
       
        final Payload payload = plBuilder.build();
        log.info(" .... uploading PhoneHome data to vmware server ....");
        // create payload envelope from collector id and collector instance id
        Collector collector = new Collector(collectorId, collectorInstanceId);
        final PayloadEnvelope penv = new PayloadEnvelope(collector);
        log.info("  start calling future to send payload now ");
        try {
        	// A random UUID with dashes removed, 32 hex characters, so each upload gets a distinct
        	// ID.
        	final String uploadID = UUID.randomUUID().toString().replaceAll("-","");
        	log.info("PhoneHome uploadID =  "+uploadID);
        	final Future<?> f = phClient.sendPayload(payload,penv,uploadID);
        	// get() blocks until the send finishes; failures inside the send surface as
        	// ExecutionException.
        	f.get();
	        log.info(" send Payload complete");
        }  catch (PhClientConnectionException e1) {
        	log.error(" error connecting during upload "+e1.getMessage());
        }  catch(InterruptedException e2) {
        	log.error(" error  Interrupted exception "+e2.getMessage());
        	// Restores the interrupt flag so code further up the stack can still see the
        	// interruption.
        	Thread.currentThread().interrupt();
        } catch (ExecutionException e4) {
        	log.error("caught Excecution exception"+e4.getMessage());
        }
    } 
        
    /**
     * Retrieve the PhoneHome environment from the configured options.
     */
    private PhClientBuilder.Environment getEnvironment() {
        // Looked up by bean name at call time rather than injected, so SpringBeanProvider must
        // have its context ready before doUpload runs.
        final VdpOptionsService vdpOptionsService = SpringBeanProvider.getBean("vdpOptionsServiceImpl", VdpOptionsService.class);
        return vdpOptionsService.getPhomeEnvironment();
    }
}
