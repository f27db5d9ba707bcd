/*
 * Expresses shares as a numeric count paired with a level from the nested Level enum, with shares
 * first in propertyOrder.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("SharesInfo")
@data @propertyOrder( { "shares",
 "level"
} )
public interface SharesInfo
        extends DynamicData
{
    @versionClass(version1.class)
    int getShares ();

    @versionClass(version1.class)
    void setShares (int shares);

    @versionClass(version1.class)
    SharesInfo.Level getLevel ();

    @versionClass(version1.class)
    void setLevel (SharesInfo.Level level);

    // Level has four constants: low, normal, high and custom. The enum carries its own wsdlName,
    // SharesLevel, which differs from its Java name.
    @versionClass(version1.class)
    @wsdlName("SharesLevel")
    enum Level {
        low,
        normal,
        high,
        custom,
    }
}
