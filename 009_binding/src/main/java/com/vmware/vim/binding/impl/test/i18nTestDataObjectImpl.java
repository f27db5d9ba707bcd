/*
 * Extends fooDataObjectImpl with a String strMine, a primitive long longField and a String
 * localizableStringProperty. The twelve-argument constructor forwards the first nine values to the
 * parent constructor before storing its own three. toString lists these three fields first, then
 * appends the parent's text, which itself ends with DynamicDataImpl's text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.Seasons;
import com.vmware.vim.binding.test.i18nTestDataObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

public class i18nTestDataObjectImpl extends fooDataObjectImpl implements i18nTestDataObject {
   private static final long serialVersionUID = 1L;

   private String strMine;

   /**
    * Primitive long, so it reads 0 after the no-argument constructor; an unset value cannot be
    * told apart from an explicit 0.
    */
   private long longField;

   private String localizableStringProperty;

   public i18nTestDataObjectImpl() {
   }

   public i18nTestDataObjectImpl(Seasons enumProperty,
         boolean booleanProperty,
         Byte byteProperty,
         Short shortProperty,
         int intProperty,
         float floatProperty,
         double doubleProperty,
         Calendar dateTimeProperty,
         ManagedObjectReference host,
         String strMine,
         long longField,
         String localizableStringProperty) {
      // The super call must come first, so the nine inherited fields are set before this class's
      // own three are assigned.
      super(enumProperty,
            booleanProperty,
            byteProperty,
            shortProperty,
            intProperty,
            floatProperty,
            doubleProperty,
            dateTimeProperty,
            host);
      this.strMine = strMine;
      this.longField = longField;
      this.localizableStringProperty = localizableStringProperty;
   }

   @Override
   public String getStrMine() {
      return this.strMine;
   }
   @Override
   public void setStrMine(String strMine) {
      this.strMine = strMine;
   }

   @Override
   public long getLongField() {
      return this.longField;
   }
   @Override
   public void setLongField(long longField) {
      this.longField = longField;
   }

   @Override
   public String getLocalizableStringProperty() {
      return this.localizableStringProperty;
   }
   @Override
   public void setLocalizableStringProperty(String localizableStringProperty) {
      this.localizableStringProperty = localizableStringProperty;
   }

    @Override
    public String toString() {
        // The initial capacity of 120 is 40 for each of the three fields declared here; the
        // inherited text is appended afterwards and grows the builder.
        final StringBuilder objString = new StringBuilder(120);
        objString.append("com.vmware.vim.binding.impl.test.i18nTestDataObjectImpl").append(':').append('\n');
        objString.append("strMine").append(" = ");
        objString.append(strMine);
        objString.append(',').append('\n');
        objString.append("longField").append(" = ");
        // Written in decimal; for example -5 prints as -5.
        objString.append(longField);
        objString.append(',').append('\n');
        objString.append("localizableStringProperty").append(" = ");
        objString.append(localizableStringProperty);
        objString.append('\n');
        // The parent's block follows here, so the full output lists this class's three fields and
        // then the nine fields of fooDataObjectImpl.
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
