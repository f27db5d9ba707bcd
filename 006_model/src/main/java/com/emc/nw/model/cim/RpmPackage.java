/*
 * Stores the name, version and CIM object path of one RPM package as a JAXB root element; values
 * go in and come out unchanged.
 */
package com.emc.nw.model.cim;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RpmPackage {
    private String packageName ;
    private String packageVersion ;
    private String cimObjectPath ;

    public RpmPackage() {
    }

    public String getName() {
        return packageName ;
    }

    public String getVersion() {
        return packageVersion ;
    }

    public String getCimObjectPath() {
        return cimObjectPath ;
    }

    public void setName(String name){
        packageName = name ;
    }

    public void setVersion(String version){
        packageVersion = version ;
    }

    public void setCimObjectPath(String cim_path) {
        cimObjectPath = cim_path ;
    }

    public String toString () {
        // Only name and version are printed, and the CIM object path is left out; unset values
        // show as null.
        return new StringBuilder( "RpmPackage [ " ).append( "name=" ).append( getName()).append( ", " )
        .append("version=").append(getVersion()).append(" ]").toString() ;
    }

}
