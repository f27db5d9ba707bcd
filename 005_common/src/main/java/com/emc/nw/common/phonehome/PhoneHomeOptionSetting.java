/*
 * Reads, changes and first records the phone-home on/off option. Reading scans a config file from
 * its last line back for the "vcenter-phonehome" entry and parses the text after '='. Changing
 * runs a Ruby service script with the new value through the injected RuntimeExec, and the initial
 * save appends a "vcenter-phonehome=value" line. The exec helpers keep the last command's error
 * text in a field that changePhomeOption logs on failure, so that field is state shared between
 * calls on this component.
 */
package com.emc.nw.common.phonehome;

import com.emc.nw.common.cmdline.RuntimeExec;
import com.emc.nw.common.cmdline.RuntimeExecResult;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PhoneHomeOptionSetting {
	
    private static final String VDP_PHOME_SERVICE_CMD = "ruby /usr/local/vdr/configure/lib/vdp_phonehome_service.rb";
    private static final String PH_PERSIST_CONFIG_INFO = "vcenter-phonehome";
    private static final Log log = LogFactory.getLog(PhoneHomeOptionSetting.class);
    /**
     * Overwritten by every exec call, so it only describes the most recent command.
     */
    private String errorMsg = "";

    @Autowired
    protected RuntimeExec runtimeExec;

	   public boolean getPhomeOption() {
	        Path path = Paths.get("");
	        String option = "false";
	        try {
	        	List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
	        	// Scans backward so the last matching line wins when the entry has been appended
	        	// more than once.
	        	for (int line = (lines.size() -1); line >= 0; --line ) {
	        		String str = lines.get(line);
	        	    if ( 	str.contains(PH_PERSIST_CONFIG_INFO)) {
	        	         // phoneHome info exists - return the value
	        	         String splits[] = StringUtils.split(str, "=");
	        	         // StringUtils.split drops empty tokens, so "vcenter-phonehome=" yields
	        	         // one part and is read as false; Boolean.parseBoolean accepts only "true"
	        	         // ignoring case, so "yes" or "true " also give false.
	        	         if (splits.length == 2) {
	        	        	 option = splits[1];
	        	         } else {
	        	        	 // if no value is set, treat this as off
	        	        	 log.debug("treat empty value as option equals false");
	        	        	 option = "false";
	        	         }
	        	         return Boolean.parseBoolean(option);
	        	    } 
	        	 }
	        	// setting not stored yet - treat as option disabled
	        	return false;
	        } catch (Exception e) {
	        	 // option is still "false" here, so any failure, including a missing or unreadable
	        	 // file, reports the option as off.
	        	 log.warn("Failed to retrieve phoneHome option setting : "+e.getMessage());
	        	 // in this case, treat as false.
	        	 return Boolean.parseBoolean(option);
	        }
	    }
	   
	    public boolean changePhomeOption(boolean option) {
	    	// E.g. true gives the script path followed by " true".
	    	String cmdString = VDP_PHOME_SERVICE_CMD + " "+String.valueOf(option);

	        if ( exec(cmdString, true) ) {
	            return true;
	        } else {
                log.error(errorMsg);
	            return false;
	        }
	    }
	    
	    
	    
	    protected boolean exec(String cmd, boolean waitForCompletion) {
	        // The whole command line is passed as a single array element.
	        return exec(new String[]{cmd}, waitForCompletion);
	    }
	    
	    /*
	     * Passes through RuntimeExec, saving off the error message of the result
	     */
	    protected boolean exec(String[] cmdArray, boolean waitForCompletion) {
	        // runtimeExec is injected by Spring, so these methods need a container-managed
	        // instance.
	        RuntimeExecResult result = runtimeExec.exec(cmdArray, waitForCompletion);
	        errorMsg = result.getErrorMessage();
	        return result.isSuccess();
	    }
	    
	    
	    
	    /*
	     *  append the initial phoneHome option setting to the config file
	     */
	    public void saveInitialConfigtoFile(boolean option) {
	        Path path = Paths.get("");
	        String optionString = String.valueOf(option);
	        
	        try {
	            // WRITE with APPEND and no CREATE means the file must already exist; otherwise an
	            // IOException is thrown and only logged. The leading newline keeps the entry on
	            // its own line even if the file lacks a trailing newline.
	            BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8,StandardOpenOption.WRITE,StandardOpenOption.APPEND);
	            writer.write("\n"+PH_PERSIST_CONFIG_INFO+"="+optionString);
	            writer.flush();
	            writer.close();
	            log.info("PhoneHome initial configuration saved ...");
	        } catch (IOException ioe) {
	            log.error("IO Error :  "+ioe.getMessage());
	        }
	    }
	    
	    
	   
}
