package com.brivotra.utils;

import java.util.List;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	// true when there is nothing in the list
	public static boolean isList(List<?> list) {
		return list == null || list.isEmpty();
	}

}
