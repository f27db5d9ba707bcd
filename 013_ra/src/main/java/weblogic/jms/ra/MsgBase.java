/*
 * Base for the message wrappers: it keeps the wrapper factory and implements the standard JMS
 * Message header and property methods by calling the provider message returned by ra_getRPMessage.
 * Only destinations are translated. Provider destinations are wrapped on the way out and wrapper
 * destinations are unwrapped on the way in, so application code sees wrappers while the provider
 * message stores provider objects. MsgBase declares no interface itself; subclasses such as
 * MapMessageBase add one and supply the provider message.
 */
package weblogic.jms.ra;

import java.util.Enumeration;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Abstract wrapper for a JMS Message.
 *
 */
abstract class MsgBase
{
  ////////////////////////////////////////////////
  // Variables
  ////////////////////////////////////////////////

  final WrapperFactoryBase wrapperFactory;







  ///////////////////////////////////////
  // Message-specific methods
  ///////////////////////////////////////

  static { InitUtils.forceInit(Events.classInitializationComplete); }
  /**
   * Static initialisers run in textual order, so the forceInit block above completes before this
   * shared instance is read; it is passed along whenever destinations are wrapped.
   */
  private static final Events events = Events.getGlobal();


  /**
   * The subclasses shown return a final field that was checked non-null at construction, so every
   * method below reaches the same provider message.
   */
  abstract Message ra_getRPMessage();


  MsgBase(WrapperFactoryBase wrapperFactory) {
	// Checked only when Contract.preconditions is enabled; otherwise a null factory is stored and
	// only shows up when a destination is wrapped.
	if (Contract.preconditions)
	  Contract.assertNotNull(wrapperFactory);
	this.wrapperFactory = wrapperFactory;
  }





  ///////////////////////////////////////
  // Implementation of Message interface.
  ///////////////////////////////////////


  // This defers to the RPMessage in most cases.

    public void acknowledge() throws JMSException {
		// Acknowledges through the provider message, which under JMS rules covers the messages
		// consumed by the provider session.
		ra_getRPMessage().acknowledge();
	}

    public void clearBody() throws JMSException {
		ra_getRPMessage().clearBody();
	}

    public void clearProperties() throws JMSException {
		ra_getRPMessage().clearProperties();
	}

    public boolean getBooleanProperty(String name) throws JMSException {
		return ra_getRPMessage().getBooleanProperty(name);
	}

    public byte getByteProperty(String name) throws JMSException {
		return ra_getRPMessage().getByteProperty(name);
	}

    public double getDoubleProperty(String name) throws JMSException {
		return ra_getRPMessage().getDoubleProperty(name);
	}


    public float getFloatProperty(String name) throws JMSException {
		return ra_getRPMessage().getFloatProperty(name);
	}

    public int getIntProperty(String name) throws JMSException {
		return ra_getRPMessage().getIntProperty(name);
	}

    public String getJMSCorrelationID() throws JMSException {
		return ra_getRPMessage().getJMSCorrelationID();
	}

    public byte[] getJMSCorrelationIDAsBytes() throws JMSException {
		return ra_getRPMessage().getJMSCorrelationIDAsBytes();
	}

    public int getJMSDeliveryMode() throws JMSException {
		return ra_getRPMessage().getJMSDeliveryMode();
	}


    public Destination getJMSDestination() throws JMSException {
      // The provider destination is wrapped without a group, using this message's factory, so
      // callers get a wrapper rather than the provider object.
      return 
	    RAUtils.wrapDestinationNoGroup(
		  wrapperFactory, ra_getRPMessage().getJMSDestination(), events);
    }


    public long getJMSExpiration() throws JMSException {
      return ra_getRPMessage().getJMSExpiration();
    }

    public String getJMSMessageID() throws JMSException  {
      return ra_getRPMessage().getJMSMessageID();
    }

    public int getJMSPriority() throws JMSException  {
      return ra_getRPMessage().getJMSPriority();
    }

    public boolean getJMSRedelivered() throws JMSException  {
      return ra_getRPMessage().getJMSRedelivered();
    }

    /**
     * Reply-to is wrapped the same way as the destination, so the value read here can be passed
     * back to setJMSReplyTo, which unwraps it.
     */
    public Destination getJMSReplyTo() throws JMSException  {
      return 
	    RAUtils.wrapDestinationNoGroup(
		  wrapperFactory, ra_getRPMessage().getJMSReplyTo(), events);
    }

    public long getJMSTimestamp() throws JMSException  {
      return ra_getRPMessage().getJMSTimestamp();
    }

    public String getJMSType() throws JMSException {
      return ra_getRPMessage().getJMSType();
    }

    public long getLongProperty(String name) throws JMSException {
      return ra_getRPMessage().getLongProperty(name);
    }

    /**
     * Property objects come back exactly as the provider holds them; only destinations are
     * wrapped.
     */
    public Object getObjectProperty(String name) throws JMSException {
      return ra_getRPMessage().getObjectProperty(name);
    }

    public Enumeration getPropertyNames() throws JMSException {
      return ra_getRPMessage().getPropertyNames();
    }

    public short getShortProperty(String name) throws JMSException {
      return ra_getRPMessage().getShortProperty(name);
    }

    public String getStringProperty(String name) throws JMSException  {
      return ra_getRPMessage().getStringProperty(name);
    }

    public boolean propertyExists(String name) throws JMSException  {
      return ra_getRPMessage().propertyExists(name);
    }

    public void setBooleanProperty(String name, boolean value) throws JMSException { ra_getRPMessage().setBooleanProperty(name, value); }


    public void setByteProperty(String name, byte value) throws JMSException { ra_getRPMessage().setByteProperty(name, value); }

    public void setDoubleProperty(String name, double value) throws JMSException { ra_getRPMessage().setDoubleProperty(name, value); }

    public void setFloatProperty(String name, float value) throws JMSException { ra_getRPMessage().setFloatProperty(name, value); }

    public void setIntProperty(String name, int value) throws JMSException { ra_getRPMessage().setIntProperty(name, value); }

    public void setJMSCorrelationID(String correlationID) throws JMSException { ra_getRPMessage().setJMSCorrelationID(correlationID); }

    public void setJMSCorrelationIDAsBytes(byte[] correlationID) throws JMSException { ra_getRPMessage().setJMSCorrelationIDAsBytes(correlationID); }

    public void setJMSDeliveryMode(int deliveryMode) throws JMSException { ra_getRPMessage().setJMSDeliveryMode(deliveryMode); }

    /**
     * The wrapper is unwrapped before storage, so the provider message keeps a provider
     * destination and getJMSDestination rewraps it on each read.
     */
    public void setJMSDestination(Destination destination) throws JMSException { ra_getRPMessage().setJMSDestination(RAUtils.acceptAndUnwrap(destination)); }

    public void setJMSExpiration(long expiration) throws JMSException { ra_getRPMessage().setJMSExpiration(expiration); }

    public void setJMSMessageID(String id) throws JMSException { ra_getRPMessage().setJMSMessageID(id); }

    public void setJMSPriority(int priority) throws JMSException { ra_getRPMessage().setJMSPriority(priority); }

    public void setJMSRedelivered(boolean redelivered) throws JMSException { ra_getRPMessage().setJMSRedelivered(redelivered); }

    /**
     * Mirrors getJMSReplyTo: the argument goes through acceptAndUnwrap so that only a provider
     * destination reaches the provider message.
     */
    public void setJMSReplyTo(Destination replyTo) throws JMSException { ra_getRPMessage().setJMSReplyTo(RAUtils.acceptAndUnwrap(replyTo)); }

    public void setJMSTimestamp(long timestamp) throws JMSException { ra_getRPMessage().setJMSTimestamp(timestamp); }

    public void setJMSType(String type) throws JMSException { ra_getRPMessage().setJMSType(type); }


    public void setObjectProperty(String name, Object value) throws JMSException { ra_getRPMessage().setObjectProperty(name, value); }


    public void setLongProperty(String name, long value) throws JMSException { ra_getRPMessage().setLongProperty(name, value); }

    public void setShortProperty(String name, short value) throws JMSException { ra_getRPMessage().setShortProperty(name, value); }
    /**
     * Conversion rules between property types, and the names that are accepted, are left entirely
     * to the provider.
     */
    public void setStringProperty(String name, String value) throws JMSException { ra_getRPMessage().setStringProperty(name, value); }
 }
