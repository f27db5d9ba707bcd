package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A job that verifies backups by restoring them.
 */
@XmlRootElement
public class BackupVerificationJob extends JobBaseObject
{
}
