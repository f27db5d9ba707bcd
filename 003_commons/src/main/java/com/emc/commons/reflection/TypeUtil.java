package com.emc.commons.reflection;

import com.emc.commons.reflection.i18n.ReflectionResource;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class TypeUtil {

    /**
     * Alias for java date type.
     */
    public static final String DATE_ALIAS = "date";

    /**
     * Alias for java time type.
     */
    public static final String TIME_ALIAS = "time";

    /**
     * Alias for java datetime type.
     */
    public static final String DATETIME_ALIAS = "datetime";

    /**
     * Determines if one type is compatible with another.  If the strict flag is set to true, then both the 
     * formal (the one we are comparing against) and actual (the one we are comparing) must be the same otherwise
     * they must pass an instanceof or isAssignable.
     * 
     * @param formalType The type being compared against
     * @param actualType The type being compared 
     * @param strict Tells whether the types must be exactly the same
     */
    public static boolean isTypeCompatible(Class formalType, Class actualType, boolean strict) {
        // Two nulls count as compatible; exactly one null never does.
        if (formalType == null && actualType == null)
            return true;
        if (formalType == null)
            return false;
        if (actualType == null)
            return false;
        // Nothing is boxed here, so with strict false int.class against Integer.class gives false.
        if (strict)
            return formalType.equals(actualType);
        else
            return formalType.isAssignableFrom(actualType);
    }

    /**
     * Verifies if a type is an instance of clazz.
     */
    public static boolean isTypeOf(Type type, Class<?> clazz) {
        // Plain classes are checked directly. A parameterized type such as List<String> is judged
        // by its raw type List. Wildcards, type variables and generic arrays always give false.
        if (Class.class.isInstance(type)) {
            return clazz.isAssignableFrom(Class.class.cast(type));
        }
        return ParameterizedType.class.isInstance(type)
                && isTypeOf(ParameterizedType.class.cast(type).getRawType(), clazz);
    }

    /**
     * Checks whether a value of type from can be assigned to type to, using the wrapper type when to is primitive.
     */
    public static boolean isAssignable(Class<?> to, Class<?> from) {
        // Only to is boxed. isAssignable(int.class, Integer.class) is true, but
        // isAssignable(Integer.class, int.class) is false. isAssignable(long.class, Integer.class)
        // is also false, because Long is not a supertype of Integer.
        return toClass(to).isAssignableFrom(from);
    }

    /**
     * Converts from primitive to object if the parameter is primitive, otherwise returns the given type.
     * 
     * @param type - A primitive type or wrapper type
     * @return The wrapper type to the given type
     * @throws IllegalArgumentException When type is a primitive without a wrapper
     */
    public static Class<?> toClass(Class<?> type) throws IllegalArgumentException {
        // void.class is primitive but matches no case below, so it reaches the exception.
        if (!type.isPrimitive())
            return type;
        if (int.class.equals(type))
            return Integer.class;
        if (double.class.equals(type))
            return Double.class;
        if (char.class.equals(type))
            return Character.class;
        if (boolean.class.equals(type))
            return Boolean.class;
        if (long.class.equals(type))
            return Long.class;
        if (float.class.equals(type))
            return Float.class;
        if (short.class.equals(type))
            return Short.class;
        if (byte.class.equals(type))
            return Byte.class;
        // The message comes from the "not.primitive" resource, formatted with the type.
        throw new IllegalArgumentException(String.format(ReflectionResource.getString("not.primitive"), type));
    }

    /**
     * Converts from a string to a type.  The simplest way is by using java standard notation (java.lang.String), but
     * primitive types are also allowed (int, long)
     * 
     * @param type String representing the type
     */
    public static Class<?> toType(String type) {
        // java primitive types
        if ("string".equalsIgnoreCase(type))
            return String.class;
        // Matching ignores case, so "INT" and "Int" work too. Aliases always map to wrapper
        // classes, never to primitive classes.
        if ("boolean".equalsIgnoreCase(type) || "Boolean".equalsIgnoreCase(type))
            return Boolean.class;
        if ("byte".equalsIgnoreCase(type))
            return Byte.class;
        if ("char".equalsIgnoreCase(type))
            return Character.class;
        if ("character".equalsIgnoreCase(type))
            return Character.class;
        if ("short".equalsIgnoreCase(type))
            return Short.class;
        if ("int".equalsIgnoreCase(type) || "Integer".equalsIgnoreCase(type))
            return Integer.class;
        if ("long".equalsIgnoreCase(type) || "Long".equalsIgnoreCase(type))
            return Long.class;
        if ("float".equalsIgnoreCase(type))
            return Float.class;
        if ("double".equalsIgnoreCase(type))
            return Double.class;

        // bigs
        if ("bigdecimal".equalsIgnoreCase(type))
            return BigDecimal.class;
        if ("decimal".equalsIgnoreCase(type))
            return BigDecimal.class;
        if ("biginteger".equalsIgnoreCase(type))
            return BigInteger.class;

        // java complex types
        if (DATE_ALIAS.equalsIgnoreCase(type) || TIME_ALIAS.equalsIgnoreCase(type)
                || DATETIME_ALIAS.equalsIgnoreCase(type))
            return Date.class;

        // reflection
        try {
            // Any other name is loaded as a fully qualified class name, which also initialises
            // that class. An unknown name returns null, while a null type makes Class.forName
            // throw NullPointerException.
            return Class.forName(type);
        } catch (ClassNotFoundException e) {
            // quiet
        }
        return null;
    }

    /**
     * Checks if an alias represents a given type directly.  This method is useful to verify types of data that cannot be used to verify
     * by a regular Class.isInstance() method like numbers (int, byte), or time patterns (01:54:21),
     *
     * @param alias The alias to check
     */
    public static boolean isAliasOnly(String alias) {
        // DATETIME_ALIAS is not included here, although toType accepts it.
        return DATE_ALIAS.equalsIgnoreCase(alias) || TIME_ALIAS.equalsIgnoreCase(alias);
    }

    // class is uninstantiable
    private TypeUtil() {
    }

    private interface ArrayCollection extends Collection<Object> {
    }
}
