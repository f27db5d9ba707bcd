package com.emc.commons.reflection;

/**
 * Reflection helpers.
 */
public class ReflectionUtil {

   /**
    * Tells whether the object's class has a public method of that name and parameter types (null
    * for none).
    */
   public static boolean methodExists(Object object, String name, Class<?>[] parameterTypes) {
      try {
         object.getClass().getMethod(name, parameterTypes);
         return true;
      }
      catch (NoSuchMethodException e) {
         return false;
      }
   }

   private ReflectionUtil() {
   }
}
