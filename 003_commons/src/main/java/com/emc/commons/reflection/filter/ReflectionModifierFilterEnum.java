package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

/**
 * Accepts fields that are enum constants.
 */
public class ReflectionModifierFilterEnum implements IReflectionModifierFilter {

    @Override
    public boolean accept(int modifier, Field field) {

        // Ignores modifier; true only for constants declared in an enum.
        return field.isEnumConstant();
    }
}
