/*
 * A page of JobIndication entries with a count. The fields are bound directly, and unknown JSON
 * properties are skipped.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobIndicationList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobIndicationList
{
    /**
     * Defaults to 0 when missing, since it is a primitive int, and it is not tied to
     * jobIndications.size(). jobIndications stays null when the payload has none.
     */
    protected int count;
    protected List<JobIndication> jobIndications;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<JobIndication> getJobIndications()
    {
        return jobIndications;
    }

    public void setJobIndications(List<JobIndication> jobIndications)
    {
        this.jobIndications = jobIndications;
    }
}
