package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The appliance's own storage as destination.
 */
@XmlRootElement
public class GsanBackupDestination extends BackupDestination
{
}
