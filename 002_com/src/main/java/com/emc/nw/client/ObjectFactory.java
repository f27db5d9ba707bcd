package com.emc.nw.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the types bound in com.emc.nw.client (urn:quariren). The types this service shares
 * with the quariren package (VbaInfo, VCenterClientRef, the save set clones and volumes) come from
 * quariren.ObjectFactory.
 */
@XmlRegistry
public class ObjectFactory
{

    public ObjectFactory()
    {
    }

    public Attr createAttr()
    {
        return new Attr();
    }

    public FilterAttrIn createFilterAttrIn()
    {
        return new FilterAttrIn();
    }

    public SaveSet createSaveSet()
    {
        return new SaveSet();
    }

    public PolicyClientResult createPolicyClientResult()
    {
        return new PolicyClientResult();
    }

    public PolicyInfo createPolicyInfo()
    {
        return new PolicyInfo();
    }

    public VbaNodeInfo createVbaNodeInfo()
    {
        return new VbaNodeInfo();
    }

    public VmInfo createVmInfo()
    {
        return new VmInfo();
    }

    public VmInfoArray createVmInfoArray()
    {
        return new VmInfoArray();
    }

}
