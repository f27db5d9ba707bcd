/*
 * Holds five string properties (name, fullName, type, version and build) on top of the
 * dynamic-data base. A no-argument constructor with setters fills it one field at a time, and the
 * all-fields constructor fills it in one step. toString lists the five values in declaration order
 * and then appends the base class output.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.AboutInfo;

public class AboutInfoImpl extends DynamicDataImpl implements AboutInfo {
   /**
    * Fixed at 1 so the serialized form does not depend on the default UID the JVM would otherwise
    * compute from the class shape.
    */
   private static final long serialVersionUID = 1L;

   private String name;

   private String fullName;

   private String type;

   private String version;

   private String build;

   public AboutInfoImpl() {
   }

   /**
    * Arguments are stored as given, with no null or format checks, and their order matches the
    * field order.
    */
   public AboutInfoImpl(String name, String fullName, String type,
                        String version, String build) {
      this.name = name;
      this.fullName = fullName;
      this.type = type;
      this.version = version;
      this.build = build;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getFullName() {
      return this.fullName;
   }

   public void setFullName(String fullName) {
      this.fullName = fullName;
   }

   public String getType() {
      return this.type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getVersion() {
      return this.version;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public String getBuild() {
      return this.build;
   }

   public void setBuild(String build) {
      this.build = build;
   }

   @Override
   public String toString() {
      // Each value goes through StringBuilder.append(String), so a null field prints as the word
      // null. With name "x" and the rest null, the text begins "...AboutInfoImpl:\nname =
      // x,\nfullName = null,\n". A capacity of 200 is only the starting size and grows as needed.
      final StringBuilder objString = new StringBuilder(200);
      objString.append("com.vmware.vim.binding.impl.test.AboutInfoImpl");
      objString.append(":\n");
      objString.append("name = ");
      objString.append(this.name);
      objString.append(",\n");
      objString.append("fullName = ");
      objString.append(this.fullName);
      objString.append(",\n");
      objString.append("type = ");
      objString.append(this.type);
      objString.append(",\n");
      objString.append("version = ");
      objString.append(this.version);
      objString.append(",\n");
      objString.append("build = ");
      objString.append(this.build);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
