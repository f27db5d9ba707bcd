/*
 * Holds six independent properties: three Strings, two single ManagedObjectReference values and
 * one array of them, on a DynamicDataImpl base. The constructor and setters fill each field
 * separately, store what they are given, and check nothing about which fields are set. The getters
 * return the stored references themselves. toString writes one line per field in declaration
 * order: Strings as text, single references as class name and hexadecimal hashCode, and the array
 * in Java's default array form. It then appends the superclass text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.VersionedProperties;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class VersionedPropertiesImpl extends DynamicDataImpl implements VersionedProperties {
   private static final long serialVersionUID = 1L;

   private String version1Prop;

   private String version2Prop;

   private String version3Prop;

   private ManagedObjectReference version4MoRefPub;

   /**
    * Stored as the caller's array itself; changing its elements afterwards changes what
    * getVersion4MoRefArrayPub returns.
    */
   private ManagedObjectReference[] version4MoRefArrayPub;

   private ManagedObjectReference version5MoRefPub;

   public VersionedPropertiesImpl() {
   }

   /**
    * Plain field-by-field assignment; any argument may be null and is kept as null.
    */
   public VersionedPropertiesImpl(String version1Prop,
         String version2Prop,
         String version3Prop,
         ManagedObjectReference version4MoRefPub,
         ManagedObjectReference[] version4MoRefArrayPub,
         ManagedObjectReference version5MoRefPub) {
      this.version1Prop = version1Prop;
      this.version2Prop = version2Prop;
      this.version3Prop = version3Prop;
      this.version4MoRefPub = version4MoRefPub;
      this.version4MoRefArrayPub = version4MoRefArrayPub;
      this.version5MoRefPub = version5MoRefPub;
   }

   @Override
   public String getVersion1Prop() {
      return this.version1Prop;
   }
   @Override
   public void setVersion1Prop(String version1Prop) {
      this.version1Prop = version1Prop;
   }

   @Override
   public String getVersion2Prop() {
      return this.version2Prop;
   }
   @Override
   public void setVersion2Prop(String version2Prop) {
      this.version2Prop = version2Prop;
   }

   @Override
   public String getVersion3Prop() {
      return this.version3Prop;
   }
   @Override
   public void setVersion3Prop(String version3Prop) {
      this.version3Prop = version3Prop;
   }

   @Override
   public ManagedObjectReference getVersion4MoRefPub() {
      return this.version4MoRefPub;
   }
   @Override
   public void setVersion4MoRefPub(ManagedObjectReference version4MoRefPub) {
      this.version4MoRefPub = version4MoRefPub;
   }

   @Override
   public ManagedObjectReference[] getVersion4MoRefArrayPub() {
      return this.version4MoRefArrayPub;
   }
   @Override
   public void setVersion4MoRefArrayPub(ManagedObjectReference[] version4MoRefArrayPub) {
      this.version4MoRefArrayPub = version4MoRefArrayPub;
   }

   @Override
   public ManagedObjectReference getVersion5MoRefPub() {
      return this.version5MoRefPub;
   }
   @Override
   public void setVersion5MoRefPub(ManagedObjectReference version5MoRefPub) {
      this.version5MoRefPub = version5MoRefPub;
   }

    @Override
    public String toString() {
        // The initial capacity of 240 is 40 for each of the six fields; the builder grows if the
        // output is longer.
        final StringBuilder objString = new StringBuilder(240);
        objString.append("com.vmware.vim.binding.impl.test.VersionedPropertiesImpl").append(':').append('\n');
        objString.append("version1Prop").append(" = ");
        // Null String properties print as the word null; no guard is needed because append handles
        // null.
        objString.append(version1Prop);
        objString.append(',').append('\n');
        objString.append("version2Prop").append(" = ");
        objString.append(version2Prop);
        objString.append(',').append('\n');
        objString.append("version3Prop").append(" = ");
        objString.append(version3Prop);
        objString.append(',').append('\n');
        objString.append("version4MoRefPub").append(" = ");
        // The guard is needed because getClass on a null reference would throw; a null reference
        // prints as null instead.
        if (version4MoRefPub == null) {
            objString.append("null");
        } else {
            objString.append(version4MoRefPub.getClass().getName()).append('@').append(Integer.toHexString(version4MoRefPub.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("version4MoRefArrayPub").append(" = ");
        // The array prints as its type descriptor and hashCode, so two arrays with identical
        // contents still print differently, and the references they hold are not listed.
        objString.append(version4MoRefArrayPub);
        objString.append(',').append('\n');
        objString.append("version5MoRefPub").append(" = ");
        if (version5MoRefPub == null) {
            objString.append("null");
        } else {
            objString.append(version5MoRefPub.getClass().getName()).append('@').append(Integer.toHexString(version5MoRefPub.hashCode()));
        }
        // The last field ends with a bare line break instead of a comma.
        objString.append('\n');
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
