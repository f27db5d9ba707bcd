/*
 * Carries seven text properties describing a product as a plain mutable data object on top of
 * DynamicDataImpl. Values are set through the all-args constructor or the individual setters and
 * read back unchanged through the getters. toString lists them in declaration order and then adds
 * the base class dump.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.ProductSpec;

public class ProductSpecImpl extends DynamicDataImpl implements ProductSpec {

   /**
    * Fixed so serialized instances stay readable when fields are added; a newly added field simply
    * reads as null from an older stream.
    */
   private static final long serialVersionUID = 1L;

   // Property fields
   private String name;
   /**
    * All seven properties are String references that start as null with the no-arg constructor;
    * setters store whatever they are given, null included, without trimming or checking format.
    */
   private String vendor;
   private String version;
   private String build;
   private String forwardingClass;
   private String bundleId;
   private String bundleUrl;

   /**
    * Default constructor
    */
   public ProductSpecImpl() {
   }

   /**
    * All-args constructor
    */
   public ProductSpecImpl(
            String name,
            String vendor,
            String version,
            String build,
            String forwardingClass,
            String bundleId,
            String bundleUrl) {
      // Parameters are all String, so a swap such as vendor and version compiles silently; the
      // assignment order here defines which argument position feeds which property.
      this.name = name;
      this.vendor = vendor;
      this.version = version;
      this.build = build;
      this.forwardingClass = forwardingClass;
      this.bundleId = bundleId;
      this.bundleUrl = bundleUrl;
   }

   /**
    * @return the name
    */
   public String getName() {
      return this.name;
   }

   /**
    * @param name the name to set
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * @return the vendor
    */
   public String getVendor() {
      return this.vendor;
   }

   /**
    * @param vendor the vendor to set
    */
   public void setVendor(String vendor) {
      this.vendor = vendor;
   }

   /**
    * @return the version
    */
   public String getVersion() {
      return this.version;
   }

   /**
    * @param version the version to set
    */
   public void setVersion(String version) {
      this.version = version;
   }

   /**
    * @return the build
    */
   public String getBuild() {
      return this.build;
   }

   /**
    * @param build the build to set
    */
   public void setBuild(String build) {
      this.build = build;
   }

   /**
    * @return the forwardingClass
    */
   public String getForwardingClass() {
      return this.forwardingClass;
   }

   /**
    * @param forwardingClass the forwardingClass to set
    */
   public void setForwardingClass(String forwardingClass) {
      this.forwardingClass = forwardingClass;
   }

   /**
    * @return the bundleId
    */
   public String getBundleId() {
      return this.bundleId;
   }

   /**
    * @param bundleId the bundleId to set
    */
   public void setBundleId(String bundleId) {
      this.bundleId = bundleId;
   }

   /**
    * @return the bundleUrl
    */
   public String getBundleUrl() {
      return this.bundleUrl;
   }

   /**
    * @param bundleUrl the bundleUrl to set
    */
   public void setBundleUrl(String bundleUrl) {
      this.bundleUrl = bundleUrl;
   }

   /**
    * Dumps the fields of the type into a String
    */
   @Override
   public String toString() {
      // A null property prints as the text null, because StringBuilder.append(String) writes that
      // for a null reference; an unset bundleUrl yields bundleUrl = null.
      final StringBuilder objString = new StringBuilder(280);
      objString.append(ProductSpecImpl.class.getName());
      objString.append(":\n");
      objString.append("name").append(" = ").append(name).append(",\n");
      objString.append("vendor").append(" = ").append(vendor).append(",\n");
      objString.append("version").append(" = ").append(version).append(",\n");
      objString.append("build").append(" = ").append(build).append(",\n");
      objString.append("forwardingClass").append(" = ").append(forwardingClass).append(",\n");
      objString.append("bundleId").append(" = ").append(bundleId).append(",\n");
      objString.append("bundleUrl").append(" = ").append(bundleUrl);
      // The inherited dump comes last, after a newline and the words inherited from.
      objString.append("\n").append("inherited from ").append(super.toString());
      return objString.toString();
   }
}
