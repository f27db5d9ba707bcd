/*
 * Combines enum, primitive, boxed, date and reference properties in one DynamicDataImpl data
 * object. The no-argument constructor leaves booleanProperty false, intProperty 0, and
 * floatProperty and doubleProperty 0.0. It leaves enumProperty, byteProperty, shortProperty,
 * dateTimeProperty and host null, so only the boxed and reference fields can show that a value was
 * never set. i18nTestDataObjectImpl extends this class, passes these nine values up through the
 * full constructor, and prints this class's toString text after its own.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Seasons;
import com.vmware.vim.binding.test.fooDataObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

public class fooDataObjectImpl extends DynamicDataImpl implements fooDataObject {
   private static final long serialVersionUID = 1L;

   private Seasons enumProperty;

   /**
    * A primitive, so an unset value reads as false, the same as an explicit false; the getter is
    * isBooleanProperty.
    */
   private boolean booleanProperty;

   /**
    * Boxed Byte, so null is allowed and means no value, unlike the primitive int, float and double
    * fields.
    */
   private Byte byteProperty;

   private Short shortProperty;

   private int intProperty;

   private float floatProperty;

   private double doubleProperty;

   private Calendar dateTimeProperty;

   private ManagedObjectReference host;

   public fooDataObjectImpl() {
   }

   /**
    * Boxed and reference arguments are stored as given, including null; primitive arguments are
    * copied by value.
    */
   public fooDataObjectImpl(Seasons enumProperty,
         boolean booleanProperty,
         Byte byteProperty,
         Short shortProperty,
         int intProperty,
         float floatProperty,
         double doubleProperty,
         Calendar dateTimeProperty,
         ManagedObjectReference host) {
      this.enumProperty = enumProperty;
      this.booleanProperty = booleanProperty;
      this.byteProperty = byteProperty;
      this.shortProperty = shortProperty;
      this.intProperty = intProperty;
      this.floatProperty = floatProperty;
      this.doubleProperty = doubleProperty;
      this.dateTimeProperty = dateTimeProperty;
      this.host = host;
   }

   @Override
   public Seasons getEnumProperty() {
      return this.enumProperty;
   }
   @Override
   public void setEnumProperty(Seasons enumProperty) {
      this.enumProperty = enumProperty;
   }

   @Override
   public boolean isBooleanProperty() {
      return this.booleanProperty;
   }
   @Override
   public void setBooleanProperty(boolean booleanProperty) {
      this.booleanProperty = booleanProperty;
   }

   @Override
   public Byte getByteProperty() {
      return this.byteProperty;
   }
   @Override
   public void setByteProperty(Byte byteProperty) {
      // Accepts null, which clears the byte value, since the field is a Byte rather than a byte.
      this.byteProperty = byteProperty;
   }

   @Override
   public Short getShortProperty() {
      return this.shortProperty;
   }
   @Override
   public void setShortProperty(Short shortProperty) {
      this.shortProperty = shortProperty;
   }

   @Override
   public int getIntProperty() {
      return this.intProperty;
   }
   @Override
   public void setIntProperty(int intProperty) {
      this.intProperty = intProperty;
   }

   @Override
   public float getFloatProperty() {
      return this.floatProperty;
   }
   @Override
   public void setFloatProperty(float floatProperty) {
      this.floatProperty = floatProperty;
   }

   @Override
   public double getDoubleProperty() {
      return this.doubleProperty;
   }
   @Override
   public void setDoubleProperty(double doubleProperty) {
      this.doubleProperty = doubleProperty;
   }

   @Override
   public Calendar getDateTimeProperty() {
      return this.dateTimeProperty;
   }
   @Override
   public void setDateTimeProperty(Calendar dateTimeProperty) {
      this.dateTimeProperty = dateTimeProperty;
   }

   @Override
   public ManagedObjectReference getHost() {
      return this.host;
   }
   @Override
   public void setHost(ManagedObjectReference host) {
      this.host = host;
   }

    @Override
    public String toString() {
        // The initial capacity of 360 is 40 for each of the nine fields; it is only a starting
        // size.
        final StringBuilder objString = new StringBuilder(360);
        objString.append("com.vmware.vim.binding.impl.test.fooDataObjectImpl").append(':').append('\n');
        objString.append("enumProperty").append(" = ");
        // The enum is appended through its toString, or as null when unset.
        objString.append(enumProperty);
        objString.append(',').append('\n');
        objString.append("booleanProperty").append(" = ");
        // Printed as true or false.
        objString.append(booleanProperty);
        objString.append(',').append('\n');
        objString.append("byteProperty").append(" = ");
        objString.append(byteProperty);
        objString.append(',').append('\n');
        objString.append("shortProperty").append(" = ");
        // A null Short prints as null; otherwise its decimal value, such as -3.
        objString.append(shortProperty);
        objString.append(',').append('\n');
        objString.append("intProperty").append(" = ");
        objString.append(intProperty);
        objString.append(',').append('\n');
        objString.append("floatProperty").append(" = ");
        // float and double print through Java's decimal conversion, so 1.5f gives 1.5, and 1e10 as
        // a double gives 1.0E10.
        objString.append(floatProperty);
        objString.append(',').append('\n');
        objString.append("doubleProperty").append(" = ");
        objString.append(doubleProperty);
        objString.append(',').append('\n');
        objString.append("dateTimeProperty").append(" = ");
        // The Calendar is appended through its own toString, which for GregorianCalendar is a long
        // dump of its fields rather than a formatted date; null prints null.
        objString.append(dateTimeProperty);
        objString.append(',').append('\n');
        objString.append("host").append(" = ");
        // The guard avoids calling getClass on a null host; a set host is shown as class name and
        // hexadecimal hashCode.
        if (host == null) {
            objString.append("null");
        } else {
            objString.append(host.getClass().getName()).append('@').append(Integer.toHexString(host.hashCode()));
        }
        objString.append('\n');
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
