package com.emc.nw.model.backupagent;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupAgentInfo
{
}
