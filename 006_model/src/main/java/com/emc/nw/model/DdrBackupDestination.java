package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A storage appliance (DD) destination.
 */
@XmlRootElement
public class DdrBackupDestination extends BackupDestination
{
}
