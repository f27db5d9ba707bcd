/*
 * Lists the AVAMAR_RPMVersions instances as RpmPackage models, one per enumerated instance. Name
 * and version come from the instance's properties, and the object path is kept as a string. An
 * empty list comes back when enumeration yields null.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.model.cim.RpmPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.cim.CIMInstance;
import javax.cim.CIMProperty;
import javax.wbem.client.WBEMClient;

public class CimAvamarRpmVersion extends CimBase {

	public CimAvamarRpmVersion(){
		CimObjectName = "AVAMAR_RPMVersions";
	}

	
	public Collection<RpmPackage> getRPMVersions(WBEMClient client) throws VDPException{
		List<RpmPackage> pkgList = new ArrayList<RpmPackage>();
		Collection<String> instancePaths = getEnumInstanceNames(client);
		if(instancePaths != null){
			CIMInstance inst = null;
			for(String cimPath : instancePaths){
				inst = getInstance(client, cimPath);
				CIMProperty<?>[] values = inst.getProperties();				
				// Properties are read by position, not by name: index 0 is taken as the package
				// name and index 1 as its version, so the result depends on the order
				// getProperties returns.
				String pkgName = values[0].getValue().toString();
				
				String pkgVersion = values[1].getValue().toString();
			
				RpmPackage rpmPkg = new RpmPackage();
				rpmPkg.setCimObjectPath(inst.getObjectPath().toString());
				rpmPkg.setName(pkgName);
				rpmPkg.setVersion(pkgVersion);
				
				pkgList.add(rpmPkg);
			}
		}
		
		return pkgList;
	}

}
