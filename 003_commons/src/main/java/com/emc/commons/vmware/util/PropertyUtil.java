/*
 * Reads the properties of one vSphere managed object through the service instance's property
 * collector and returns them as a map from property name to value. Both public overloads build the
 * same single-object filter with PropertyFilterUtil, one from a raw reference and one from an
 * entity's reference, and then pass it to a shared private method that runs the retrieval and
 * flattens the result. The class keeps no state and cannot be instantiated.
 */
package com.emc.commons.vmware.util;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ServiceInstance;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class PropertyUtil {
    
    public static Map<String,Object> listDynamicProperties(ServiceInstance si, ManagedObjectReference mor) throws RemoteException {
        
        // Both overloads start at the given object itself, with no traversal, so only that
        // object's properties are read.
        PropertyFilterSpec[] pfss = PropertyFilterUtil.createPropertyFilterSpecs(
                PropertyFilterUtil.createPropertyFilterSpec(
                        PropertyFilterUtil.createObjectSpecs(
                                PropertyFilterUtil.createObjectSpec(mor, Boolean.FALSE, new SelectionSpec[0])
                        ),
                        PropertyFilterUtil.createPropertySpecs(
                                PropertyFilterUtil.createPropertySpec(mor)
                        )
                )
        );
                
        return retrieveResults(si,pfss);
    }
    
    /**
     * Builds the same filter as the reference overload, using entity.getMOR() for both the object
     * spec and the property spec, so the entity must not be null.
     */
    public static Map<String,Object> listDynamicProperties(ServiceInstance si, ManagedEntity entity) throws RemoteException {

        PropertyFilterSpec[] pfss = PropertyFilterUtil.createPropertyFilterSpecs(
                PropertyFilterUtil.createPropertyFilterSpec(
                        PropertyFilterUtil.createObjectSpecs(
                                PropertyFilterUtil.createObjectSpec(entity.getMOR(), Boolean.FALSE, new SelectionSpec[0])
                        ),
                        PropertyFilterUtil.createPropertySpecs(
                                PropertyFilterUtil.createPropertySpec(entity.getMOR())
                        )
                )
        );

        return retrieveResults(si,pfss);
    }
    
    /**
     * Runs one retrievePropertiesEx call with default options and copies each property of each
     * returned object into a new HashMap. A null result, null contents, empty property sets and
     * null properties are skipped, so the caller always gets a map, possibly empty, and never
     * null. If two properties share a name, the one met later overwrites the earlier.
     */
    private static Map<String,Object> retrieveResults(ServiceInstance si, PropertyFilterSpec[] pfss) throws RemoteException {
        
        Map<String,Object> properties = new HashMap<String,Object>();
        
        RetrieveResult retrieveResults = si.getPropertyCollector().retrievePropertiesEx(pfss, new RetrieveOptions());
        if ( ( retrieveResults != null ) && ( retrieveResults.getObjects() != null ) && ( retrieveResults.getObjects().length > 0 ) ) {
            for ( ObjectContent objectContent : retrieveResults.getObjects() ) {
                if ( objectContent == null ) continue;
                DynamicProperty[] props = objectContent.getPropSet();
                if ( ( props == null ) || ( props.length == 0 ) ) continue;
                for ( DynamicProperty prop : props ) { 
                    if ( prop == null ) continue;
                    properties.put( prop.getName() , prop.getVal() );
                }
            }
        }
        return properties;
    }
    
    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private PropertyUtil() {}
    
}
