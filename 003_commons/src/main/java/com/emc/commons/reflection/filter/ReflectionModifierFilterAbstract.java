/*
 * Accepts when the supplied modifier bits include abstract; the field argument is never read.
 */
package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionModifierFilterAbstract implements
		IReflectionModifierFilter {

	@Override
	public boolean accept(int modifier, Field field) {

		return Modifier.isAbstract(modifier);
	}

}
