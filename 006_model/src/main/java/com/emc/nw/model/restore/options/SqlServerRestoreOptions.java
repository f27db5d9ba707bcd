package com.emc.nw.model.restore.options;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SqlServerRestoreOptions extends RestoreOptions
{
}
