package com.emc.nw.model.wrapper;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VCenterHostSystemListWrapper
{
}
