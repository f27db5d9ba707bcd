/*
 * Drives the AVAMAR_Proxy CIM instance: it registers with a management server, changes a password,
 * resets, toggles debug logging, reads the Registered flag and reads the class's Version
 * qualifier. Each method that invokes a provider method follows the same steps. It enumerates
 * instance names, fetches them and keeps the last one, and fails with a not-found VDPException if
 * there is none. It then invokes the method on that instance's path, converts any WBEMException
 * through getVDPException and throws when no return code comes back. The uint32 return code
 * reaches the caller as an int.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.common.vcmessages.CommonStatMessages;

import java.util.Collection;

import javax.cim.CIMArgument;
import javax.cim.CIMClass;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMProperty;
import javax.cim.CIMQualifier;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;
import javax.wbem.client.WBEMClient;

public class CimAvamarProxy extends CimBase {

	public CimAvamarProxy(){
		CimObjectName = "AVAMAR_Proxy";
	}

	/**
	 * Returns the provider's Register return code. The registerlog value seeds the single
	 * RegisterLog output argument, but that array stays local, so its output is not handed back.
	 */
	public int register(WBEMClient client, String mcsHost, String mcsDomain, String registerlog) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[3];
		CIMArgument<?>[] outArgs = new CIMArgument[1];
		inArgs[0] = new CIMArgument<String>("McsAddress", CIMDataType.STRING_T, mcsHost );
		inArgs[1] = new CIMArgument<String>("McsDomain", CIMDataType.STRING_T, mcsDomain );
		inArgs[2] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "" );
		outArgs[0] = new CIMArgument<String>("RegisterLog", CIMDataType.STRING_T, registerlog );
		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			// Each instance is fetched, but only the last one fetched is kept and used as the
			// target.
			for(String path : paths){
				inst = getInstance(client, path);
			}
		}
		if(inst == null){
			// A CIM_ERR_NOT_FOUND carrying the class name is built here, so the no-instance case
			// goes through the same exception conversion as real WBEM failures.
			throw getVDPException("register", new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, CimObjectName));
		}
		Object rc = null;
		try{
			rc = client.invokeMethod(inst.getObjectPath(), "Register", inArgs, outArgs);
		}catch(WBEMException e){
			throw getVDPException("register",e);
		}
		// A null return code is reported as its own error rather than read as success.
		if(rc == null){
			throw new VDPException(CommonStatMessages.cimNoReturnCode,"register");
		}
		return ((UnsignedInteger32)rc).intValue();
	}

	/**
	 * Returns true for any nonzero Registered value. Returns false when the value is 0, when the
	 * property is absent, or when enumeration yields no instance.
	 */
	public boolean isRegister(WBEMClient client) throws VDPException{

		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			// Uses the same last-instance rule as the invoking methods; a null enumeration skips
			// straight to false.
			for(String path : paths){
				inst = getInstance(client, path);
			}
			if(inst == null){
				return false;
			}
			CIMProperty<?>[] values = inst.getProperties();	
			for(CIMProperty<?> value : values){
				if (value.getName().equalsIgnoreCase("Registered")){
					// The Registered value is read as a uint32; e.g. 1 or 5 both give true.
					if((((UnsignedInteger32)value.getValue()).intValue()) == 0){
						return false;
					}else{
						return true;
					}
				}
			}
		}
		return false;
	}

	public int changePassword(WBEMClient client, String user, byte[] pswd) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[3];
		inArgs[0] = new CIMArgument<String>("User", CIMDataType.STRING_T, user );
		// The password bytes become a String using the platform default charset before being sent
		// as a CIM string argument.
		inArgs[1] = new CIMArgument<String>("Password", CIMDataType.STRING_T, new String(pswd) );
		inArgs[2] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "" );
		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			for(String path : paths){
				inst = getInstance(client, path);
			}
		}
		if(inst == null){
			throw getVDPException("changePassword", new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, CimObjectName));
		}
		Object rc = null;
		try{
			rc = client.invokeMethod(inst.getObjectPath(), "ChangePassword", inArgs, null);
		}catch(WBEMException e){
			throw getVDPException("changePassword",e);
		}
		if(rc == null){
			throw new VDPException(CommonStatMessages.cimNoReturnCode,"changePassword");
		}
		return ((UnsignedInteger32)rc).intValue();
	}

	/**
	 * Reset takes only the Reserved argument and returns the provider's code.
	 */
	public int reset(WBEMClient client) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[1];
		inArgs[0] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "" );
		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			for(String path : paths){
				inst = getInstance(client, path);
			}
		}
		if(inst == null){
			throw getVDPException("reset", new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, CimObjectName));
		}
		Object rc = null;
		try{
			rc = client.invokeMethod(inst.getObjectPath(), "Reset", inArgs, null);
		}catch(WBEMException e){
			throw getVDPException("reset",e);
		}
		if(rc == null){
			throw new VDPException(CommonStatMessages.cimNoReturnCode,"reset");
		}
		return ((UnsignedInteger32)rc).intValue();
	}


	public int enableDebugLogging(WBEMClient client,long bitMask) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[2];
		// The long mask is wrapped as a CIM uint32, so it must lie between 0 and 4294967295; the
		// UnsignedInteger32 constructor rejects values outside that range.
		inArgs[0] = new CIMArgument<UnsignedInteger32>("Bitmask", CIMDataType.UINT32_T, new UnsignedInteger32(bitMask) );
		inArgs[1] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "" );
		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			for(String path : paths){
				inst = getInstance(client, path);
			}
		}
		if(inst == null){
			throw getVDPException("enableDebugLogging", new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, CimObjectName));
		}
		Object rc=null;
		try{
			rc = client.invokeMethod(inst.getObjectPath(), "EnableDebugLogging", inArgs, null);
		}catch(WBEMException e){
			throw getVDPException("enableDebugLogging",e);
		}
		if(rc == null){
			throw new VDPException(CommonStatMessages.cimNoReturnCode,"enableDebugLogging");
		}
		return ((UnsignedInteger32)rc).intValue();
	}

	/**
	 * Mirrors enableDebugLogging with the same Bitmask and Reserved arguments, but invokes
	 * DisableDebugLogging.
	 */
	public int disableDebugLogging(WBEMClient client, long bitMask) throws VDPException{
		CIMArgument<?>[] inArgs = new CIMArgument[2];
		inArgs[0] = new CIMArgument<UnsignedInteger32>("Bitmask", CIMDataType.UINT32_T, new UnsignedInteger32(bitMask) );
		inArgs[1] = new CIMArgument<String>("Reserved", CIMDataType.STRING_T, "" );
		Collection<String> paths = getEnumInstanceNames(client);
		CIMInstance inst = null;
		if(paths != null){
			for(String path : paths){
				inst = getInstance(client, path);
			}
		}
		if(inst == null){
			throw getVDPException("disableDebugLogging", new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, CimObjectName));
		}
		Object rc=null;
		try{
			rc = client.invokeMethod(inst.getObjectPath(), "DisableDebugLogging", inArgs, null);
		}catch(WBEMException e){
			throw getVDPException("disableDebugLogging",e);
		}
		if(rc == null){
			throw new VDPException(CommonStatMessages.cimNoReturnCode,"disableDebugLogging");
		}
		return ((UnsignedInteger32)rc).intValue();
	}

	/**
	 * The version comes from the Version qualifier on the class definition, not from an instance;
	 * null is returned when getClass yields no class.
	 */
	public String getVersion(WBEMClient client) throws VDPException{
		
		CIMClass klz = getClass(client);    		
		
		if( null != klz ){
			CIMQualifier<?> qual = klz.getQualifier("Version");
			return (String)qual.getValue();
		}

		return null;
	}
	
}
