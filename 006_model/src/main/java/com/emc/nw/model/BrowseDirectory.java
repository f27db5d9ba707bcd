/*
 * Directory entry of a browse tree; it adds no fields to BrowseBase, only its own JAXB root type.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BrowseDirectory extends BrowseBase
{
    public BrowseDirectory()
    {
    }

    public BrowseDirectory(String name, String path, String parentPath)
    {
        super(name, path, parentPath);
    }
}
