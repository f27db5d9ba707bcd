/*
 * Holds the shared state of an event: its source object, post time, severity and type. Each value
 * is read and written through the paired accessors that IDDMMEvent declares, and concrete event
 * classes extend this base.
 */
package com.emc.commons.dd.mm.event;

import com.emc.commons.dd.mm.event.type.DDMMEventSeverity;
import com.emc.commons.dd.mm.event.type.DDMMEventType;

import java.util.Date;

public abstract class DDMMEvent implements IDDMMEvent {

    private Object source;

    private Date postTime;

    private DDMMEventSeverity severity;

    private DDMMEventType type;

    protected DDMMEvent() {
        // The post time is set to the moment of construction, and postTime(Date) can overwrite it
        // later; severity, type and source stay null until they are set.
        postTime(new Date());
    }

    /**
     * @return DDMMEventType
     */
    @Override
    public DDMMEventType type() {
        return type;
    }

    /**
     * @param type DDMMEventType
     */
    @Override
    public void type(final DDMMEventType type) {
        this.type = type;
    }

    /**
     * @return Object
     */
    @Override
    public Object object() {
        return source;
    }

    /**
     * @param object Object
     */
    @Override
    public void object(final Object object) {
        this.source = object;
    }

    /**
     * @return Date
     */
    @Override
    public Date postTime() {
        return postTime;
    }

    /**
     * @param posted Date
     */
    @Override
    public void postTime(final Date posted) {
        this.postTime = posted;
    }

    /**
     * @return DDMMEventSeverity
     */
    @Override
    public DDMMEventSeverity severity() {
        return severity;
    }

    /**
     * @param severity DDMMEventSeverity
     */
    @Override
    public void severity(final DDMMEventSeverity severity) {
        this.severity = severity;
    }
}
