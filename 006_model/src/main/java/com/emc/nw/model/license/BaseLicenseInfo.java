package com.emc.nw.model.license;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BaseLicenseInfo
{
}
