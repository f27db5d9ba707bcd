package com.emc.commons.dd.mm.event;

import com.emc.commons.dd.mm.event.type.DDMMEventSeverity;
import com.emc.commons.dd.mm.event.type.DDMMEventType;

import java.util.Date;

/**
 * The base for a DDR event. Events are processed through the
 * {@link DDMMEventRegistry}.
 */
public interface IDDMMEvent {

    /**
     * @return DDMMEventType
     */
    DDMMEventType type();

    /**
     * @param type DDMMEventType
     */
    void type(DDMMEventType type);

    /**
     * @return DDMMEventSeverity
     */
    DDMMEventSeverity severity();

    /**
     * @param severity DDMMEventSeverity
     */
    void severity(DDMMEventSeverity severity);

    /**
     * @return Object
     */
    Object object();

    /**
     * @param object Object
     */
    void object(Object object);

    /**
     * @return Date
     */
    Date postTime();

    /**
     * @param posted Date
     */
    void postTime(Date posted);
}
