package com.emc.nw.model.browse;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BrowseResponse
{
}
