/*
 * Defines mutable data-object implementations for the TestObject.Linker family: LinkerImpl and,
 * nested inside it, YinImpl and YangImpl, all built on DynamicDataImpl. Each class keeps its
 * values in private fields. Those fields are filled either by the all-arguments constructor or by
 * the setters, and each getter returns exactly the stored reference, so arrays passed in stay
 * shared with the caller rather than copied. LinkerImpl points at one Yin and one Yang through its
 * yin and yang fields, while YinImpl and YangImpl carry only Strings, so no object cycle is formed
 * here. Each toString lists its own fields and then appends the superclass text after "inherited
 * from".
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Base;
import com.vmware.vim.binding.test.TestObject;

/**
 * Impl classes for {@link TestObject}.
 */
public class TestObject_Impl {

   /**
    * Every field is a reference type, so an instance made with the no-argument constructor reports
    * null for all eight properties until a setter or the full constructor fills them.
    */
   public static class LinkerImpl extends DynamicDataImpl implements TestObject.Linker {
      /**
       * Fixed serialization identifier; without it Java would compute one from the class
       * structure, so any field change would alter it.
       */
      private static final long serialVersionUID = 1L;

      private String preLink;

      /**
       * Kept by reference: the constructor and setArray store the caller's own array, so later
       * writes into that array are visible through getArray.
       */
      private Base[] array;

      private String postLink;

      private String[] arrayLink;

      private String[] arrayLaterLink;

      private TestObject.Linker.Yin yin;

      private TestObject.Linker.Yang yang;

      private Base[] laterArray;

      public LinkerImpl() {
      }

      /**
       * Assigns each argument straight to its field with no null checks and no copying; a null
       * argument simply leaves that property unset.
       */
      public LinkerImpl(String preLink,
            Base[] array,
            String postLink,
            String[] arrayLink,
            String[] arrayLaterLink,
            TestObject.Linker.Yin yin,
            TestObject.Linker.Yang yang,
            Base[] laterArray) {
         this.preLink = preLink;
         this.array = array;
         this.postLink = postLink;
         this.arrayLink = arrayLink;
         this.arrayLaterLink = arrayLaterLink;
         this.yin = yin;
         this.yang = yang;
         this.laterArray = laterArray;
      }

      /**
       * Holds a yang String and a key String; its yang field is a plain String, not the
       * TestObject.Linker.Yang type that LinkerImpl stores.
       */
      public static class YinImpl extends DynamicDataImpl implements TestObject.Linker.Yin {
         private static final long serialVersionUID = 1L;

         private String yang;

         private String key;

         public YinImpl() {
         }

         public YinImpl(String yang,
               String key) {
            this.yang = yang;
            this.key = key;
         }

         @Override
         public String getYang() {
            return this.yang;
         }

         @Override
         public void setYang(String yang) {
            this.yang = yang;
         }

         @Override
         public String getKey() {
            return this.key;
         }

         @Override
         public void setKey(String key) {
            this.key = key;
         }

         @Override
         public String toString() {
            // The initial capacity of 80 is 40 per listed field; it is only a starting size, and
            // the builder grows when names or values run longer.
            final StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.TestObject_Impl.LinkerImpl.YinImpl").append(':').append('\n');
            objString.append("yang").append(" = ");
            // yang is shown as its class name plus its hashCode in hexadecimal, not as its text;
            // for "ab" the hash is 97*31+98 = 3105 = 0xc21, giving java.lang.String@c21. The null
            // branch avoids calling getClass on null.
            if (yang == null) {
                objString.append("null");
            } else {
                objString.append(yang.getClass().getName()).append('@').append(Integer.toHexString(yang.hashCode()));
            }
            objString.append(',').append('\n');
            objString.append("key").append(" = ");
            // key is written as its text; StringBuilder writes the word null when it is null, so
            // no guard is needed for this field.
            objString.append(key);
            objString.append('\n');
            // The superclass's toString output follows the fields listed here, so the result reads
            // as nested blocks.
            objString.append("inherited from ").append(super.toString());
            return objString.toString();
         }
     }

   /**
    * Mirror of YinImpl with a yin String in place of yang; by its braces it is a static nested
    * class of LinkerImpl, not of the outer holder class.
    */
   public static class YangImpl extends DynamicDataImpl implements TestObject.Linker.Yang {
         private static final long serialVersionUID = 1L;

         private String yin;

         private String key;

         public YangImpl() {
         }

         public YangImpl(String yin,
               String key) {
            this.yin = yin;
            this.key = key;
         }

         @Override
         public String getYin() {
            return this.yin;
         }

         @Override
         public void setYin(String yin) {
            this.yin = yin;
         }

         @Override
         public String getKey() {
            return this.key;
         }

         @Override
         public void setKey(String key) {
            this.key = key;
         }

         @Override
         public String toString() {
            final StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.TestObject_Impl.LinkerImpl.YangImpl").append(':').append('\n');
            objString.append("yin").append(" = ");
            if (yin == null) {
                objString.append("null");
            } else {
                objString.append(yin.getClass().getName()).append('@').append(Integer.toHexString(yin.hashCode()));
            }
            objString.append(',').append('\n');
            objString.append("key").append(" = ");
            objString.append(key);
            objString.append('\n');
            objString.append("inherited from ").append(super.toString());
            return objString.toString();
         }
     }

   @Override
   public String getPreLink() {
      return this.preLink;
   }
   @Override
   public void setPreLink(String preLink) {
      this.preLink = preLink;
   }

   @Override
   public Base[] getArray() {
      return this.array;
   }
   @Override
   public void setArray(Base[] array) {
      this.array = array;
   }

   @Override
   public String getPostLink() {
      return this.postLink;
   }
   @Override
   public void setPostLink(String postLink) {
      this.postLink = postLink;
   }

   @Override
   public String[] getArrayLink() {
      return this.arrayLink;
   }
   @Override
   public void setArrayLink(String[] arrayLink) {
      this.arrayLink = arrayLink;
   }

   @Override
   public String[] getArrayLaterLink() {
      return this.arrayLaterLink;
   }
   @Override
   public void setArrayLaterLink(String[] arrayLaterLink) {
      this.arrayLaterLink = arrayLaterLink;
   }

   @Override
   public TestObject.Linker.Yin getYin() {
      return this.yin;
   }
   @Override
   public void setYin(TestObject.Linker.Yin yin) {
      this.yin = yin;
   }

   @Override
   public TestObject.Linker.Yang getYang() {
      return this.yang;
   }
   @Override
   public void setYang(TestObject.Linker.Yang yang) {
      this.yang = yang;
   }

   @Override
   public Base[] getLaterArray() {
      return this.laterArray;
   }
   @Override
   public void setLaterArray(Base[] laterArray) {
      this.laterArray = laterArray;
   }

    @Override
    public String toString() {
        // The output has one "name = value" line per field, with a comma before each line break
        // except after the last field, laterArray.
        final StringBuilder objString = new StringBuilder(320);
        objString.append("com.vmware.vim.binding.impl.test.TestObject_Impl.LinkerImpl").append(':').append('\n');
        objString.append("preLink").append(" = ");
        if (preLink == null) {
            objString.append("null");
        } else {
            // preLink is summarised by type and hexadecimal hashCode, so two Strings with equal
            // text print the same hash.
            objString.append(preLink.getClass().getName()).append('@').append(Integer.toHexString(preLink.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("array").append(" = ");
        // append(Object) on an array writes its type descriptor and hashCode, such as
        // [Lcom.vmware.vim.binding.test.Base;@…, not its elements; a null array prints null.
        objString.append(array);
        objString.append(',').append('\n');
        objString.append("postLink").append(" = ");
        if (postLink == null) {
            objString.append("null");
        } else {
            objString.append(postLink.getClass().getName()).append('@').append(Integer.toHexString(postLink.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("arrayLink").append(" = ");
        // Same default array form as above, so the String elements of arrayLink do not appear in
        // the output.
        objString.append(arrayLink);
        objString.append(',').append('\n');
        objString.append("arrayLaterLink").append(" = ");
        objString.append(arrayLaterLink);
        objString.append(',').append('\n');
        objString.append("yin").append(" = ");
        if (yin == null) {
            objString.append("null");
        } else {
            objString.append(yin.getClass().getName()).append('@').append(Integer.toHexString(yin.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("yang").append(" = ");
        if (yang == null) {
            objString.append("null");
        } else {
            objString.append(yang.getClass().getName()).append('@').append(Integer.toHexString(yang.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("laterArray").append(" = ");
        objString.append(laterArray);
        objString.append('\n');
        // Appends DynamicDataImpl's text last, after the final field line.
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
   }
}
