/*
 * Wraps the AVAMAR_LogBundle CIM class: it lists existing log bundles, finds one by name, creates
 * bundles through class-level methods and deletes them by name. existBundles maps each enumerated
 * instance into an AvamarLogBundle, and logBundleByName reruns that full enumeration on each call.
 * createBundle and createBundleWID build their input arguments and share genericCreateBundle,
 * which logs failures and returns null rather than throwing. deleteBundle reports failure through
 * its int result instead.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.model.cim.AvamarLogBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMDateTimeAbsolute;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;
import javax.wbem.client.WBEMClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CimAvamarLogBundle extends CimBase {
	private static final Log log = LogFactory.getLog(CimAvamarLogBundle.class);
	
	public CimAvamarLogBundle(){
		CimObjectName = "AVAMAR_LogBundle";
	}
	
	/**
	 * Returns an empty list when enumeration yields null.
	 */
	public List<AvamarLogBundle> existBundles(WBEMClient client) throws VDPException{
		List<AvamarLogBundle> bundles = new ArrayList<AvamarLogBundle>();
		Collection<String> instancePaths = getEnumInstanceNames(client);

		if(instancePaths != null){		
			for(String cimPath : instancePaths){
				CIMInstance instance = getInstance(client, cimPath);
				UnsignedInteger32 sizeKb = (UnsignedInteger32)instance.getPropertyValue("SizeKb");
				CIMDateTimeAbsolute time = (CIMDateTimeAbsolute)instance.getPropertyValue("CreationDate");
				// Multiplies the kilobyte count by 1024 before storing it; e.g. SizeKb 2048 gives
				// 2048 * 1024 = 2097152, and long arithmetic keeps large uint32 counts from
				// overflowing.
				long size = sizeKb.longValue() * 1024;
				AvamarLogBundle bundle = new AvamarLogBundle();
				bundle.setName((String) instance.getPropertyValue("Name"));
				bundle.setSizeKb(size);
				bundle.setUrl((String) instance.getPropertyValue("URL"));
				// The creation date is kept as the CIM datetime string, not parsed.
				bundle.setCreatedDate(time.getDateTimeString());
				bundle.setCimObjectPath(instance.getObjectPath().toString());
				bundles.add(bundle);
			}
		}
		return bundles;
	}

	/**
	 * Matching ignores case, and the first match in enumeration order wins; null means no bundle
	 * has that name.
	 */
	public AvamarLogBundle logBundleByName(WBEMClient client, String logBundleName) throws VDPException{
		List<AvamarLogBundle> bundles = this.existBundles(client);
		for(AvamarLogBundle bundle : bundles){
			if(bundle.getName().equalsIgnoreCase(logBundleName)){
				return bundle;
			}
		}
		return null;
	}
	
	public String createBundle(WBEMClient client) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[1];
		// The only input is a Reserved string, passed empty.
		inArgs[0] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "");
		return genericCreateBundle(client, "CreateBundle", inArgs);
	}
	
	public String createBundleWID(WBEMClient client, String wid) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[2];
		inArgs[0] = new CIMArgument<String>("WID", CIMDataType.STRING_T, wid);
		inArgs[1] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "");
		return genericCreateBundle(client, "CreateBundleByWID", inArgs);
	}

	private String genericCreateBundle(WBEMClient client, String invoke, CIMArgument<?>[] inArgs) throws VDPException{
		String logName = null;
		UnsignedInteger32 rc;
		// The provider fills this single output slot with the new bundle's name; invokeMethod
		// writes output values into the array passed in.
		CIMArgument<?>[] outArgs = new CIMArgument[1];
		outArgs[0] = new CIMArgument<String>("Name", CIMDataType.STRING_T, null);
		CIMObjectPath path = getClassPathFromDefaultNS(client, CimObjectName);
		if(path != null){
			try{
				// The call targets the class path, not an instance, because the bundle does not
				// exist yet.
				rc = (UnsignedInteger32) client.invokeMethod(path, invoke, inArgs, outArgs);
				// A null return code is treated like 0, and the name is then read from the output
				// argument.
				if(rc != null && rc.intValue() != 0){
					log.error(String.format("The specified '%s' failed. Reason: %d.", invoke, rc.intValue()));
				}else{
					logName = (String) outArgs[0].getValue();
				}
			}catch(WBEMException e){
				log.error(String.format("The specified '%s' failed. Reason: %d -- '%s'.", 
						invoke, e.getID(), e.getMessage()));
			}
		}else{
			log.error(String.format("The specified path '%s' was not found.", CimObjectName));
		}
		return logName;
	}
	
	public int deleteBundle(WBEMClient client, String logBundleName) throws VDPException{
		// -1 is returned when the provider gives no return code; otherwise the provider's own code
		// is passed through.
		int retCode = -1;
		CIMArgument<?>[] inArgs = new CIMArgument[2];
		inArgs[0] = new CIMArgument<String>("Name", CIMDataType.STRING_T, logBundleName);
		inArgs[1] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "");
		UnsignedInteger32 rc;
		CIMObjectPath path = getClassPathFromDefaultNS(client, CimObjectName);
		try{
			rc = (UnsignedInteger32) client.invokeMethod(path, "DeleteBundle", inArgs, null);
			if(rc != null){
				retCode = rc.intValue();
			}
			return retCode;
		}catch(WBEMException e){
			log.error("The specified log bundle '" + logBundleName + "' was not deleted. Reason: " + e.getID() + " - " + e.getMessage());
			// A WBEM failure is logged and its CIM error ID is returned as the result instead of
			// being thrown, so callers must check the int to see whether the delete failed.
			return e.getID();			
		}
	}
}
