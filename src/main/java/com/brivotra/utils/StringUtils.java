/*
 * Null-safe emptiness checks; a string of only whitespace counts as empty.
 */
package com.brivotra.utils;

import java.util.List;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

}
