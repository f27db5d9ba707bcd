package com.emc.commons.vmware.listener.event;

import com.emc.commons.vmware.listener.i18n.VMwareHelperEventResource;

/**
 * Immutable event carrying a message key, optional format arguments, type, severity and creation
 * time.
 */
public class VMwareHelperEvent {
  
  private final String messageResource;
  private final Object[] messageArgs;
  private final VMwareEventType type;
  private final VMwareSeverityType severity;
  /**
   * Set when the event is constructed, not when it is delivered or read.
   */
  private final long time = System.currentTimeMillis();
  
  /**
   * Instantiates a new event.
   * 
   * @param messageResource
   *          the messageResource of the event
   * @param severity the severity of the event
   * @param type the type of the event
   */
  public VMwareHelperEvent(String messageResource, VMwareSeverityType severity, VMwareEventType type) {
    this(messageResource, null, severity, type);
  }

  /**
   * Instantiates a new event.
   *
   * @param messageResource the messageResource of the event
   * @param messageArgs the message arguments of the event
   * @param severity the severity of the event
   * @param type the type of the event
   */
  public VMwareHelperEvent(String messageResource, Object[] messageArgs, VMwareSeverityType severity, VMwareEventType type) {
    this.messageResource = messageResource;
    // The array is copied, so a caller changing its own array later does not change the message.
    // The elements themselves are shared.
    this.messageArgs = messageArgs == null ? null : messageArgs.clone();
    this.severity = severity;
    this.type = type;
  }

  /**
   * Gets the messageResource.
   * 
   * @return the message of the event
   */
  public String getMessage() {

    // If there are no message args supplied, just return the message
    // resource.
    if (this.messageArgs == null) {
      // With no arguments, the text is returned unformatted, so a '%' in it is left as is.
      return VMwareHelperEventResource.getString(this.messageResource);
    }

    // Any non-null array, even an empty one, goes through String.format. A bad format specifier in
    // the resource text throws here.
    return String.format(VMwareHelperEventResource.getString(this.messageResource), this.messageArgs);
  }

  /**
   * Gets the time when the event occurred.
   * 
   * @return the time when the event occurred
   */
  public long getOccurredTime() {
    return this.time;
  }

  /**
   * Retrieve the type of event.
   * 
   * @return the event type
   */
  public VMwareEventType getType() {
    return type;
  }
  
  /**
   * Retrieve the event type severity.
   * 
   * @return the event severity
   */
  public VMwareSeverityType getSeverity() {
    return severity;
  }
  
}
