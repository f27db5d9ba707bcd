package com.emc.nw.common.vi;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.InvalidProperty;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.TraversalSpec;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.mo.ServiceInstance;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ViPropertyCollectorUtil {

	private static final Log log = LogFactory.getLog(ViPropertyCollectorUtil.class);

	@Autowired
	private ViJavaServiceInstanceProvider viServiceInstanceProvider;

	/**
	 * Wraps the single name in a list and searches from the root folder. The result is a flat list
	 * of the properties of every matching object, with nothing to show which object each came
	 * from. Null entries are dropped.
	 */
	public List<DynamicProperty> retrieveProperties(String objectType, String propertyName, boolean isRecursive) throws RuntimeFault,
			RemoteException {
		List<String> propertyNames = new ArrayList<String>();
		propertyNames.add(propertyName);

		List<ObjectContent> objectContentResults = retrieveProperties(objectType, propertyNames, getServiceInstance().getServiceContent()
				.getRootFolder(), isRecursive);
		List<DynamicProperty> dynamicProperties = getDynamicProperties(objectContentResults);
		return dynamicProperties;
	}

	public List<Map<String, Object>> retrievePropertiesAsMap(String objectType, List<String> propertyNames, ManagedObjectReference rootObject,
			boolean isRecursive) throws RuntimeFault, RemoteException {

		List<Map<String, Object>> properties = new ArrayList<Map<String, Object>>();

		List<ObjectContent> objectContents = retrieveProperties(objectType, propertyNames, rootObject, isRecursive);

		properties = objectContentToMap(objectContents);

		return properties;
	}

	/**
	 * A null input gives an empty list. One entry is added per object, so an object with no
	 * properties adds a null entry rather than being skipped.
	 */
	private List<Map<String, Object>> objectContentToMap(List<ObjectContent> objectContents) {

		List<Map<String, Object>> objectPropertiesList = new ArrayList<Map<String, Object>>();

		if(objectContents == null) {
			return objectPropertiesList;
		}

		for (ObjectContent objectContent : objectContents) {

			objectPropertiesList.add(getMapForObjectContent(objectContent));
		}

		return objectPropertiesList;
	}

	private Map<String, Object> getMapForObjectContent(ObjectContent objectContent) {
		if (objectContent == null) {
			return null;
		}

		Map<String, Object> propertyMap = new HashMap<String, Object>();
		DynamicProperty[] propertyArray = objectContent.getPropSet();

		if (propertyArray != null && propertyArray.length > 0) {
			for (DynamicProperty property : propertyArray) {
				if (property == null) {
					continue;
				}

				// If two properties share a name, the later value overwrites the earlier one.
				propertyMap.put(property.getName(), property.getVal());
			}
		}

		// An empty map becomes null, so callers must null-check each list entry.
		if (propertyMap.size() > 0)
			return propertyMap;
		else
			return null;
	}

	/*
	 * Retrieves (all) properties in the container view. Filter on a specific MO types and the name of the properties to be fetched, specify
	 * whether or not to fetch the view recursively and specify the root object.
	 * 
	 * @param String - represents the type of the Managed Object whose properties will be fetched Ex: HostSystem.class.getSimpleName() -
	 * virtualMachine.getClass().getSimpleName() - Virtual Machine ContainerView.class.getSimpleName()
	 * 
	 * @param List<String> - represents the properties of the Managed Object that will be fetched
	 * 
	 * @param ManagedObjectReference - represents the root object from which the view will be collected. Ex: To collect the properties of the
	 * children of the root object the ViewManager can be used. To get a reference to a ViewManager - getViewManager() method of the
	 * ServiceContent object can be used.
	 * 
	 * @param boolean - to get a whole container view or not (recursive - true)
	 */
	public List<ObjectContent> retrieveProperties(String objectType, List<String> propertyNames, ManagedObjectReference rootObject,
			boolean isRecursive) throws RuntimeFault, RemoteException {

		// The service instance is fetched from the provider on every call and never cached, so one
		// retrieval asks the provider several times.
		ManagedObjectReference propertyCollector = getServiceInstance().getServiceContent().getPropertyCollector();
		VimPortType vimPortType = getServiceInstance().getServerConnection().getVimService();

		// build container view reference
		ManagedObjectReference containerViewRef = buildContainerViewRef(objectType, rootObject, isRecursive, vimPortType);

		// Starts from the container view and follows its "view" property to reach the objects the
		// view holds.
		TraversalSpec traversalSpec = buildTraversalSpec("traverseEntities", "view", false, "ContainerView");

		ObjectSpec objectSpec = new ObjectSpec();
		objectSpec.setObj(containerViewRef);
		// The container view itself is not reported; only objects reached through the traversal
		// are.
		objectSpec.setSkip(true);
		objectSpec.setSelectSet(new SelectionSpec[] { traversalSpec });

		// Uses the same objectType as the view's filter, so every object reached has the requested
		// paths collected.
		PropertySpec propertySpec = buildPropertySpec(objectType, propertyNames);

		PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec();
		propertyFilterSpec.setObjectSet(new ObjectSpec[] { objectSpec });
		propertyFilterSpec.setPropSet(new PropertySpec[] { propertySpec });

		// Collect the managed objects
		List<ObjectContent> properties;
		try {
			properties = retrieveAllProperties(propertyCollector, vimPortType, propertyFilterSpec);
		} finally {
			vimPortType.destroyView(containerViewRef);
		}
		return properties;
	}

	private List<ObjectContent> retrieveAllProperties(ManagedObjectReference propertyCollector, VimPortType vimPortType, PropertyFilterSpec propertyFilterSpec)
			throws InvalidProperty, RuntimeFault, RemoteException {
		PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
		// Default options leave the page size to the server, so results may come in several pages
		// linked by a token.
		RetrieveOptions retrieveOptions = new RetrieveOptions();
		RetrieveResult results = vimPortType.retrievePropertiesEx(propertyCollector, propertyFilterSpecs, retrieveOptions);

		List<ObjectContent> properties = new ArrayList<ObjectContent>();
		// An exception from the first retrievePropertiesEx call propagates to the caller. A
		// failure while processing or continuing a page is logged and passed on to the caller as
		// a RemoteException.
		while (results != null) {
			try {
				addRetrieveResultsToList(properties, results);

				if (results.getToken() != null) {
					results = vimPortType.continueRetrievePropertiesEx(propertyCollector, results.getToken());
				} else {
					break;
				}
			} catch (Exception e) {
				log.error("Error while continuing to retrieve Properties: " + e.getMessage(), e);
				throw new RemoteException("Error while continuing to retrieve Properties: " + e.getMessage(), e);
			}
		}
		return properties;
	}

	private void addRetrieveResultsToList(List<ObjectContent> properties, RetrieveResult results) {
		ObjectContent[] objectContents = results.getObjects();
		if (objectContents != null) {
			for (ObjectContent objectContent : objectContents) {
				properties.add(objectContent);
			}
		}
	}

	/**
	 * A new container view is created on every call, filtered to the single objectType.
	 */
	private ManagedObjectReference buildContainerViewRef(String objectType, ManagedObjectReference rootObject, boolean isRecursive,
			VimPortType vimPortType) throws RemoteException, RuntimeFault {
		String[] vmList = new String[] { objectType };
		ManagedObjectReference viewMgrRef = getServiceInstance().getServiceContent().getViewManager();

		// With isRecursive true the view also holds matching objects in nested containers below
		// rootObject; with false it holds only direct children.
		ManagedObjectReference containerViewRef = vimPortType.createContainerView(viewMgrRef, rootObject, vmList, isRecursive);
		return containerViewRef;
	}

	/**
	 * propertyNames must not be null, or toArray throws.
	 */
	private PropertySpec buildPropertySpec(String objectType, List<String> propertyNames) {
		PropertySpec propertySpec = new PropertySpec();
		propertySpec.setType(objectType);
		propertySpec.setPathSet(propertyNames.toArray(new String[propertyNames.size()]));
		return propertySpec;
	}

	private TraversalSpec buildTraversalSpec(String traversalSpecName, String traversalPropertyPath, boolean skipPath,
			String objectTypeWithProperty) {
		TraversalSpec traversalSpec = new TraversalSpec();
		traversalSpec.setName(traversalSpecName);
		traversalSpec.setPath(traversalPropertyPath);
		traversalSpec.setSkip(skipPath);
		traversalSpec.setType(objectTypeWithProperty);
		return traversalSpec;
	}

	private ServiceInstance getServiceInstance() {
		return viServiceInstanceProvider.getViJavaServiceInstance();
	}

	/**
	 * A null or empty input gives an empty list.
	 */
	private List<DynamicProperty> getDynamicProperties(List<ObjectContent> objectContents) {
		List<DynamicProperty> dynamicProperties = new ArrayList<DynamicProperty>();
		if (objectContents != null && !objectContents.isEmpty()) {
			for (ObjectContent objectContent : objectContents) {
				addDynamicPropertiesToList(dynamicProperties, objectContent.getPropSet());
			}
		}
		return dynamicProperties;
	}

	private void addDynamicPropertiesToList(List<DynamicProperty> dynamicProperties, DynamicProperty[] properties) {
		if (properties != null && properties.length > 0) {
			for (DynamicProperty property : properties) {
				if (property != null) {
					dynamicProperties.add(property);
				}
			}
		}
	}
}
