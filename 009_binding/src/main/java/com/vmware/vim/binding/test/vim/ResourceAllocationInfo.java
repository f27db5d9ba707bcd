/*
 * Base data object for a resource allocation, carrying reservation, expandable flag, limit, shares
 * and overhead limit; StorageIOAllocationInfo and NetworkBandwidthAllocationInfo extend it. Every
 * property is marked optional and uses a boxed or object type, so null can stand for an unset
 * value.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("ResourceAllocationInfo")
@data @propertyOrder( { "reservation",
 "expandableReservation",
 "limit",
 "shares",
 "overheadLimit"
} )
public interface ResourceAllocationInfo
        extends DynamicData
{
    @versionClass(version1.class) @optional
    Long getReservation ();

    @versionClass(version1.class) @optional
    void setReservation (Long reservation);

    // The deprecated isExpandableReservation and getExpandableReservation both read the
    // expandableReservation property; only the get form matches the setter's name.
    @Deprecated
    @versionClass(version1.class) @optional
    Boolean isExpandableReservation ();

    @versionClass(version1.class) @optional
    Boolean getExpandableReservation ();

    @versionClass(version1.class) @optional
    void setExpandableReservation (Boolean expandableReservation);

    @versionClass(version1.class) @optional
    Long getLimit ();

    @versionClass(version1.class) @optional
    void setLimit (Long limit);

    @versionClass(version1.class) @optional
    SharesInfo getShares ();

    @versionClass(version1.class) @optional
    void setShares (SharesInfo shares);

    // overheadLimit is the only property here tagged version2 rather than version1.
    @versionClass(version2.class) @optional
    Long getOverheadLimit ();

    @versionClass(version2.class) @optional
    void setOverheadLimit (Long overheadLimit);
}
