package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

/**
 * Indicates every field should be accepted.
 */
public class ReflectionModifierFilterAll implements IReflectionModifierFilter {

	@Override
	public boolean accept(int modifier, Field field) {

		// Ignores both arguments, so every field is accepted.
		return true;
	}

}
