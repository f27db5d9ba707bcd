/*
 * Describes a replication job as a JAXB root element. Name, unique id and items come from
 * JobBaseObject. This class adds retention, schedule, filter, options, destination and a
 * replicated-clients flag, each reached through plain getters and setters that do no validation.
 */
package com.emc.nw.model.replication;

import com.emc.nw.model.BackupRetention;
import com.emc.nw.model.JobBaseObject;
import com.emc.nw.model.Schedule;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ReplicationJob extends JobBaseObject {
    private BackupRetention retention;
    private Schedule schedule;
    private ReplicationFilter filter;
    private ReplicationOptions options;
    private ReplicationDestination destination;
    /**
     * As a primitive boolean this is false when never set, while the object fields stay null.
     */
    private boolean replicatedClients;

    public BackupRetention getRetention() {
        return retention;
    }

    public void setRetention(BackupRetention retention) {
        this.retention = retention;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public ReplicationFilter getFilter() {
        return filter;
    }

    public void setFilter(ReplicationFilter filter) {
        this.filter = filter;
    }

    public ReplicationOptions getOptions() {
        return options;
    }

    public void setOptions(ReplicationOptions options) {
        this.options = options;
    }

    public ReplicationDestination getDestination() {
        return destination;
    }

    public void setDestination(ReplicationDestination destination) {
        this.destination = destination;
    }

    public boolean isReplicatedClients() {
        return replicatedClients;
    }

    public void setReplicatedClients(boolean replicatedClients) {
        this.replicatedClients = replicatedClients;
    }

    @Override
    public String toString() {
        // Shows only the name, unique id and item count. A null item list prints as count 0
        // instead of throwing, and this class's own fields are left out.
        return "ReplicationJob [name=" + getName() + ", uniqueId="
                + getUniqueId() + ", items count=" + (getItems() != null ? getItems().size() : 0) +  "]";
    }

}
