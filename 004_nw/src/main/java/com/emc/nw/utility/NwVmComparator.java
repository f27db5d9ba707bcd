/*
 * Orders VMClient objects by name using String's case-sensitive natural ordering; any other
 * argument type fails the cast.
 */
package com.emc.nw.utility;

import com.emc.nw.model.VMClient;

import java.util.Comparator;

public class NwVmComparator implements Comparator<Object> {

	@Override
	public int compare(final Object obj1, final Object obj2) {
		String strObj1 = ((VMClient) obj1).getName();
		String strObj2 = ((VMClient) obj2).getName();
		return strObj1.compareTo(strObj2);
	}
	

}
