/*
 * File entry of a browse tree, with the same fields as BrowseBase, and the base type of
 * BrowseDisk.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BrowseFile extends BrowseBase
{
    public BrowseFile()
    {
    }

    public BrowseFile(String name, String path, String parentPath)
    {
        super(name, path, parentPath);
    }
}
