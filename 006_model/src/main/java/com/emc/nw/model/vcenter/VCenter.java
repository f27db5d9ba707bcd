package com.emc.nw.model.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A vCenter with the root of its inventory tree.
 */
@XmlRootElement
public class VCenter
{
    private Root root;

    public Root getRoot()
    {
        return root;
    }

    public void setRoot(Root root)
    {
        this.root = root;
    }
}
