/*
 * Wraps the AVAMAR_Services CIM class. getServices lists each service instance as an AvamarService
 * with a name and a mapped status, and the start, stop and restart methods invoke the matching
 * provider method on one service. Callers pass back the object path string that getServices stored
 * on each model, which pairs the two steps. Each control method sends one empty Reserved argument,
 * converts WBEM failures through getVDPException and throws when no return code comes back.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.model.cim.AvamarService;
import com.emc.nw.model.cim.AvamarService.serviceStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;
import javax.wbem.client.WBEMClient;

public class CimAvamarServices extends CimBase {

	public CimAvamarServices(){
		CimObjectName = "AVAMAR_Services";
	}

	public Collection<AvamarService> getServices(WBEMClient client) throws VDPException{
		List<AvamarService> services = new ArrayList<AvamarService>();
		Collection<String> instancePaths = getEnumInstanceNames(client);

		if(instancePaths != null){
			CIMInstance inst = null;
			for(String cimPath : instancePaths){
				inst = getInstance(client, cimPath);
				CIMProperty<?>[] values = inst.getProperties();				
				// Properties are taken by position: index 0 is the service name and index 1 its
				// uint32 state.
				String svcName = values[0].getValue().toString();

				serviceStatusEnum status = serviceStatusEnum.Unknown;

				// States map 0 to Unknown, 1 to Running and 2 to Stopped; any other code keeps the
				// initial Unknown, e.g. 3 yields Unknown.
				if(((UnsignedInteger32)values[1].getValue()).intValue() == 0){
					status = serviceStatusEnum.Unknown;
				}else if(((UnsignedInteger32)values[1].getValue()).intValue() == 1){
					status = serviceStatusEnum.Running;
				}else if(((UnsignedInteger32)values[1].getValue()).intValue() == 2){
					status = serviceStatusEnum.Stopped;
				}
				
				AvamarService avSvc = new AvamarService();
				avSvc.setCimObjectPath(inst.getObjectPath().toString());
				avSvc.setName(svcName);
				avSvc.setStatus(status);
				
				services.add(avSvc);
			}
		}
		
		return services;
	}

	/**
	 * The path string is parsed into a CIMObjectPath and the method is invoked directly on it,
	 * with no enumeration first; the provider's return code is passed back as an int.
	 */
	public int restartService(WBEMClient client,String cimObjectPathString) throws VDPException{
		CIMArgument<?>[] inArgs=new CIMArgument[1];
   		inArgs[0]= new CIMArgument<String>("Reserved", CIMDataType.STRING_T, ""); 
   		Object rc = null;
		try{
			rc = client.invokeMethod(new CIMObjectPath(cimObjectPathString), "restartService",inArgs,null);
		}catch(WBEMException e){
			throw getVDPException("restartService",e);
		}
		// A null return code is an error here, not a success.
		if(rc==null)throw new VDPException(CommonStatMessages.cimNoReturnCode,"restartService");
		return ((UnsignedInteger32)rc).intValue();
	}

	public int startService(WBEMClient client,String cimObjectPathString) throws VDPException{
		CIMArgument<?>[] inArgs=new CIMArgument[1];
   		inArgs[0]= new CIMArgument<String>("Reserved", CIMDataType.STRING_T, ""); 
   		Object rc = null;
		try{
			rc = client.invokeMethod(new CIMObjectPath(cimObjectPathString), "startService",inArgs,null);
		}catch(WBEMException e){
			throw getVDPException("startService",e);
		}
		// Start, stop and restart differ only in the provider method name they invoke.
		if(rc==null) throw new VDPException(CommonStatMessages.cimNoReturnCode,"startService");
		return ((UnsignedInteger32)rc).intValue();
	}

	public int stopService(WBEMClient client,String cimObjectPathString) throws VDPException{
		CIMArgument<?>[] inArgs=new CIMArgument[1];
   		inArgs[0]= new CIMArgument<String>("Reserved", CIMDataType.STRING_T, ""); 
   		Object rc = null;
		try{
			rc = client.invokeMethod(new CIMObjectPath(cimObjectPathString), "stopService",inArgs,null);
		}catch(WBEMException e){
			throw getVDPException("stopService",e);
		}
		if(rc==null)throw new VDPException(CommonStatMessages.cimNoReturnCode,"stopService");
		return ((UnsignedInteger32)rc).intValue();
	}
	
}
