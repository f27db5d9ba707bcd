/*
 * A predicate that decides whether a field, given its modifier bits, is accepted.
 */
package com.emc.commons.reflection.filter;

import java.lang.reflect.Field;

public interface IReflectionModifierFilter {
	public boolean accept(int modifier, Field field);
}
