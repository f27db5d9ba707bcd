/*
 * Turns possibly-null objects into text for messages, using a fixed placeholder for null instead
 * of throwing.
 */
package com.emc.nw.utility;

import com.emc.nw.model.parameters.base.NwBase;

public class NwParamHelper {

	public static String paramToString(NwBase baseObj) {
		return baseObj == null ? "null input parameters" : baseObj.toString();
	}

	public static String objToString(Object obj) {
		return obj == null ? "null" : obj.toString();
	  }
}
