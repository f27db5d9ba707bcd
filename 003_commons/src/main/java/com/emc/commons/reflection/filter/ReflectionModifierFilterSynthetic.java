/*
 * Asks the field itself whether it is synthetic and ignores the modifier argument, so a null field
 * throws NullPointerException.
 */
package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

/**
 * Accepts fields that are synthetic.
 */
public class ReflectionModifierFilterSynthetic implements IReflectionModifierFilter {

    @Override
    public boolean accept(int modifier, Field field) {

        return field.isSynthetic();
    }
}
