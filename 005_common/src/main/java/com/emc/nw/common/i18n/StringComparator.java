package com.emc.nw.common.i18n;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A comparator implementation that provides flexible comparison of objects such
 * that:
 * 
 * <pre>
 * (a) if 2 objects implement {@link Comparable}, they will be compared
 * (b) if either object is null, the null object is the lesser (and is first)
 * (c) if both are {@link String}, they will be compared using {@link #compareStrings(String, String)}
 * (d) if both are {enum}'s, the enum names will be compared
 * (e) if both are {@link List}'s, they will be compared using {@link #compareLists(List, List)}
 * </pre>
 */
public class StringComparator implements Comparator<Object> {
	
	public	static StringComparator	instance	= new StringComparator();

	/**
	 * @see Comparator#compare(Object, Object)
	 */
	public int compare(Object	obj1, Object	obj2) {
		return compareObjects(obj1, obj2);
	}
	/**
	 * The order of these checks matters. Strings and enums are also Comparable, so they must be
	 * tested before the Comparable branch. That way they get the case-insensitive, numeric-aware
	 * ordering of compareStrings.
	 */
	public static int compareObjects(Object	obj1, Object	obj2) {
		if (obj1 == null) {
			return (obj2 == null ? 0 : -1);
		} else if (obj2 == null) {
			return 1;
		} else if ((obj1 instanceof String) && (obj2 instanceof String)) {
			// else if obj1 & obj2 are Strings, do a special String comparison:
			return compareStrings((String)obj1, (String)obj2);
		} else if ((obj1 instanceof Enum<?>) && (obj2 instanceof Enum<?>)) {
			// else if obj1 & obj2 are Enums, compare using their names:
			return compareStrings(((Enum<?>)obj1).name(), ((Enum<?>)obj2).name());
		} else if ((obj1 instanceof Comparable) && (obj2 instanceof Comparable)) {
			// else if both are Comparables, compare:
			try {
				return ((Comparable<Object>)obj1).compareTo(obj2);
			} catch (ClassCastException cce) {
				// Comparables of unrelated classes fall back to their toString() text.
				return compareStrings(obj1.toString(), obj2.toString());
			}
		} else if ((obj1 instanceof List<?>) && (obj2 instanceof List<?>)) {
			// else if obj1 & obj2 are Lists, compare:
			return compareLists((List<?>)obj1, (List<?>)obj2);
		} else {
			// Reached only for pairs that are neither both Comparable nor both Lists, so ordering
			// falls back to their toString() text.
			return compareStrings(obj1.toString(), obj2.toString());
		}
	}
	
	/**
	 * Compares two lists iteratively comparing using
	 * {@link StringComparator#compareObjects(Object, Object)}
	 */
	private static int compareLists(List<?>		l1,	List<?>		l2) {
		Iterator<?>	i1	= l1.iterator();
		Iterator<?>	i2	= l2.iterator();
		while (i1.hasNext() && i2.hasNext()) {
			int rc = compareObjects(i1.next(), i2.next());
			if (rc != 0) { return rc; }
		}
		
		// All shared positions are equal, so the shorter list sorts first. For example, [a] comes
		// before [a, b].
		int s1	= l1.size();
		int s2	= l2.size();
		return (s1 == s2 ? 0 : (s1 > s2 ? 1 : -1));
	}

	/**
	 * Case-insensitive comparison in which runs of digits are compared by
	 * their numeric value.
	 */
    public static int compareStrings(String string1, String string2) {
    	// Strings equal ignoring case return 0 up front, so "abc" and "ABC" compare equal.
    	if (string1.equalsIgnoreCase(string2)) {
    		return 0;
    	}
        int     i   = 0;
        int     j   = 0;
        int     s1  = string1.length();
        int     s2  = string2.length();
        while (((i < s1) && (j < s2))) {   
            char  ch1 = string1.charAt(i);
            char  ch2 = string2.charAt(j);
            // A run of digits in both strings is compared by its numeric value, so "file2" sorts
            // before "file10".
            if (Character.isDigit(ch1) && Character.isDigit(ch2)) {
                int     i1  = i + 1;
                int     j1  = j + 1;
                while ((i1 < s1) && Character.isDigit(string1.charAt(i1))) {
                	i1++;
                }
                while ((j1 < s2) && Character.isDigit(string2.charAt(j1))) {
                	j1++;
                }
                long        ln1 = 0;
                long        ln2 = 0;
                // A digit run too long for a long throws NumberFormatException. The whole strings
                // are then compared as lower-cased text.
                try {
                	ln1	= Long.valueOf(string1.substring(i, i1));
	                ln2	= Long.valueOf(string2.substring(j, j1));
                } catch (NumberFormatException nfe) {
                	return string1.toLowerCase().compareTo(string2.toLowerCase());
                }
                if (ln1 < ln2) { return -1; }
                if (ln2 < ln1) { return  1; }
                i = i1;
                j = j1;
                // Both strings end in digit runs of equal value, so the longer string sorts first.
                // For example, "a007" against "a7" gives 2 - 4 = -2.
                if ((i == s1) && (j == s2)) {
                    return (s2 - s1);
                }
            } else {
                // Characters are folded to upper case, then to lower case, before being judged
                // different. The result is the difference of the lower-case forms.
                if (ch1 != ch2) {
                    ch1 = Character.toUpperCase(ch1);
                    ch2 = Character.toUpperCase(ch2);
                    if (ch1 != ch2) {
                        ch1 = Character.toLowerCase(ch1);
                        ch2 = Character.toLowerCase(ch2);
                        if (ch1 != ch2) {
                            return (ch1 - ch2);
                        }
                    }
                }
                i++;
                j++;
            }
        }
        // One string ran out, so the remaining lengths decide and a prefix sorts first. For
        // example, "ab" against "abc" gives 0 - 1 = -1.
        return (s1 - i) - (s2 - j);
    }
}
