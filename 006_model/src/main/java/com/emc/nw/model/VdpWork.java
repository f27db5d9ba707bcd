package com.emc.nw.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A unit of appliance work shown in reports, ordered by its event date.
 */
@XmlRootElement
public class VdpWork
{
    private Date eventDate;

    public Date getEventDate()
    {
        return eventDate;
    }

    public void setEventDate(Date eventDate)
    {
        this.eventDate = eventDate;
    }
}
