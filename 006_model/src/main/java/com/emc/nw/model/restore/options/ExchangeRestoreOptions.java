/*
 * Adds a single string, locationPath, to the options it inherits from RestoreOptions; it stays
 * null until set.
 */
package com.emc.nw.model.restore.options;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ExchangeRestoreOptions extends RestoreOptions
{
    private String locationPath;

    public String getLocationPath()
    {
        return locationPath;
    }

    public void setLocationPath(String locationPath)
    {
        this.locationPath = locationPath;
    }
}
