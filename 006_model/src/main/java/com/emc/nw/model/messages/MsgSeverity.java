/*
 * Severity levels for status messages, serialized by their constant names.
 */
package com.emc.nw.model.messages;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum MsgSeverity
{
    Info, Warning, Error, Fatal
}
