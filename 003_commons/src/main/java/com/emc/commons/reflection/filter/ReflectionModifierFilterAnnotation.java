/*
 * Accepts fields that carry at least one annotation, read from the field itself, and ignores the
 * modifier bits.
 */
package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

public class ReflectionModifierFilterAnnotation implements
		IReflectionModifierFilter {

	@Override
	public boolean accept(int modifier, Field field) {

		return (field.getAnnotations() != null && field.getAnnotations().length > 0);
	}

}
