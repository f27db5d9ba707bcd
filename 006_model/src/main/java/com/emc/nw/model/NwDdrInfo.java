package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Named by its callers as a type only; none of them uses a member of it.
 */
@XmlRootElement
public class NwDdrInfo
{
}
