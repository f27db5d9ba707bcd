/*
 * Holds one alert parsed from alerts command output. The constructor fixes the identifying fields.
 * The name, event id, description, additional information and action stay mutable, so a parser can
 * fill them in later with setters. toString prints every field as a labelled line.
 */
package com.emc.commons.dd.mm.command.alerts;

import com.emc.commons.dd.mm.util.DDMMAlertSeverity;
import com.emc.commons.dd.mm.util.DDMMAlertStatus;

public class Alert {

    /**
     * Together with the other final fields below, set only by the constructor.
     */
    private final int id;
    private final String postTime;
    private final DDMMAlertSeverity severity;
    /**
     * Holds the constructor's eventClassName and is returned by getEventClazz().
     */
    private final String clazz;
    private final String object;
    private final DDMMAlertStatus status;
    private final String message;
    /**
     * This and the following detail fields start null until a setter is called.
     */
    private String name;
    private String eventId;
    private String description;
    private String additionalInfo;
    private String action;

    /**
     * The parameter order differs from the field order; eventClassName goes to clazz and
     * eventObject goes to object.
     */
    public Alert(int id,
            String postTime,
            DDMMAlertSeverity severity,
            String eventClassName,
            String eventObject,
            DDMMAlertStatus status,
            String message) {
        this.clazz = eventClassName;
        this.id = id;
        this.postTime = postTime;
        this.severity = severity;
        this.object = eventObject;
        this.status = status;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEventClazz() {
        return clazz;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getEventObject() {
        return object;
    }

    public String getPostTime() {
        return postTime;
    }

    public DDMMAlertSeverity getSeverity() {
        return severity;
    }

    public DDMMAlertStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Uses the platform separator, so the output differs between Windows and Unix.
        String ls = System.lineSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append("Alert Id                 ").append(getId()).append(ls);
        sb.append("Time                     ").append(getPostTime()).append(ls);
        sb.append("Severity                 ").append(getSeverity()).append(ls);
        sb.append("Class                    ").append(getEventClazz()).append(ls);
        sb.append("Object                   ").append(getEventObject()).append(ls);
        // Status is the only field left out when null; any other unset field prints as "null".
        if (getStatus() != null)
            sb.append("Status                   ").append(getStatus()).append(ls);
        sb.append("Message                  ").append(getMessage()).append(ls);
        sb.append("Additional Information   ").append(getAdditionalInfo()).append(ls);
        sb.append("Event Id                 ").append(getEventId()).append(ls);
        sb.append("Event Name               ").append(getName()).append(ls);
        sb.append("Description              ").append(getDescription()).append(ls);
        sb.append("Action                   ").append(getAction()).append(ls);
        return sb.toString();
    }
}
