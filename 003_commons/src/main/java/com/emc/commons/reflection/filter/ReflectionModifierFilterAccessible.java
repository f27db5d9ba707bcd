/*
 * Accepts fields whose accessible flag is set; the modifier bits are ignored.
 */
package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

public class ReflectionModifierFilterAccessible implements
		IReflectionModifierFilter {

	@Override
	public boolean accept(int modifier, Field field) {

		return field.isAccessible();
	}

}
