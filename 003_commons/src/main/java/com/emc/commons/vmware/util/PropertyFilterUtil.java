package com.emc.commons.vmware.util;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class PropertyFilterUtil.
 */
public class PropertyFilterUtil {

    /**
     * Factory method for {@link PropertyFilterSpec} objects.
     *
     * @return the property filter spec
     */
    public static PropertyFilterSpec createPropertyFilterSpec() {
        return new PropertyFilterSpec();
    }

    /**
     * Factory method for {@link ObjectSpec} objects.
     *
     * @return the object spec
     */
    public static ObjectSpec createObjectSpec() {
        return new ObjectSpec();
    }

    /**
     * Factory method for {@link SelectionSpec} objects.
     * <p>Allows for {@link TraversalSpec} and {@link ObjectSpec} operations</p>
     * @return the selection spec
     */
    public static SelectionSpec createSelectionSpec() {
        return new SelectionSpec();
    }

    /**
     * Factory method for {@link PropertySpec} objects.
     *
     * @return the property spec
     */
    public static PropertySpec createPropertySpec() {
        return new PropertySpec();
    }

    
    /**
     * Creates a {@link PropertySpec} selecting all properties of the moref's type.
     *
     * @param moref the moref
     * @return the property spec
     */
    public static PropertySpec createPropertySpec(ManagedObjectReference moref) {
        PropertySpec pSpec = createPropertySpec();
        // all=true with an empty path set retrieves every property of the moref's type.
        pSpec.setAll(Boolean.TRUE);
        pSpec.setPathSet(new String[]{});
        pSpec.setType(moref.getType());
        return pSpec;
    }

    /**
     * Creates the property spec.
     *
     * @param moref the moref
     * @param pathSet the path set
     * @return the property spec
     */
    public static PropertySpec createPropertySpec(ManagedObjectReference moref, String[] pathSet) {
        PropertySpec pSpec = createPropertySpec();
        // all=false restricts the retrieval to the paths listed in pathSet.
        pSpec.setAll(Boolean.FALSE);
        pSpec.setPathSet(pathSet);
        pSpec.setType(moref.getType());
        return pSpec;

    }

    /**
     * Creates the property spec.
     *
     * @param moref the moref
     * @param pathSet the path set
     * @param all the all
     * @return the property spec
     */
    public static PropertySpec createPropertySpec(ManagedObjectReference moref, String[] pathSet, boolean all) {
        PropertySpec pSpec = createPropertySpec();
        pSpec.setAll(all);
        pSpec.setPathSet(pathSet);
        pSpec.setType(moref.getType());
        return pSpec;
    }

    /**
     * Creates the property specs.
     *
     * @param propertySpecs the property specs
     * @return the property spec[]
     */
    public static PropertySpec[] createPropertySpecs(PropertySpec... propertySpecs) {

        // Null entries are dropped, so the result can be shorter than the input, or empty. A null
        // varargs array throws NullPointerException.
        List<PropertySpec> specs = new ArrayList<>();
        for (PropertySpec propertySpec : propertySpecs) {
            if (propertySpec != null) {
                specs.add(propertySpec);
            }
        }

        return specs.toArray(new PropertySpec[specs.size()]);
    }

    /**
     * Creates the property filter spec.
     *
     * @param objectSpecs the object specs
     * @param propertySpecs the property specs
     * @return the property filter spec
     */
    public static PropertyFilterSpec createPropertyFilterSpec(ObjectSpec[] objectSpecs, PropertySpec[] propertySpecs) {

        PropertyFilterSpec propertyFilterSpec = createPropertyFilterSpec();
        propertyFilterSpec.setPropSet(propertySpecs);
        propertyFilterSpec.setObjectSet(objectSpecs);
        return propertyFilterSpec;
    }

    /**
     * Creates the property filter specs.
     *
     * @param propertyFilterSpec the property filter spec
     * @return the property filter spec[]
     */
    public static PropertyFilterSpec[] createPropertyFilterSpecs(PropertyFilterSpec... propertyFilterSpec) {
        List<PropertyFilterSpec> specs = new ArrayList<>();
        for (PropertyFilterSpec spec : propertyFilterSpec) {
            if (spec != null) {
                specs.add(spec);
            }
        }
        return specs.toArray(new PropertyFilterSpec[specs.size()]);
    }

    /**
     * Creates the object spec.
     *
     * @param moref the moref
     * @param skip the skip
     * @param selectionSpecs the selection specs
     * @return the object spec
     */
    public static ObjectSpec createObjectSpec(ManagedObjectReference moref, boolean skip, SelectionSpec... selectionSpecs) {
        ObjectSpec objectSpec = createObjectSpec();
        objectSpec.setObj(moref);
        objectSpec.setSkip(skip);
        // The selection specs pass through createSelectionSpecs, which drops null and unnamed
        // specs.
        objectSpec.setSelectSet(createSelectionSpecs(selectionSpecs));
        return objectSpec;
    }

    /**
     * Creates the object spec.
     *
     * @param moref the moref
     * @return the object spec
     */
    public static ObjectSpec createObjectSpec(ManagedObjectReference moref) {
        // include the object itself in the results
        final boolean skip = false;
        // A new SelectionSpec has no name, so it is filtered out. The object spec ends up with an
        // empty select set and covers only this object, with no traversal.
        return createObjectSpec(moref, skip, createSelectionSpecs(new SelectionSpec()));
    }

    /**
     * Creates the object specs.
     *
     * @param objectSpecs the object specs
     * @return the object spec[]
     */
    public static ObjectSpec[] createObjectSpecs(ObjectSpec... objectSpecs) {

        List<ObjectSpec> specs = new ArrayList<>();
        for (ObjectSpec objectSpec : objectSpecs) {
            // Specs without a target object are dropped along with null ones.
            if (objectSpec != null && objectSpec.getObj() != null) {
                specs.add(objectSpec);
            }
        }
        return specs.toArray(new ObjectSpec[specs.size()]);
    }

    /**
     * Creates the selection spec.
     *
     * @param name the name
     * @return the selection spec
     */
    public static SelectionSpec createSelectionSpec(String name) {
        SelectionSpec spec = createSelectionSpec();
        spec.setName(name);
        return spec;
    }

    /**
     * Creates the selection specs.
     *
     * @param selectionSpecs the selection specs
     * @return the selection spec[]
     */
    public static SelectionSpec[] createSelectionSpecs(SelectionSpec... selectionSpecs) {

        List<SelectionSpec> specs = new ArrayList<>();
        for (SelectionSpec selectionSpec : selectionSpecs) {
            // Unnamed specs are dropped. This includes a TraversalSpec, which extends
            // SelectionSpec, when it has no name.
            if (selectionSpec != null && selectionSpec.getName() != null) {
                specs.add(selectionSpec);
            }
        }
        return specs.toArray(new SelectionSpec[specs.size()]);
    }

    /**
     * Private constructor; this util class only has static methods.
     */
    private PropertyFilterUtil() {
        super();
    }

}
