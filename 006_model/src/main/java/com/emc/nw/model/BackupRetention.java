/*
 * JAXB-bound retention settings: an expiration type string, an optional fixed date and a list of
 * retention units, held without checks, so nothing here makes the date or units agree with the
 * type.
 */
package com.emc.nw.model;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * How long a job keeps its backups.
 */
@XmlRootElement
public class BackupRetention
{
    private String expirationType;
    /**
     * A mutable Date stored by reference, null when no fixed date is set.
     */
    private Date expirationDate;
    private List<RetentionUnit> units;

    public String getExpirationType()
    {
        return expirationType;
    }

    public void setExpirationType(String expirationType)
    {
        this.expirationType = expirationType;
    }

    public Date getExpirationDate()
    {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public List<RetentionUnit> getUnits()
    {
        return units;
    }

    public void setUnits(List<RetentionUnit> units)
    {
        this.units = units;
    }
}
