/*
 * Adapts a provider MapMessage to the MapMessage interface by holding the provider message and
 * passing every map getter and setter straight to it. MsgBase supplies the common header and
 * property methods through ra_getRPMessage. Map values, names and exceptions come back exactly as
 * the provider produces them, and nothing is wrapped or converted at this layer.
 */
package weblogic.jms.ra;

import java.util.Enumeration;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;

/**
 * Wrapper for a JMS map message.
 *
 */
abstract class MapMessageBase
  extends MsgBase
  implements MapMessage
{
  ///////////////////////////////////////
  // Message-specific methods.
  ///////////////////////////////////////

  final MapMessage ra_rpMessage;



  ///////////////////////////////////////
  // Implementation of abstract Msg methods.
  ///////////////////////////////////////

  final Message ra_getRPMessage() {return ra_rpMessage;}



  // These methods use strong typing to simplify other code:

  final MapMessage ra_unwrapMapMessage() {return ra_rpMessage;}



  // Constructor:

  MapMessageBase(WrapperFactoryBase wrapperFactory, MapMessage rpMessage) {
    // The superclass checks wrapperFactory too, and all of these assertions run only when
    // Contract.preconditions is enabled.
    super(wrapperFactory);
    if (Contract.preconditions) {
      Contract.assertNotNull(wrapperFactory);
      Contract.assertNotNull(rpMessage);
    }
    // Stored once in a final field, so ra_getRPMessage and ra_unwrapMapMessage always return this
    // same provider message.
    this.ra_rpMessage = rpMessage;
  }



  ///////////////////////////////////////
  // Implementation of MapMessage interface.
  ///////////////////////////////////////

  public boolean  getBoolean(java.lang.String key) throws JMSException {
    return ra_rpMessage.getBoolean(key);
  }

  public byte getByte(java.lang.String key) throws JMSException {
    return ra_rpMessage.getByte(key);
  }

  public byte[]  getBytes(java.lang.String key) throws JMSException {
    // The array is whatever the provider returns for the key; this layer neither copies nor checks
    // it.
    return ra_rpMessage.getBytes(key);
  }



  public char getChar(java.lang.String key) throws JMSException {
    return ra_rpMessage.getChar(key);
  }


  public double getDouble(java.lang.String key) throws JMSException {
    return ra_rpMessage.getDouble(key);
  }


  public float getFloat(java.lang.String key) throws JMSException {
    return ra_rpMessage.getFloat(key);
  }

  public int getInt(java.lang.String key) throws JMSException {
    return ra_rpMessage.getInt(key);
  }


  public long getLong(java.lang.String key) throws JMSException {
    return ra_rpMessage.getLong(key);
  }


  /**
   * The provider's own enumeration of item names is returned, with no filtering or renaming.
   */
  public Enumeration getMapNames() throws JMSException {
    return ra_rpMessage.getMapNames();
  }

  /**
   * The provider's value object is returned as is; unlike destinations in MsgBase, map items are
   * never wrapped.
   */
  public Object getObject(java.lang.String key) throws JMSException {
    return ra_rpMessage.getObject(key);
  }



  public short getShort(java.lang.String key) throws JMSException {
    return ra_rpMessage.getShort(key);
  }


  public String getString(java.lang.String key) throws JMSException {
    return ra_rpMessage.getString(key);
  }




  /**
   * Key rules, such as handling of null or unknown names, are entirely the provider's.
   */
  public boolean  itemExists(java.lang.String key) throws JMSException {
    return ra_rpMessage.itemExists(key);
  }





  public void setBoolean(java.lang.String key, boolean value) throws JMSException {
    ra_rpMessage.setBoolean(key,value);
  }


  public void setByte(java.lang.String key, byte value) throws JMSException {
    ra_rpMessage.setByte(key,value);
  }



  public void setBytes(java.lang.String key, byte[] value) throws JMSException {
    ra_rpMessage.setBytes(key,value);
  }


  /**
   * Offset and length reach the provider unchecked, so an out-of-range slice fails with whatever
   * the provider raises.
   */
  public void setBytes(java.lang.String key, byte[] value, int offset, int length) throws JMSException {
    ra_rpMessage.setBytes(key,value,offset,length);
  }

  public void setChar(java.lang.String key, char value) throws JMSException {
    ra_rpMessage.setChar(key,value);
  }


  public void setDouble(java.lang.String key, double value) throws JMSException {
    ra_rpMessage.setDouble(key,value);
  }



  public void setFloat(java.lang.String key, float value) throws JMSException {
    ra_rpMessage.setFloat(key,value);
  }


  public void setInt(java.lang.String key, int value) throws JMSException {
    ra_rpMessage.setInt(key,value);
  }


  public void setLong(java.lang.String key, long value) throws JMSException {
    ra_rpMessage.setLong(key,value);
  }


  /**
   * The object is forwarded without unwrapping or type checks, leaving the allowed value types to
   * the provider.
   */
  public void setObject(java.lang.String key, java.lang.Object value) throws JMSException {
    ra_rpMessage.setObject(key,value);
  }


  public void setShort(java.lang.String key, short value) throws JMSException {
    ra_rpMessage.setShort(key,value);
  }



  public void setString(java.lang.String key, String value) throws JMSException {
    // Like every setter here, this writes straight into the shared provider message, so the value
    // is visible through ra_unwrapMapMessage at once.
    ra_rpMessage.setString(key,value);
  }
}
