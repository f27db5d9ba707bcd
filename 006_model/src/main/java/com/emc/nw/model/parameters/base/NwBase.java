package com.emc.nw.model.parameters.base;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base of the input and output parameters of the appliance's backup-server REST calls.
 */
@XmlRootElement
public class NwBase
{
}
