package com.emc.commons.vmware.util;

import com.emc.commons.reflection.ReflectionUtil;
import com.emc.commons.vmware.property.mor.VM_MOR_PROPERTY;
import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.OptionValue;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;
import com.vmware.vim25.mo.util.PropertyCollectorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static lookups of managed object references, either through a property collector query over the
 * whole inventory or by enumerating VMs.
 */
public class MoRefUtil
{
    /*************************************************************
     * 
     * Initialization Block
     * 
     *************************************************************/

    private static final Logger logger = LoggerFactory.getLogger( MoRefUtil.class );

    /**
     * Prefix of the vim25 array wrapper class names. For "ArrayOfOptionValue", stripping the 7
     * characters leaves the element type "OptionValue".
     */
    private static final String ARRAYOF = "ArrayOf";
    private static final int ARRAYOF_LEN = ARRAYOF.length();
    private static final String GETTER = "get";

    /*************************************************************
     * 
     * Public Methods
     * 
     *************************************************************/

    /**
     * Gets all of the Vsphere Objects that contain the property and value. The value is matched using contains when
     * specified.
     */
    public static List<ManagedObjectReference> getAllMorefsByProperty( ServiceInstance si, ManagedEntityType type,
            String property, String value ) throws RemoteException
    {
        // An empty list comes back when the service instance or its root folder is unavailable.
        List<ManagedObjectReference> all = new ArrayList<ManagedObjectReference>();

        // Make sure we have an instance we can use
        if ( si != null && si.getServiceContent() != null && si.getServiceContent().getRootFolder() != null )
        {
            // Requests only the one named property, and only for objects of the given entity type.
            PropertySpec pSpec = new PropertySpec();
            pSpec.setAll( false );
            pSpec.setType( type.entity() );
            pSpec.setPathSet( new String[]
            { property } );

            ObjectSpec oSpec = new ObjectSpec();
            oSpec.setObj( si.getServiceContent().getRootFolder() );
            // The full traversal from the root folder reaches every object of the type in the
            // inventory.
            oSpec.setSelectSet( PropertyCollectorUtil.buildFullTraversal() );

            PropertyFilterSpec[] pfss = new PropertyFilterSpec[1];
            pfss[0] = new PropertyFilterSpec();
            pfss[0].setObjectSet( new ObjectSpec[]
            { oSpec } );
            pfss[0].setPropSet( new PropertySpec[]
            { pSpec } );

            RetrieveResult retrieveResults = retrieveAllPages( si, pfss );

            if ( retrieveResults != null && retrieveResults.getObjects() != null
                    && retrieveResults.getObjects().length > 0 )
            {
                for ( ObjectContent objectContent : retrieveResults.getObjects() )
                {
                    if ( objectContent != null )
                    {
                        DynamicProperty[] props = objectContent.getPropSet();
                        if ( props != null && props.length > 0 )
                        {
                            for ( DynamicProperty prop : props )
                            {

                                // With a null property nothing is ever added, so the list stays
                                // empty.
                                if ( property != null )
                                {
                                    boolean propertyMatched = StringUtils.equals( prop.getName(), property );
                                    // A null value matches any value. Otherwise the match is a
                                    // case-insensitive substring of the value's string form, so
                                    // "prod" matches "Prod-01". A null property value never
                                    // matches.
                                    boolean valueMatched = ( value == null )
                                            || StringUtils.containsIgnoreCase(
                                                    ObjectUtils.toString( prop.getVal(), (String) null ), value );

                                    if ( propertyMatched && valueMatched )
                                    {
                                        all.add( objectContent.getObj() );
                                        // The break adds each object at most once, even if several
                                        // properties match.
                                        break;
                                    }

                                }
                            } // end for property

                        }
                    }
                } // end for objectcontent
            }
            else
            {
                // Also logged when the query returns no objects at all.
                logger.warn( "The specified property {} was not found.", property );
            }
        }

        return all;
    }

    /**
     * Gets all of the Vsphere Objects that contained the extra config property. The setting and objects are found by
     * searching over all the findable VM's and then enumerating the extra config properties.
     * 
     * @param si - Service Instance where the search is to be run.
     * @param extraConfigName - String containing the name of the extra config parameter to be located.
     * @return - List<ManagedObjectReference> containing the found references.
     * @throws RemoteException
     */
    public static List<ManagedObjectReference> getAllMorefsByExtraConfig( ServiceInstance si, String extraConfigName )
            throws RemoteException
    {
        // Defaults to enumerating the VMs instead of the property collector query.
        return getAllMorefsByExtraConfig( si, extraConfigName, false );

    }

    /**
     * Gets all of the Vsphere Objects that contained the extra config property. The setting and objects are found by
     * searching over all the findable VM's and then enumerating the extra config properties. Optionally uses a
     * property collector query with a {@link PropertySpec} to find the attributes.
     * 
     * @param si - Service Instance where the search is to be run.
     * @param extraConfigName - String containing the name of the extra config parameter to be located.
     * @param usePropertySpec - Should use a PropertySpec query instead of enumerating all the VM's.
     * @return - List<ManagedObjectReference> containing the found references.
     * @throws RemoteException
     */
    public static List<ManagedObjectReference> getAllMorefsByExtraConfig( ServiceInstance si, String extraConfigName,
            boolean usePropertySpec ) throws RemoteException
    {
        if ( usePropertySpec )
        {
            return extraConfigByPropertySpec( si, extraConfigName );
        }

        return extraConfig( si, extraConfigName );
    }

    /**
     * Enumerates through all VM's looking for a given extra config option and values. All the results are added to a
     * returned list.
     * 
     * @param si - ServiceInstance for the connection to Vsphere.
     * @param extraConfigName - Extra Config attribute to search for.
     * @return List<ManagedObjectReference> - ManagedObjectReference to contain all the extra config properties.
     * @throws RemoteException
     */
    private static List<ManagedObjectReference> extraConfig( ServiceInstance si, String extraConfigName )
            throws RemoteException
    {
        // A null name or an unusable service instance yields an empty list.
        List<ManagedObjectReference> all = new ArrayList<ManagedObjectReference>();

        // Make sure we have an instance we can use
        if ( si != null && si.getServiceContent() != null && si.getServiceContent().getRootFolder() != null
                && extraConfigName != null )
        {
            // Get all the VM's
            List<VirtualMachine> vms = VMUtil.getVMAll( si );
            logger.trace( "# of VMs FOUND: " + vms.size() );

            for ( VirtualMachine vm : vms )
            {
                if ( vm != null && vm.getConfig() != null && vm.getConfig().getExtraConfig() != null )
                {
                    OptionValue[] values = vm.getConfig().getExtraConfig();
                    if ( values.length > 0 )
                    {
                        // Enumerate through all the extra config values and collect the VM for each match
                        for ( OptionValue value : values )
                        {
                            // The key must equal the name, ignoring case. A VM is added once for
                            // every matching key.
                            if ( value.getKey().equalsIgnoreCase( extraConfigName ) )
                            {
                                logger.trace( "EXTERNAL PROXY FOUND: " + vm.getName() );
                                all.add( vm.getMOR() );
                            }
                        }
                    }
                }
            }
        }

        return all;
    }

    /**
     * Searches across the VM's and extra config settings to try and locate a given named extra config value. This is
     * leveraging the fact that a class property is being searched within vSphere instead of all the available
     * attributes on an object.
     * 
     * @param si - ServiceInstance to contain the connection to Vsphere.
     * @param extraConfigName - ExtraConfig attribute to be searched for.
     * @return List<ManagedObjectReference> - Contains all the placeholders for the found references.
     * @throws RemoteException
     */
    private static List<ManagedObjectReference> extraConfigByPropertySpec( ServiceInstance si, String extraConfigName )
            throws RemoteException

    {
        List<ManagedObjectReference> all = new ArrayList<ManagedObjectReference>();

        // Make sure we have an instance we can use
        if ( si != null && si.getServiceContent() != null && si.getServiceContent().getRootFolder() != null
                && extraConfigName != null )
        {
            PropertySpec pSpec = new PropertySpec();
            pSpec.setAll( false );
            pSpec.setType( ManagedEntityType.VIRTUAL_MACHINE.entity() );
            // Appending "" turns whatever getProperty returns into a String path.
            pSpec.setPathSet( new String[]
            { VM_MOR_PROPERTY.config_extraConfig.getProperty() + "" } );

            ObjectSpec oSpec = new ObjectSpec();
            oSpec.setObj( si.getServiceContent().getRootFolder() );
            oSpec.setSelectSet( PropertyCollectorUtil.buildFullTraversal() );

            PropertyFilterSpec[] pfss = new PropertyFilterSpec[1];
            pfss[0] = new PropertyFilterSpec();
            pfss[0].setObjectSet( new ObjectSpec[]
            { oSpec } );
            pfss[0].setPropSet( new PropertySpec[]
            { pSpec } );

            RetrieveResult retrieveResults = retrieveAllPages( si, pfss );

            if ( retrieveResults != null && retrieveResults.getObjects() != null
                    && retrieveResults.getObjects().length > 0 )
            {
                for ( ObjectContent objectContent : retrieveResults.getObjects() )
                {
                    if ( objectContent != null )
                    {
                        DynamicProperty[] props = objectContent.getPropSet();
                        if ( props != null && props.length > 0 )
                        {
                            for ( DynamicProperty prop : props )
                            {
                                Object object = prop.getVal();

                                // The extra config arrives as an ArrayOf wrapper object. Its
                                // element getter is derived from the class name, and values of any
                                // other type are only logged.
                                String extraConfigClassName = object.getClass().getSimpleName();
                                if ( extraConfigClassName.startsWith( ARRAYOF ) )
                                {
                                    // For "ArrayOfOptionValue" this gives "OptionValue". The
                                    // getter tried first is "getOptionValue", and the fallback is
                                    // "get_optionvalue".
                                    String methodName = extraConfigClassName
                                            .substring( extraConfigClassName.indexOf( ARRAYOF ) + ARRAYOF_LEN,
                                                    extraConfigClassName.length() );
                                    final String getter = GETTER + methodName;
                                    // Try the Camel Case
                                    if ( ReflectionUtil.methodExists( object, getter, null ) )
                                    {
                                        methodName = GETTER + methodName;
                                    }
                                    else
                                    {
                                        methodName = GETTER + "_" + methodName.toLowerCase();
                                    }

                                    try
                                    {
                                        // getDeclaredMethod sees only methods declared on the
                                        // wrapper class itself, not inherited ones.
                                        Method getMorMethod = object.getClass().getDeclaredMethod( methodName,
                                                (Class[]) null );
                                        Object[] objectArray = (Object[]) getMorMethod.invoke( object,
                                                (Object[]) null );

                                        if ( objectArray != null && objectArray.length > 0 )
                                        {
                                            // Only the first element's type is checked before the
                                            // whole array is cast to OptionValue[].
                                            if ( objectArray[0] instanceof OptionValue )
                                            {
                                                OptionValue[] array = (OptionValue[]) objectArray;
                                                for ( OptionValue single : array )
                                                {
                                                    // The match is a case-insensitive substring, unlike
                                                    // the exact key match in extraConfig. A VM is added
                                                    // once for every matching key, so it can appear
                                                    // several times.
                                                    boolean matched = StringUtils.containsIgnoreCase( single.getKey(),
                                                            extraConfigName );
                                                    if ( matched )
                                                    {
                                                        all.add( objectContent.getObj() );
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    catch ( NoSuchMethodException | IllegalAccessException
                                            | InvocationTargetException e )
                                    {
                                        // Reflection failures are logged, and the scan goes on
                                        // with the next property.
                                        logger.error( "Encountered an error searching for '{}'.", extraConfigName, e );
                                    }
                                }
                                else
                                {
                                    logger.warn( "extraConfig value is unhandled type of '{}'", extraConfigClassName );
                                }

                            } // end for

                        } // end if

                    } // end if
                } // end for
            }
            else
            {
                logger.warn( "The specified extra configuration option '{}' was not found.", extraConfigName );
            }
        } // end if
        else
        {
            // Logged both for a null name and for an unusable service instance.
            logger.warn( "The extra configuration option was null." );
        }

        return all;
    }

    /*************************************************************
     * 
     * Private Methods
     * 
     *************************************************************/

    /**
     * Runs the property collector query and gathers the objects of every returned page into one result.
     */
    private static RetrieveResult retrieveAllPages( ServiceInstance si, PropertyFilterSpec[] pfss )
            throws RemoteException
    {
        List<ObjectContent> objects = new ArrayList<ObjectContent>();
        RetrieveResult page = si.getPropertyCollector().retrievePropertiesEx( pfss, new RetrieveOptions() );
        while ( page != null )
        {
            if ( page.getObjects() != null )
            {
                for ( ObjectContent oc : page.getObjects() )
                {
                    objects.add( oc );
                }
            }
            page = page.getToken() == null ? null
                    : si.getPropertyCollector().continueRetrievePropertiesEx( page.getToken() );
        }
        RetrieveResult result = new RetrieveResult();
        result.setObjects( objects.toArray( new ObjectContent[objects.size()] ) );
        return result;
    }

    /**
     * Not instantiable; this util class only has static methods.
     */
    private MoRefUtil()
    {
    }
}
