package com.emc.nw.model.vmexpansion;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DATUsageDatastore
{
}
