/*
 * Defines a mutable, serializable time zone record in the nested TimeZoneImpl: three strings (key,
 * name, description) and an integer gmtOffset. Values come from the four-argument constructor or
 * the setters and the getters return them unchanged. toString writes them one per line before the
 * superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DateTimeSystem;

/**
 * Has no members besides the nested class, so it serves only as its namespace.
 */
public class DateTimeSystem_Impl {

   public static class TimeZoneImpl extends DynamicDataImpl implements DateTimeSystem.TimeZone {
      private static final long serialVersionUID = 1L;
      private String key;
      private String name;
      private String description;
      /**
       * A plain int with no range check, so any value, including a negative one, is kept as given.
       */
      private int gmtOffset;

      /**
       * The strings start null and gmtOffset starts at 0.
       */
      public TimeZoneImpl() {
      }

      public TimeZoneImpl(String key, String name, String description, int gmtOffset) {
         this.key = key;
         this.name = name;
         this.description = description;
         this.gmtOffset = gmtOffset;
      }

      @Override
      public String getKey() {
         return this.key;
      }
      @Override
      public void setKey(String val) {
         this.key = val;
      }
      @Override
      public String getName() {
         return this.name;
      }
      @Override
      public void setName(String val) {
         this.name = val;
      }
      @Override
      public String getDescription() {
         return this.description;
      }
      @Override
      public void setDescription(String val) {
         this.description = val;
      }
      @Override
      public int getGmtOffset() {
         return this.gmtOffset;
      }
      @Override
      public void setGmtOffset(int val) {
         this.gmtOffset = val;
      }

      /**
       * Null strings print as the text "null"; for example key "k", a null name, a null
       * description and offset -5 give "key = k,\nname = null,\ndescription = null,\ngmtOffset =
       * -5" after the header.
       */
      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DateTimeSystem_Impl.TimeZoneImpl");
         objString.append(":\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("description = ");
         objString.append(this.description);
         objString.append(",\n");
         objString.append("gmtOffset = ");
         objString.append(this.gmtOffset);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}
